package com.fenrivan.xmassuperplayer.listener;

/**
 * Playback commands that FragmentPlayerBinding calls from its click callbacks.
 */
public interface PlayerControls {
    void play();

    void pause();

    void skipForward();

    void skipBackward();

    void skipToNext();

    void skipToPrevious();

    void seekTo(int pos);

    void stop();

    void setVolume(int vol);

    void setRepeat(boolean isRepeat);

}
