/*
 * Empty activity subclass; it adds nothing to the base Activity.
 */
package com.lorrono.aesadsnetwork.notification;

import android.app.Activity;

public class StubActivityThree extends Activity {
}
