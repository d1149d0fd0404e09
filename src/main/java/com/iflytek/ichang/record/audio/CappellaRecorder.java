/*
 * Records the microphone as raw 44100 Hz, 16-bit mono PCM into one file. prepare stops any earlier
 * recording, opens a new AudioRecord and zeroes the byte count. start must follow prepare, because
 * it uses that AudioRecord; it runs a thread that reads, appends to the file and reports the
 * duration after each read. stop clears the flag, joins the thread and releases the AudioRecord,
 * so each new recording needs prepare again.
 */
package com.iflytek.ichang.record.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Records the microphone (AudioRecord) as 16-bit mono PCM into {@code music.pcm} in its folder, on its
 * own thread.
 */
public class CappellaRecorder {

    /**
     * PcmPlayer uses the same rate, so playback matches the recording.
     */
    public static final int SAMPLE_RATE = 44100;

    /**
     * Told on the recording thread, after each read, how long the recording is (ms).
     */
    public interface Listener {
        void onRecording(long duration);
    }

    private final File file;
    private Listener listener;
    private AudioRecord audioRecord;
    private int bufferSize;
    private Thread thread;
    private volatile boolean recording;
    /**
     * Bytes written so far; getDuration derives milliseconds from it.
     */
    private volatile long bytes;

    public CappellaRecorder(Context context, String dir) {
        file = new File(dir, "music.pcm");
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Opens the microphone for a new recording.
     */
    public void prepare() {
        stop();
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        bytes = 0;
    }

    /**
     * Starts writing music.pcm afresh.
     */
    public void start() {
        final AudioRecord record = audioRecord;
        // The listener is captured at start, so a later setListener does not reach a recording
        // already running.
        final Listener told = listener;
        record.startRecording();
        recording = true;
        thread = new Thread(() -> {
            byte[] buffer = new byte[bufferSize];
            // FileOutputStream truncates the file, so each start overwrites the previous take.
            try (OutputStream out = new FileOutputStream(file)) {
                while (recording) {
                    int n = record.read(buffer, 0, buffer.length);
                    // A negative read is an AudioRecord error code, and it ends the loop.
                    if (n < 0) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    bytes += n;
                    if (told != null) {
                        told.onRecording(getDuration());
                    }
                }
            } catch (IOException e) {
                Log.w("CappellaRecorder", "can't write " + file, e);
            }
        }, "CappellaRecorder");
        thread.start();
    }

    public void stop() {
        recording = false;
        if (thread != null) {
            try {
                // Waits for the loop to see the cleared flag and close the file before the
                // AudioRecord is stopped and released.
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    /**
     * Length of the recording so far (ms).
     */
    public int getDuration() {
        // There are 2 bytes per sample at 44100 samples a second, so 88200 bytes gives
        // 88200*1000/88200 = 1000 ms. The product is computed as a long before the cast.
        return (int) (bytes * 1000 / (SAMPLE_RATE * 2));
    }
}
