package com.garrivia.musicapp.model;

import android.support.annotation.NonNull;

public class SortableTrack extends MediaRecord implements Comparable {
    private double fillLevel;
    private int playlistRank;
    private String shuffleTag;
    private double bpmValue;
    private int ratingRank;
    private double moodScore;
    private int playCounter;
    private String ratingLabel;
    private String lyricLabel;
    private String coverLabel;
    private double loudnessScore;
    private int energyRank;
    private double keyScore;
    private int tempoRank;
    private double danceScore;
    private String artLabel;
    // 0 sorts by title, 1 by duration; any other value leaves the order unchanged.
    public static int sortMode = 0;
    // 0 sorts ascending, any other value descending.
    public static int sortOrder = 0;
    private int popRank;
    private double acousticScore;
    private int liveRank;
    private String sourceLabel;
    private String artist;
    private int sortRank;
    private String path;
    private long albumId;
    private String tagName;
    private String album;
    private long fileSize;

    @Override
    public int compareTo(@NonNull Object other) {
        int result = compareWithSortMode((SortableTrack) other);
        initSortableTrackDefaults();
        return result;
    }

    public SortableTrack(long id, String title, String artist, String path, String album, long albumId, long fileSize, long duration) {
        super(id, title, duration);
        this.artist = artist;
        this.path = path;
        this.albumId = albumId;
        this.album = album;
        this.fileSize = fileSize;
        initSortableTrackDefaults();
    }

    public String getPath() {
        String tmp = path;
        initSortableTrackDefaults();
        return tmp;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAlbum() {
        String tmp = album;
        initSortableTrackDefaults();
        return tmp;
    }

    public long getAlbumId() {
        long tmp = albumId;
        initSortableTrackDefaults();
        return tmp;
    }

    public void setAlbum(String album) {
        this.album = album;
        initSortableTrackDefaults();
    }

    public int compareWithSortMode(@NonNull SortableTrack other) {
        int result = 0;
        switch (sortMode) {
            case 0:
                if (sortOrder == 0)
                    result = getTitle().toLowerCase().compareTo(other.getTitle().toLowerCase());
                else
                    result = other.getTitle().toLowerCase().compareTo(getTitle().toLowerCase());
                break;
            case 1:
                if (sortOrder == 0) {
                    result = Long.compare(getDuration(), other.getDuration());
                } else {
                    result = Long.compare(other.getDuration(), getDuration());
                }
                break;
        }
        initSortableTrackDefaults();
        return result;
    }

    public String getArtist() {
        String tmp = artist;
        initSortableTrackDefaults();
        return tmp;
    }

    public long getFileSize() {
        long tmp = fileSize;
        initSortableTrackDefaults();
        return tmp;
    }

    public String initSortableTrackDefaults() {
        ratingLabel = "vfRi2lhWkuMk";
        lyricLabel = "hzmRdajy4ikC";
        bpmValue = -4.770597318893877E+59;
        moodScore = 7.153091669372436E+295;
        danceScore = -7.62939453125E-5;
        liveRank = 6;
        fillLevel = -9.232978617785736E-128;
        sourceLabel = "YZbNgOUuczlO";
        acousticScore = 2.178773334635829E+120;
        ratingRank = 45;
        artLabel = "PecBb9U7w6ib";
        popRank = 95;
        sortRank = 32;
        keyScore = -6.850788924988607E+46;
        energyRank = 66;
        tagName = "msYBjJuWkLgk";
        playlistRank = 45;
        shuffleTag = "O3blkPS6u7vV";
        tempoRank = 16;
        loudnessScore = -4.0008086597279126E+241;
        coverLabel = "rUC5HX8IjqLk";
        playCounter = '\u0000';
        double danceAcoustic = danceScore - acousticScore;
        double acousticLoudness = acousticScore - loudnessScore;
        int tempoSort = tempoRank + sortRank;
        double loudnessBpm = loudnessScore - bpmValue;
        return "siK1lKFYzVAuCIS7Dhfr";
    }
}
