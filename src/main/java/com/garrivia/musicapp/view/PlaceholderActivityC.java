/*
 * An Activity subclass that adds no fields, methods or overrides.
 */
package com.garrivia.musicapp.view;

import android.app.Activity;

public class PlaceholderActivityC extends Activity {
}
