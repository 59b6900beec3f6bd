/* Stand-in for the StartApp SDK (not served): a plain local replacement that lets the app's code run; no ad service. */
package com.startapp.android.publish.a;

import com.startapp.android.publish.Ad;

public class a_2 extends Ad {
}
