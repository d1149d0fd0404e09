package com.iflytek.ichang.player.mp3;

import android.media.MediaPlayer;

/**
 * Plays a song with one of its two channels heard: the other side's volume is 0.
 */
public class Mp3Player extends MediaPlayer {

    private AudioChannel channel = AudioChannel.Left;

    public AudioChannel getChannel() {
        return channel;
    }

    public void setChannel(AudioChannel channel) {
        this.channel = channel;
        setVolume(channel == AudioChannel.Left ? 1f : 0f, channel == AudioChannel.Right ? 1f : 0f);
    }
}
