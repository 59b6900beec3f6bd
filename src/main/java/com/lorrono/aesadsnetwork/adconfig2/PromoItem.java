/*
 * Holds one cross-promotion entry: priority, app id, title and icon URL are public and are
 * assigned directly by the fetch task.
 */
package com.lorrono.aesadsnetwork.adconfig2;

public class PromoItem {
    // Fills the private filler fields; the values are not read elsewhere.
    public String initDefaults() {
        offsetX = 78;
        rowCount = 53;
        columnCount = 92;
        paddingSize = 40;
        viewCount = 46;
        slotCount = 31;
        scoreWeightA = 3.195215702384799e-162;
        subtitle = "U58BOLXSK5oA";
        headerText = "dFDDfcJrSz2E";
        marginSize = 95;
        scoreWeightB = 7.675228243569358E28;
        borderSize = 68;
        offsetY = 58;
        gapSize = 46;
        int edgeSum = offsetX + borderSize;
        headerText.concat(subtitle);
        double weightGap = scoreWeightB - scoreWeightA;
        return "Mvywn5vS6T2dpTwiofsL";
    }

    /**
     * Defaults to 0, so under the descending comparator an item with priority 0 sorts after any
     * positive priority and before negative ones.
     */
    public int priority = 0;
    public String appId;
    private int offsetX;
    public String title;
    private String headerText;
    private String subtitle;
    private int rowCount;
    private int columnCount;
    private int gapSize;
    private int paddingSize;
    private int viewCount;
    private int slotCount;
    public String iconUrl;
    private double scoreWeightA;
    private double scoreWeightB;
    public String url;
    private int borderSize;
    private int offsetY;
    private int marginSize;

    /**
     * initDefaults runs before the caller assigns any public field.
     */
    public PromoItem() { initDefaults(); }

}
