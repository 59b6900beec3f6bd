/* Stand-in for the StartApp SDK (not served): a plain local replacement that lets the app's code run; no ad service. */
package com.startapp.android.publish;

public class Ad {
}
