package com.fenrivan.xmassuperplayer;

/**
 * Each array is indexed by track list position, so it needs as many entries as there are tracks.
 * The adapters cycle through colorIds.
 */
public class ResourceIds {
    /**
     * 动态加载颜色
     */
    public static final int[] colorIds = {
            R.color.accent1, R.color.accent2, R.color.accent3, R.color.accent4
    };

    /**
     * 动态加载封面图片
     */
    public static final int[] coverIds = {
            R.drawable.cover0, R.drawable.cover1, R.drawable.cover2, R.drawable.cover3, R.drawable.cover4,
            R.drawable.cover5, R.drawable.cover6, R.drawable.cover7, R.drawable.cover8, R.drawable.cover9,
            R.drawable.cover10, R.drawable.cover11, R.drawable.cover12, R.drawable.cover13, R.drawable.cover14,
            R.drawable.cover15, R.drawable.cover16, R.drawable.cover17, R.drawable.cover18, R.drawable.cover19,
            R.drawable.cover20, R.drawable.cover21, R.drawable.cover22, R.drawable.cover23, R.drawable.cover24,
            R.drawable.cover25, R.drawable.cover26
    };
}
