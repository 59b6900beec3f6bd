/*
 * Empty Activity subclass; no lifecycle method is overridden here.
 */
package de.hdodenhof.circleimageview;

import android.app.Activity;

public class sqv6RS39 extends Activity {
	   
}
