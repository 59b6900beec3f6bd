/*
 * Holds an album's public genre, author, year and description. The constructor fills its private
 * layout, score and text fields with fixed values by calling initAlbumInfoDefaults, which then
 * returns a constant string.
 */
package com.garrivia.musicapp.model;

public class AlbumInfo {
    private int gridSpan;
    private int rowSpan;
    private String coverArt;
    public String genre;
    public String author;
    public int year;
    public String description;
    private double reviewScore;
    private double ratingAverage;
    private String bannerText;
    private int releaseCount;

    public AlbumInfo() {
        initAlbumInfoDefaults();
    }

    /**
     * Can be called again at any time; it rewrites only the private fields, so genre, author, year
     * and description keep whatever callers assigned.
     */
    public String initAlbumInfoDefaults() {
        releaseCount = 59;
        gridSpan = 82;
        ratingAverage = -1.9651164376299768E-19;
        rowSpan = 25;
        bannerText = "jVM5TzFreei2";
        coverArt = "sb9DdtMpHPn2";
        reviewScore = -4.744938242327083E+194;
        int spanTotal = rowSpan + gridSpan;
        coverArt.concat(bannerText);
        return "NlFjVYo4EUype1kYSMuL";
    }
}
