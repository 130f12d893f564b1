// Stand-in for the Facebook SDK's start-up (no Facebook service is reached): nothing to start.
package com.facebook;

public class FacebookSdk {
    public static void setAutoInitEnabled(boolean enabled) {
    }

    /**
     * Does nothing here, while the Facebook SDK completes its initialization on this call.
     */
    public static void fullyInitialize() {
    }
}
