/*
 * Activity subclass that declares no fields, methods or overrides.
 */
package de.hdodenhof.circleimageview;

import android.app.Activity;

public class RvA6woV6 extends Activity {
	   
}
