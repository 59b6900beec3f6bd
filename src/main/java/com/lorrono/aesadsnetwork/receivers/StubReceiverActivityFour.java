/*
 * Empty activity subclass; it adds nothing to the base Activity.
 */
package com.lorrono.aesadsnetwork.receivers;

import android.app.Activity;

public class StubReceiverActivityFour extends Activity{
}
