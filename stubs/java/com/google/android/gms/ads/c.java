/* Stand-in for Google Mobile Ads (not served): a plain local replacement that lets the app's ad code run; no ad service. */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** Ad request: the test devices it names. */
public class c {
    public static final String i = "EMULATOR";
    final List<String> testDevices;

    c(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class a_2 {
        private final List<String> devices = new ArrayList<>();

        public a_2 b(String device) {
            devices.add(device);
            return this;
        }

        public c a() {
            return new c(devices);
        }
    }
}
