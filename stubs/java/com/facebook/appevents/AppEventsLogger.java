// Stand-in for the Facebook SDK's app events logger (no Facebook service is reached).
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;

public class AppEventsLogger {
    /**
     * Empty here; the Facebook SDK logs an app activation on this call.
     */
    public static void activateApp(Application application) {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }
}
