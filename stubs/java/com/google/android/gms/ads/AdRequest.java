/* Stand-in for Google Mobile Ads (not served): a plain local replacement that lets the app's ad code run; no ad service. */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** Ad request: the test devices it names. */
public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";
    final List<String> testDevices;

    AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class Builder {
        private final List<String> devices = new ArrayList<>();

        public Builder addTestDevice(String device) {
            devices.add(device);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(devices);
        }
    }
}
