/*
 * Holds, as static string constants, the keys under which settings are stored and read, plus
 * instance fields that the constructor fills through initState. The keys are compile-time
 * constants, so reading them needs no instance. Each value must stay unique, because two constants
 * with the same string would read and write the same stored entry.
 */
package com.garrivia.musicapp.dialog;

public class PrefKeys {
    /**
     * Each value is the name of a stored entry. Changing one makes data saved under the old name
     * unreachable through this key.
     */
    public static final String TITLE = "title";
    public static final String SHUFFLE = "pref_shuffle";
    public static final String REPEAT_ONE = "pref_repeat_one";

    public static final String LIST_FAVORITES = "pref_list_favorites";
    public static final String LIST_HISTORY = "pref_list_history";

    public static final String TIME_COUNTDOWN = "pref_time_countdown";

    public static final String LANGUAGE = "pref_language";

    public static final String PLAYLIST_NAME = "playlist_name";
    public static final String PLAYLIST_ID = "playlist_id";
    public static final String SORT_BY = "pref_sort_by";
    public static final String SORT_ORDER = "pref_sort_order";
    public static final String ENABLE_EQUALIZER = "pref_enable_equalizer";
    public static final String STYLE_POSITION = "pref_style_position";
    public static final String REPEAT_ALL = "pref_repeat_all";
    public static final String SONG_POS = "song_pos";
    public static final String SONG_ID = "song_id";
    public static final String SONG_LIST_ID = "song_list_id";
    public static final String SONG_TYPE = "song_type";
    /**
     * NotificationHelper.buildNotification reads and writes this key as an int to carry its
     * PendingIntent request-code counter from one build to the next.
     */
    public static final String REQ_CODE = "pref_req_code";
    public static final String START_TIME = "pref_start_time";

    public static final String ENABLE_TIMER = "pref_enable_timer";

    public static final String NUM_OF_SONG_HISTORY = "pref_num_of_song_history";
    public static final String WALLPAPER = "pref_wallpaper";
    public static final String WALLPAPER_POS = "pref_wallpaper_pos";
    public static final String IS_GRID = "pref_is_grid";

    private int minCount;
    private double ratioLow;
    private double ratioHigh;
    private String tagValue;
    private double weightMain;
    private String labelText;
    private String keyName;
    private int windowSize;
    private String hashSalt;
    private int pollInterval;
    private int queueDepth;
    private int bufferSize;
    private int frameRate;
    private String colorName;
    private int retryLimit;
    private double biasOffset;
    private double scaleHigh;
    private double limitHigh;
    private int threshold;
    private int cacheTier;
    private String codeLabel;

    /**
     * Only sets instance fields; none of the static keys depend on it.
     */
    public PrefKeys() {
        initState();
    }

    /**
     * Assigns fixed values to every instance field and returns a fixed string. The sums and the
     * difference are computed from those values into locals.
     */
    public String initState() {
        colorName = "m1k7CQoOSTON";
        hashSalt = "aj5EwvCjeCai";
        minCount = 12;
        windowSize = 36;
        bufferSize = 83;
        pollInterval = 92;
        frameRate = 79;
        tagValue = "ZuJtoCAgPS5p";
        queueDepth = 78;
        labelText = "QoawoSSHOBdR";
        codeLabel = "e5LbZxhG3MAF";
        weightMain = 4.6942821607474174E243;
        retryLimit = 90;
        biasOffset = -5.981525981032121E36;
        threshold = 61;
        scaleHigh = 1.0060075163411229E34;
        limitHigh = 1.578220615624016E111;
        keyName = "LhpfibdMvAnN";
        cacheTier = 2;
        ratioHigh = -2.351484481697678e-221;
        ratioLow = -3.552713678800501e-14;
        int sumA = bufferSize + minCount;
        double diffA = ratioLow - ratioHigh;
        int sumB = minCount + windowSize;
        int sumC = windowSize + retryLimit;
        int sumD = retryLimit + frameRate;
        return "SGQYeqDEMbb57hBRKjib";
    }
}
