/*
 * Builds its screen in code: a white, centred vertical layout with the promoted app's icon, loaded
 * by Glide from the APP_URL_IMAGE extra, and a cancel button. Tapping the icon passes the APP_PCK
 * extra to StartActivity.openApp and finishes; the button only finishes.
 */
package com.lorrono.aesadsnetwork;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

/** Full-screen promotion of another app: its icon opens its store page, Close leaves. */
public class MyInterstitialActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once and captured by the icon's click listener; null if the intent lacks it.
        final String packageId = getIntent().getStringExtra("APP_PCK");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.WHITE);
        ImageView icon = new ImageView(this);
        // The default app drawable shows while loading and when loading fails.
        Glide.with(this).load(getIntent().getStringExtra("APP_URL_IMAGE")).placeholder(AppResources.DrawableIds.default_app)
                .error(AppResources.DrawableIds.default_app).into(icon);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity.openApp(MyInterstitialActivity.this, packageId);
                finish();
            }
        });
        Button close = new Button(this);
        close.setText(android.R.string.cancel);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 256 by 256 raw pixels, not density-independent units.
        root.addView(icon, new LinearLayout.LayoutParams(256, 256));
        root.addView(close);
        setContentView(root);
    }
}
