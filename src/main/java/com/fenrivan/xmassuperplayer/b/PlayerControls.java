package com.fenrivan.xmassuperplayer.b;

/**
 * Playback commands that FragmentPlayerBinding calls from its click callbacks, and the state that
 * MonsterPlayer reports back.
 */
public interface PlayerControls {
    void previous();

    void play();

    void showMusicList();

    void showAd();

    void pause();

    void toggleRepeat();

    void setProgress(int progress);

    void next();

    void setMax(int max);

    void setPaused(boolean paused);

}
