/*
 * Empty Activity subclass that keeps every default behaviour of Activity.
 */
package com.lorrono.aesadsnetwork.adconfig2;

import android.app.Activity;

public class AdHostActivityThree extends Activity {
    // Intentionally empty.
}
