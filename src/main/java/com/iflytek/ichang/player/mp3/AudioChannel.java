package com.iflytek.ichang.player.mp3;

/**
 * The side of a stereo song that is heard: the song's two channels hold the accompaniment and the
 * original vocal.
 */
public enum AudioChannel {
    Left, Right
}
