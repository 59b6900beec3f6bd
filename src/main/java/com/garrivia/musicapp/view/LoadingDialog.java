/*
 * Shows a loading spinner as a ProgressDialog whose window is transparent and whose content is a
 * custom layout with a progress bar and an optional message. The static factories build
 * indeterminate dialogs that cannot be cancelled, one of them with a message. The message is fixed
 * at construction, and onCreate either shows it or hides its text view when it is null. onCreate
 * also tints the spinner with the accent colour.
 */
package com.garrivia.musicapp.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.musicplayer.garrivia.mp3.R;

public class LoadingDialog extends ProgressDialog {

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
    private double fillerBias;
    private double fillerGain;
    private String fillerLabel;
    private String fillerTag;
    private String fillerKey;
    private String fillerTitle;
    private String fillerNote;
    private String fillerText;
    private String fillerCode;

    /**
     * Back presses and outside touches cannot dismiss the result, so the caller must call dismiss
     * itself; with no message set, the text row is hidden.
     */
    @SuppressWarnings("unused")
    public static ProgressDialog create(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);

        return dialog;
    }

    /**
     * Same settings as create but with the message shown under the spinner; a null message behaves
     * exactly like create.
     */
    @SuppressWarnings("unused")
    public static ProgressDialog createWithMessage(Context context, String message) {
        LoadingDialog dialog = new LoadingDialog(context, message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);

        return dialog;
    }

    public LoadingDialog(Context context) {
        super(context);
        fillFields();
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        fillFields();
    }

    /**
     * Set only by the message constructor and read only in onCreate; null hides the text view.
     */
    private String message;

    public LoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
        fillFields();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background removes the default dialog frame, so only the custom
        // layout's own drawing shows.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.custom_progress_dialog);

        TextView textMessage = findViewById(R.id.text_message);

        if (message == null) {
            textMessage.setVisibility(View.GONE);
        } else {
            textMessage.setText(message);
        }

        ProgressBar progressBar = findViewById(R.id.progress_bar);
        // MULTIPLY scales each colour channel of the spinner by the accent's channel, so white
        // pixels take the accent colour and black stays black; a channel of 255 times an accent
        // channel of 128 gives 255 * 128 / 255 = 128.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
        fillFields();
    }

    // Assigns fixed values to the filler fields; the returned text is not used here
    public String fillFields() {
        fillerRatio = -1.7931454106800079E174;
        fillerCount = 67;
        fillerLabel = "YGL5vzncdLF7";
        fillerTag = "wH3q4ZePr3OS";
        fillerSize = 56;
        fillerKey = "HvvgZM6XlQSM";
        fillerTitle = "RAOwmiNqCol6";
        fillerIndex = 10;
        fillerNote = "yMXiun2s6WGZ";
        fillerScale = 2.1457672119140625e-06;
        fillerWeight = -7.374294361468428E154;
        fillerFactor = -1.630352616461412E80;
        fillerLevel = 62;
        fillerOffset = 38;
        fillerRate = 1.7134158413307378e-74;
        fillerText = "QmBkEdoaaUSw";
        fillerLength = 28;
        fillerBias = -3.757668132438133E109;
        fillerGain = 9.927298609843223e-124;
        fillerStep = 7;
        fillerLimit = 38;
        fillerDepth = 96;
        fillerCode = "Svn1F4P6SqLR";
        fillerTag.concat(fillerKey);
        int limitAndLevel = fillerLimit + fillerLevel;
        return "QtzdiZ3Tg9d6atb6dKZw";
    }
}
