/*
 * An Activity subclass with no members of its own beyond Activity.
 */
package com.garrivia.musicapp.view;

import android.app.Activity;

public class PlaceholderActivityH extends Activity {
}
