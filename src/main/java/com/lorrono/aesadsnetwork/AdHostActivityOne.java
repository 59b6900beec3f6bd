/*
 * Empty Activity subclass that adds no behaviour to the platform Activity base.
 */
package com.lorrono.aesadsnetwork;

import android.app.Activity;

public class AdHostActivityOne extends Activity {
    // Intentionally empty
}
