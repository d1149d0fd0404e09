/*
 * Plays a raw PCM file through an AudioTrack on a background thread, starting at a given byte
 * offset. play first stops any earlier playback. The thread then reads the file in chunks of the
 * track's minimum buffer size, writes each chunk to the track and advances position by the bytes
 * written. stop clears the playing flag and joins the thread. release also frees the track, so a
 * play after release builds a new one.
 */
package com.iflytek.ichang.player;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import com.iflytek.ichang.record.audio.CappellaRecorder;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Plays a recording (16-bit mono PCM, as {@link CappellaRecorder} writes it) through AudioTrack, on
 * its own thread.
 */
public class PcmPlayer {

    private final String path;
    private AudioTrack track;
    private Thread thread;
    private volatile boolean playing;
    /**
     * Byte offset in the file. The playback thread writes it and getPosition reads it from other
     * threads.
     */
    private volatile int position;

    public PcmPlayer(String path) {
        this.path = path;
    }

    /**
     * Plays the file from the given byte on.
     */
    public void play(final int from) {
        // Ends and joins any running thread first, so at most one thread writes to the track.
        stop();
        // Used both as the track's buffer size and as the size of each chunk read from the file.
        final int size = AudioTrack.getMinBufferSize(CappellaRecorder.SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        // The track is built once and reused across plays until release sets it to null.
        if (track == null) {
            track = new AudioTrack(AudioManager.STREAM_MUSIC, CappellaRecorder.SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
        }
        // The thread writes through this local reference, not through the field.
        final AudioTrack out = track;
        out.play();
        position = from;
        playing = true;
        thread = new Thread(() -> {
            byte[] buffer = new byte[size];
            try (RandomAccessFile in = new RandomAccessFile(path, "r")) {
                in.seek(from);
                int n;
                while (playing && (n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    position += n;
                }
                // Still true only when the file ran out, not when stop cleared it. So after a
                // stop, play(getPosition()) resumes where playback left off.
                if (playing) {
                    // played to the end: the next play starts over
                    position = 0;
                }
            } catch (IOException e) {
                Log.w("PcmPlayer", "can't play " + path, e);
            }
            playing = false;
        }, "PcmPlayer");
        thread.start();
    }

    /**
     * Bytes played so far.
     */
    public int getPosition() {
        return position;
    }

    public void stop() {
        playing = false;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
        if (track != null) {
            track.stop();
        }
    }

    public void release() {
        stop();
        if (track != null) {
            track.release();
            track = null;
        }
    }
}
