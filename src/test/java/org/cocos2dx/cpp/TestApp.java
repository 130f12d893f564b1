package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;

import com.utilitylib.app.LibApplication;
import com.vk.billing.BillingWrapper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

/**
 * What the tests share: the launch, the engine's frame, the log, the connection and billing.
 */
class TestApp {
    static AppActivity launch() {
        // setup() runs the activity through create, start and resume.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    // The engine's FrameLayout, the content of the activity.
    // Runs the main looper until what the background threads posted there has made done true.
    static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 s; it returns quietly if done never holds, leaving
        // the asserts to fail.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static FrameLayout frame(AppActivity activity) {
        // Child 0 of the content view is the engine's frame.
        return (FrameLayout) ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static int logged(String tag, String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                count++;
            }
        }
        return count;
    }

    static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the app see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static BillingWrapper billing() {
        return ((LibApplication) RuntimeEnvironment.getApplication()).getBillingWrapper();
    }
}
