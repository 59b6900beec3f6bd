/*
 * Declares an activity with no members of its own, so all behavior comes from the Activity base
 * class.
 */
package com.garrivia.musicapp.receiver;

import android.app.Activity;

public class EmptyActivityB extends Activity {

}
