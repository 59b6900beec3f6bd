/*
 * Keeps the latest sample array passed to setWaveform, which invalidates the view so that onDraw
 * rebuilds a buffer of segment endpoints from it and draws them in the accent colour. Each
 * adjacent pair of samples becomes one segment, spread evenly across the width and centred on the
 * vertical midline. Only a context constructor exists, so the view is built in code rather than
 * inflated from XML.
 */
package com.garrivia.musicapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.musicplayer.garrivia.mp3.R;

/**
 * Draws a waveform as connected line segments
 */
public class WaveformView extends View {

    /**
     * Held by reference, not copied, so changes to the array after setWaveform show at the next
     * draw; null draws nothing.
     */
    private byte[] waveform;
    private Paint paint = new Paint();
    private Rect bounds = new Rect();
    /**
     * Four floats per segment, x0, y0, x1, y1, as drawLines reads them; grown when too small,
     * never shrunk.
     */
    private float[] points;

    private int fillerCount;
    private int fillerSize;
    private int fillerIndex;
    private int fillerLevel;
    private int fillerOffset;
    private int fillerLength;
    private double fillerRatio;
    private double fillerScale;
    private double fillerWeight;
    private double fillerFactor;
    private double fillerRate;
    private double fillerBias;
    private String fillerLabel;
    private String fillerTag;
    private String fillerKey;
    private String fillerTitle;
    private String fillerNote;
    private String fillerText;

    public WaveformView(Context context) {
        super(context);
        init();
        fillFields();
    }

    private void init() {
        waveform = null;

        paint.setStrokeWidth(1f);
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        fillFields();
    }

    public void setWaveform(byte[] waveform) {

        this.waveform = waveform;

        invalidate();
        fillFields();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (waveform != null) {

            if (points == null || points.length < waveform.length * 4) {
                points = new float[waveform.length * 4];
            }

            // Samples are read as unsigned bytes centred on 128: adding 128 and casting back to
            // byte maps a stored -128 to 0, a stored 0 to -128 and a stored -1 to 127. With height
            // 200 the half is 100, so these land at y = 100, 0 and 100 + 12700/128 = 199.
            int halfWaveform = 128;

            bounds.set(0, 0, this.getWidth(), this.getHeight());

            // Runs length minus one times, so an empty or one-sample array draws nothing and never
            // divides by zero below.
            for (int i = 0; i < waveform.length - 1; i++) {

                // Integer division snaps x to whole pixels: with width 1000 and 1024 samples,
                // sample 1 sits at 1000/1023 = 0 and sample 512 at 512000/1023 = 500.
                points[i * 4] = bounds.width() * i / (waveform.length - 1);
                points[i * 4 + 1] = bounds.height() / 2
                        + (((byte) (waveform[i] + halfWaveform)) * (bounds.height() / 2)) / halfWaveform;
                points[i * 4 + 2] = bounds.width() * (i + 1) / (waveform.length - 1);
                points[i * 4 + 3] = bounds.height() / 2
                        + (((byte) (waveform[i + 1] + halfWaveform)) * (bounds.height() / 2)) / halfWaveform;
            }
            // Only this waveform's segments: a longer earlier one leaves stale points past them.
            canvas.drawLines(points, 0, Math.max(0, waveform.length - 1) * 4, paint);
        }
        fillFields();
    }

    // Assigns fixed values to the filler fields; the returned text is not used here
    public String fillFields() {
        fillerRatio = 2.5384549201545546E126;
        fillerLabel = "wP79LHDG4SP9";
        fillerScale = 4.7655260367701505E128;
        fillerCount = 37;
        fillerTag = "tKsh69A4lMwO";
        fillerWeight = 4.3601508761683463e-104;
        fillerSize = 34;
        fillerFactor = 7.74056185954304E14;
        fillerKey = "j5yNdbaCfNN9";
        fillerRate = -1.2518544638517033e-33;
        fillerTitle = "SMN33qWVi7Tc";
        fillerIndex = 38;
        fillerLevel = 4;
        fillerOffset = 8;
        fillerNote = "kyVENpZbANUz";
        fillerLength = 58;
        fillerText = "D8n9SDdzOavp";
        fillerBias = 5.0331648E07;
        fillerTitle.concat(fillerLabel);
        fillerLabel.concat(fillerNote);
        fillerNote.concat(fillerKey);
        int indexAndOffset = fillerIndex + fillerOffset;
        int offsetAndSize = fillerOffset + fillerSize;
        fillerKey.concat(fillerText);
        fillerText.concat(fillerTag);
        return "aVm62BIxAmQU5tO8Ducv";
    }
}
