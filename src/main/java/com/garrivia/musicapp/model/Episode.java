/*
 * Represents a MediaRecord that also keeps a song count given at construction, plus many private
 * audio and label fields held at fixed values. The constructor hands id, title and duration to
 * MediaRecord, stores songCount, then runs initEpisodeDefaults. getSongCount reads the field into
 * a local first and then reruns that method, so each call resets the fixed fields but still
 * returns the stored count.
 */
package com.garrivia.musicapp.model;

public class Episode extends MediaRecord {
    private double weightFactor;
    private String seriesName;
    private String showNotes;
    private double durationFactor;
    private String hostName;
    private double sizeFactor;
    private String channelName;
    private double rateFactor;
    private String guestName;
    private int seasonNumber;
    private double bitsFactor;
    private int chapterCount;
    private int sampleRate;
    private double volumeFactor;
    private double gainFactor;
    private int trackCount;
    private double panFactor;
    private String studioName;
    private String releaseTag;
    private int frameCount;
    private int bitDepth;
    private int channelCount;
    private String labelName;
    private int lengthSeconds;
    private int songCount;

    public Episode(long id, String title, int songCount, long duration) {
        super(id, title, duration);
        // No range check is made, so zero or negative counts are kept as given.
        this.songCount = songCount;
        initEpisodeDefaults();
    }

    /**
     * initEpisodeDefaults never writes songCount, so this returns the constructor value.
     */
    public int getSongCount() {
        int tmp = songCount;
        initEpisodeDefaults();
        return tmp;
    }

    /**
     * Writes every private field of this class except songCount, so repeated calls always leave
     * the same values as right after construction, and the inherited MediaRecord fields are not
     * touched.
     */
    public String initEpisodeDefaults() {
        bitDepth = 16;
        labelName = "Mhh7tWjNSVb8";
        channelCount = 54;
        weightFactor = 1.692711865184094E-36;
        sampleRate = 50;
        lengthSeconds = 43;
        volumeFactor = 2.8865858868995713E-49;
        showNotes = "sfaHrCfPC817";
        bitsFactor = -7.207216155652512E+258;
        frameCount = 41;
        releaseTag = "kgvM3rWmJrY8";
        panFactor = 1.7503537886309617E+241;
        seriesName = "z566lRxwQuGm";
        sizeFactor = -1.843572630402622E+245;
        studioName = "jUDWe85QJqjD";
        seasonNumber = 16;
        guestName = "Ed7rcTMdc7Ot";
        channelName = "W7AyQ372PVOc";
        rateFactor = 7.082117968407124E-220;
        trackCount = 24;
        durationFactor = -2.329340604949326E-21;
        hostName = "ObMvTdCUqnBE";
        gainFactor = -1.1981588434080988E+240;
        chapterCount = 22;
        // With the values set above, lengthFrame is 43 + 41 = 84 and depthChapter is 16 + 22 = 38;
        // none of these sums is stored in a field.
        int lengthFrame = lengthSeconds + frameCount;
        int frameSeason = frameCount + seasonNumber;
        double volumeDelta = volumeFactor - gainFactor;
        int seasonChannel = seasonNumber + channelCount;
        int channelDepth = channelCount + bitDepth;
        int depthChapter = bitDepth + chapterCount;
        return "t4ndAgPGkd3eoCwSgJRf";
    }
}
