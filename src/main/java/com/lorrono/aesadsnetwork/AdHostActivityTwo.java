/*
 * Bare Activity subclass with no overrides, fields or methods.
 */
package com.lorrono.aesadsnetwork;

import android.app.Activity;

public class AdHostActivityTwo extends Activity {
}
