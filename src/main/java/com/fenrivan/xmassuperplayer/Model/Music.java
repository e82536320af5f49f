/*
 * Holds one track's name, asset path, current position and length. Only the position and length
 * have setters; name and path come from Gson or from a Parcel. The Parcel constructor and
 * writeToParcel must keep the same field order: string, string, int, int.
 */
package com.fenrivan.xmassuperplayer.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One track. Gson fills it from music.txt, and it travels to the list screen as a Parcelable.
 */
public class Music implements Parcelable {
    private String name;
    private String musicPath;
    private int musicCurrentPostion;
    private int musicMax;

    /**
     * Reads in exactly the order writeToParcel writes. Swapping two reads would put the path into
     * the name or mix up the position and the max.
     */
    protected Music(Parcel in) {
        name = in.readString();
        musicPath = in.readString();
        musicCurrentPostion = in.readInt();
        musicMax = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild a Music, or an array of them, from a
     * Parcel.
     */
    public static final Creator<Music> CREATOR = new Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel in) {
            return new Music(in);
        }

        @Override
        public Music[] newArray(int size) {
            return new Music[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public int getMusicCurrentPostion() {
        return musicCurrentPostion;
    }

    public void setMusicCurrentPostion(int musicCurrentPostion) {
        this.musicCurrentPostion = musicCurrentPostion;
    }

    public int getMusicMax() {
        return musicMax;
    }

    public void setMusicMax(int musicMax) {
        this.musicMax = musicMax;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(musicPath);
        dest.writeInt(musicCurrentPostion);
        dest.writeInt(musicMax);
    }
}
