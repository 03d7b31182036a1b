/*
 * Shared Robolectric base for the app's UI tests. A static BackendServer is started once on port
 * 8089 before any test class runs and is reset before each test, so every test begins from the
 * same server state. The helpers drive screens the way a user and the system would: open, type and
 * tap act on views and then idle the main looper, while next and answer carry started intents and
 * results between activities. waitUntil polls a condition while both the looper and the real HTTP
 * threads make progress. login chains these helpers to reach MainActivity, and uploadPicked chains
 * tap, pickImage and answer into the gallery-upload flow.
 */
package com.alipay.xxbear;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.xxbear.activity.LoginActivity;
import com.alipay.xxbear.activity.UploadEffectPicActivity;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.BackendServer;

/** Runs the app under Robolectric against the backend replacement, started once on url_host's port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so one server outlives every test class in the run; all helpers and subclasses read
     * its state through server.state().
     */
    protected static BackendServer server;

    /** Started before the application, which already calls the backend when it starts. */
    @BeforeClass
    public static void startServer() {
        // @BeforeClass runs again for every subclass, so the null check keeps the first server and
        // never binds the port a second time.
        if (server == null) {
            server = BackendServer.start(8089);
        }
    }

    @Before
    public void resetServer() {
        // Restores the server's data before each test, so orders, masters or uploads changed by
        // one test never reach the next one.
        server.reset();
    }

    /** Lets the main looper and the HTTP threads work until the condition holds. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Wall-clock deadline of 10 seconds. A condition that never holds fails with an
        // AssertionError instead of hanging the run.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // Each round advances the looper's virtual clock by 100 ms, which runs delayed UI
            // tasks. The 20 ms real sleep lets the background HTTP threads deliver their answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // A final idle runs whatever the last answer posted, so the caller sees the screen after
        // the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen that the activity started last, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call of next consumes
        // exactly one start. The one-slot array lets the lambda hand that intent out of waitUntil.
        final Activity source = from;
        final Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(source).getNextStartedActivity()) != null);
        // A started intent without a component could not be matched to the expected class.
        assertNotNull(intent[0].getComponent());
        // Builds the expected class with the app's own intent, extras included, and takes it
        // through create, start and resume.
        return Robolectric.buildActivity(expected, intent[0]).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        // setup runs create, start and resume. The idle afterwards lets tasks posted during
        // startup run before the caller inspects views.
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        // Clicks often post work such as fragment changes, dialogs or requests. Idling here runs
        // that work so the next assertion sees its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Logs in from the launcher and returns the main screen. */
    protected static MainActivity login(String phone, String pwd) throws Exception {
        // Fills account and password, taps login and waits up to ten seconds for MainActivity to
        // be started. A failed login therefore shows up as a timeout inside next.
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_account, phone);
        type(login, R.id.et_pwd, pwd);
        tap(login, R.id.btn_login);
        return next(login, MainActivity.class);
    }

    protected static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the screen's last startActivityForResult as the started screen would. */
    protected static void answer(Activity a, int resultCode, Intent data) {
        // Consumes the pending startActivityForResult, and the assert fails if the screen made
        // none. The reply is delivered against the request's own intent so the screen gets back
        // the request code it used.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull(request);
        shadowOf(a).receiveResult(request.intent, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button (DialogInterface.BUTTON_*) of the dialog shown last. */
    protected static void tapDialog(int which) {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the screen's last gallery pick (ACTION_PICK) with a PNG file, as the gallery would. */
    protected static void pickImage(Activity a) throws java.io.IOException {
        // A real 40x30 PNG in a temp file stands for the picked image, so the screen can open and
        // decode it as it would a gallery file.
        java.io.File png = java.io.File.createTempFile("picked", ".png");
        android.graphics.Bitmap image = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            image.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The reply is RESULT_OK with only the file Uri as its data, matching the shape of a
        // gallery pick.
        answer(a, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
    }

    /** On the UploadEffectPicActivity the screen opened: picks a gallery image, uploads it, and returns. */
    protected static void uploadPicked(Activity opener) throws Exception {
        // Waits for the opener to start the upload screen, then runs the picking flow on the
        // screen that was built.
        uploadPicked(opener, next(opener, UploadEffectPicActivity.class));
    }

    /** On an UploadEffectPicActivity already open: picks a gallery image, uploads it, and returns. */
    protected static void uploadPicked(Activity opener, UploadEffectPicActivity up) throws Exception {
        // The order matters. The local-upload tap issues the pick request that pickImage answers,
        // and the confirm tap can only upload once a file has been picked.
        tap(up, R.id.btn_local_upload);
        pickImage(up);
        tap(up, R.id.btn_upload_confirm_picture);
        // The upload screen finishes itself after the server answers. Its result code and intent
        // are then passed back to the opener as the reply to its request.
        waitUntil(up::isFinishing);
        answer(opener, shadowOf(up).getResultCode(), shadowOf(up).getResultIntent());
    }

    /** The first shown view of the type under root. */
    protected static <T extends View> T find(View root, Class<T> type) {
        // Depth-first and pre-order: a matching, shown root wins before any child, and children
        // are searched by index. Returns null when nothing under root matches.
        if (type.isInstance(root) && root.isShown())
            return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The list of the first shown pull-to-refresh view under root. */
    protected static ListView pullList(View root) {
        // Precondition: root holds a shown PullToRefreshListView, because find returns null
        // otherwise.
        return find(root, PullToRefreshListView.class).getRefreshableView();
    }
}
