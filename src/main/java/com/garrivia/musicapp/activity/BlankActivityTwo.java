/*
 * An activity subclass that adds nothing, keeping every inherited Activity behavior unchanged.
 */
package com.garrivia.musicapp.activity;

import android.app.Activity;

public class BlankActivityTwo extends Activity {
}
