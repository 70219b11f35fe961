/*
 * Test helpers that run the app inside Robolectric: they launch the splash from the package's
 * launcher intent, let its timer run, open each activity that a captured intent names, and read
 * the text of views. start() runs the whole path against a local AdServer and prints what the main
 * screen shows.
 */
package apps.konbrand2.listnew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import adserver.AdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The README's start (out of the test run) and the tests' helpers. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        // Port 8099 matches WebServiceCls.AdServerURL.
        AdServer.start(8099);
        SplashScreen splash = splash();
        await(() -> !WebServiceCls.UserBannerAdsImg.isEmpty());
        MainActivity main = pass(splash);
        System.out.println("Title: " + main.getTitle() + "\nPage: " + text(main, R.id.textPageNumber));
        System.out.println("First row: " + text(main, R.id.txtTitle));
        System.out.println("Banner: " + WebServiceCls.UserBannerAdsImg + ", shown: " + main.findViewById(R.id.bannerAdsImg).isShown());
    }

    static SplashScreen splash() {
        // Using the launcher intent means open also checks that SplashScreen is the launch
        // activity.
        return open(SplashScreen.class, RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("apps.konbrand2.listnew"));
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        // Button extends TextView, so button labels can be read here too; an id that is not found
        // throws NullPointerException.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Lets the splash's 4 s pass. */
    static MainActivity pass(SplashScreen splash) {
        // idleFor moves the simulated clock on by 4 s and runs whatever falls due, such as the
        // splash's delayed start; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return open(MainActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    /** Starts the activity that an intent names, checked to be a `type`. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks the target class before building anything, so a wrong screen fails here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, postCreate, resume and visible.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits up to 10 s for other threads, running the main looper. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // 100 rounds of 100 ms of real sleep make up the 10 s, and each round also moves the
        // looper clock on by 250 ms so that posted work runs. Running out of time is not an error
        // here; the caller's asserts then fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }
}
