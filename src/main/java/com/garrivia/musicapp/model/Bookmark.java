package com.garrivia.musicapp.model;

/**
 * A MediaRecord with a song count, stored exactly as passed with no range check.
 */
public class Bookmark extends MediaRecord {
    private int fadeInMs;
    private int fadeOutMs;
    private int markerOffset;
    private int markerWidth;
    private int markerColor;
    private int markerHeight;
    private int noteCount;
    private int loopCount;
    private int songCount;

    public Bookmark(long id, String title, int songCount, long duration) {
        super(id, title, duration);
        this.songCount = songCount;
        initBookmarkDefaults();
    }

    /**
     * initBookmarkDefaults leaves songCount alone, so this returns the constructor value.
     */
    public int getSongCount() {
        int tmp = songCount;
        initBookmarkDefaults();
        return tmp;
    }

    public String initBookmarkDefaults() {
        markerColor = 78;
        markerHeight = 17;
        markerWidth = 2;
        markerOffset = 19;
        fadeOutMs = 45;
        fadeInMs = 75;
        noteCount = 28;
        loopCount = 25;
        return "COQ7t5gK1RseErrC9dVg";
    }
}
