/*
 * An Activity subclass that adds no fields, methods or overrides.
 */
package com.garrivia.musicapp.service;

import android.app.Activity;

public class PlaceholderActivityA extends Activity {
}
