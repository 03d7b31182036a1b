/*
 * Runs the app's launcher screen inside Robolectric from a plain main method. main hands the
 * optional login to the test through a system property and runs the test class with JUnitCore, so
 * the Robolectric runner builds the Android environment. start() opens the launch activity,
 * optionally fills in and submits the login form, then waits for the next activity. open() builds
 * each screen and print() walks its views to dump their visible text.
 */
package com.alipay.xxbear;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here: opens the launcher screen with the real
 * XXBearApplication and prints what the screen shows. With "phone:password" as argument it types
 * them in, taps 登录 and prints the screen that follows. The backend replacement must be running.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // These properties are set before JUnitCore starts the Robolectric runner. The login
        // travels as a property because a JUnit test method cannot take arguments.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("start.login", args.length > 0 ? args[0] : "");
        // The exit code is 0 only when the test passed, so a failing run returns 1 to the shell.
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(launch);
        String login = System.getProperty("start.login", "");
        // For "13800000000:abc", index 0 fills the account and index 1 the password. Only the text
        // between the first and second colon becomes the password.
        if (login.contains(":")) {
            ((TextView) screen.findViewById(R.id.et_account)).setText(login.split(":")[0]);
            ((TextView) screen.findViewById(R.id.et_pwd)).setText(login.split(":")[1]);
            screen.findViewById(R.id.btn_login).performClick();
            Intent next = null;
            // Polls at most 200 times with a 50 ms sleep each, about 10 seconds in all. Each pass
            // idles the main looper so callbacks posted by the login reply can run. The loop stops
            // as soon as an activity start is recorded.
            for (int i = 0; i < 200 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null) {
                // When no next screen started, the login screen is printed again, so any text it
                // now shows appears in the output.
                print(screen.getWindow().getDecorView().getRootView(), "");
                return;
            }
            open(next);
        }
    }

    private Activity open(Intent intent) throws Exception {
        // The intent must carry an explicit component. Its class is loaded by name and setup()
        // takes the activity through creation until it is visible.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs work the activity posted during setup before its views are printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + type.getSimpleName());
        print(activity.getWindow().getDecorView(), "");
        return activity;
    }

    private void print(View view, String indent) {
        // Both INVISIBLE and GONE views are skipped, together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only TextViews with non-empty text are printed, which includes their subclasses such as
        // buttons and edit fields. Each level of depth adds two spaces of indent.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText()
                    + (view.isEnabled() ? "" : " (disabled)"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
