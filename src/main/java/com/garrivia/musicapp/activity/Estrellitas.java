package com.garrivia.musicapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorrono.aesadsnetwork.StartActivity;

/**
 * The rating dialog: stars, then a feedback e-mail for a rating up to the upper bound, or the
 * app's store page above it. Once rated it stays off: "disabled" in the preferences named after
 * the package.
 */
public class Estrellitas {

    private final Context context;
    private final String supportEmail;
    private final SharedPreferences prefs;
    private String rateText;
    private String title;
    private boolean forceMode;
    private int upperBound = 2;

    public Estrellitas(Context context, String supportEmail) {
        this.context = context;
        this.supportEmail = supportEmail;
        this.prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public Estrellitas setRateText(String rateText) {
        this.rateText = rateText;
        return this;
    }

    public Estrellitas setTitle(String title) {
        this.title = title;
        return this;
    }

    /** In force mode the dialog can't be put off: it closes only through a rating. */
    public Estrellitas setForceMode(boolean forceMode) {
        this.forceMode = forceMode;
        return this;
    }

    public Estrellitas setUpperBound(int upperBound) {
        this.upperBound = upperBound;
        return this;
    }

    /** Shows the dialog from the given number of launches on, unless rating is disabled. */
    public void showAfter(int launches) {
        int count = prefs.getInt("numOfAccess", 0) + 1;
        prefs.edit().putInt("numOfAccess", count).apply();
        if (count < launches || prefs.getBoolean("disabled", false)) return;

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        text.setText(rateText);
        final RatingBar stars = new RatingBar(context);
        stars.setNumStars(5);
        stars.setStepSize(1);
        content.addView(text);
        content.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setCancelable(!forceMode)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rate((int) stars.getRating());
                    }
                });
        if (!forceMode) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        builder.show();
    }

    private void rate(int rating) {
        prefs.edit().putBoolean("disabled", true).apply();
        if (rating <= upperBound) {
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + supportEmail));
            mail.putExtra(Intent.EXTRA_SUBJECT, title);
            context.startActivity(Intent.createChooser(mail, title));
        } else {
            StartActivity.openApp(context, context.getPackageName());
        }
    }
}
