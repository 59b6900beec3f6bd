/*
 * Declares an Activity subclass that adds no behavior of its own.
 */
package com.lorrono.aesadsnetwork.adconfig;

import android.app.Activity;

public class PlaceholderActivityFour extends Activity {
}
