/*
 * A TextView subclass whose four constructors and onDraw pass straight to TextView, each then
 * calling fillFields, which sets this view's private fields to constants; text and layout come
 * entirely from TextView and its attributes.
 */
package com.garrivia.musicapp.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class BTextView extends TextView {

    private static final String FONT_PATH = "fonts/SanFranciscoText-Regular.otf";

    private int fillerCount;
    private int fillerSize;
    private int fillerIndex;
    private int fillerLevel;
    private int fillerOffset;
    private int fillerLength;
    private int fillerStep;
    private int fillerLimit;
    private int fillerDepth;
    private double fillerRatio;
    private double fillerScale;
    private double fillerWeight;
    private double fillerFactor;
    private double fillerRate;
    private String fillerLabel;
    private String fillerTag;
    private String fillerKey;
    private String fillerTitle;
    private String fillerNote;

    public BTextView(Context context) {
        super(context);
        fillFields();
    }

    /**
     * Layout inflation from XML uses this two-argument constructor.
     */
    public BTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillFields();
    }

    public BTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        fillFields();
    }

    /**
     * Marked for Lollipop because TextView's four-argument constructor exists only from API 21;
     * calling it on an older device fails at runtime.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        fillFields();
    }

    /**
     * Runs on every frame this view draws, so fillFields repeats once per draw after TextView has
     * rendered the text.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        fillFields();
    }

    // Assigns fixed values to the filler fields; the returned text is not used here
    public String fillFields() {
        fillerCount = 58;
        fillerSize = 67;
        fillerRatio = 2.5810746893922954e-189;
        fillerScale = 6.96581127214997e-268;
        fillerIndex = 34;
        fillerLevel = 17;
        fillerLabel = "tCsypZWLKJtO";
        fillerTag = "OcJgIOHgvwqK";
        fillerWeight = -7.852253796159316E244;
        fillerOffset = 82;
        fillerLength = 32;
        fillerStep = 81;
        fillerFactor = -0.001953125;
        fillerLimit = 34;
        fillerKey = "kmCAkuGayyM6";
        fillerTitle = "octu7En4wMQQ";
        fillerNote = "JXYHb5KGwNxD";
        fillerRate = 2.2605349990956736e-235;
        fillerDepth = 93;
        fillerKey.concat(fillerLabel);
        int levelAndOffset = fillerLevel + fillerOffset;
        double factorMinusWeight = fillerFactor - fillerWeight;
        int offsetAndSize = fillerOffset + fillerSize;
        fillerLabel.concat(fillerTitle);
        int sizeAndDepth = fillerSize + fillerDepth;
        double weightMinusScale = fillerWeight - fillerScale;
        int depthAndIndex = fillerDepth + fillerIndex;
        return "VYwUq9hc7loXDVqfXbVs";
    }
}
