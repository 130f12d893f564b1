// Stand-in for the Android host: starts the app under Robolectric as a launcher would, with the
// more-apps server stand-in running, and prints what the launched activity shows (its views),
// then the game-side log lines (tag "Game") and the analytics events (tag "FirebaseAnalytics").
// Run: mvn -B -q test -Dtest=StartApp
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        MoreAppsServer.start();
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Lets the first-run more-apps fetch answer.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + activity.getLocalClassName() + " shows:");
        print(activity.getWindow().getDecorView(), "");
        System.out.println("== log:");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("Game") || item.tag.equals("FirebaseAnalytics") || item.tag.equals(AppActivity.TAG)) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
    }

    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
