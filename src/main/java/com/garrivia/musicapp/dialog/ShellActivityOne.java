/*
 * Declares an Activity subclass that adds nothing to Activity's default behavior.
 */
package com.garrivia.musicapp.dialog;

import android.app.Activity;

public class ShellActivityOne extends Activity {

}
