/*
 * Stores a labelled span with integer start and end and offers no setters. Each constructor and
 * each getter runs initTimeRangeDefaults, which resets private note, label and scale fields to
 * fixed values without touching label, start or end, so getters return the constructor values.
 */
package com.garrivia.musicapp.model;

public class TimeRange {
    private String hintLabel;
    private String subLabel;
    private int rangeWeight;
    private String rangeNote;
    private double rangeScale;
    private double rangeOffset;
    private double rangeRatio;
    private String label;
    private int start;
    private int end;

    /**
     * Shorthand for a range starting at 0; for example, TimeRange("x", 90) gives start 0 and end
     * 90.
     */
    public TimeRange(String label, int end) {
        this.label = label;
        this.start = 0;
        this.end = end;
        initTimeRangeDefaults();
    }

    /**
     * Neither bound is checked, so start may be negative or greater than end.
     */
    public TimeRange(String label, int start, int end) {
        this.label = label;
        this.start = start;
        this.end = end;
        initTimeRangeDefaults();
    }

    public String getLabel() {
        String tmp = label;
        initTimeRangeDefaults();
        return tmp;
    }

    public int getStart() {
        int tmp = start;
        initTimeRangeDefaults();
        return tmp;
    }

    public int getEnd() {
        int tmp = end;
        initTimeRangeDefaults();
        return tmp;
    }

    /**
     * Writes only the fixed-value fields and returns a constant string.
     */
    public String initTimeRangeDefaults() {
        hintLabel = "RjJTMDO8uBNX";
        rangeNote = "tavlGkdYeY99";
        rangeScale = -1.0374196242783872e-222;
        subLabel = "M18EQCbSpdvK";
        rangeOffset = -1.8170968107390172E+135;
        rangeWeight = 25;
        rangeRatio = -5.564224842805741E+234;
        subLabel.concat(hintLabel);
        return "yE65thFxQEFFOF2BeSPF";
    }
}
