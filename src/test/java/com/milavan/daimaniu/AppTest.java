package com.milavan.daimaniu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.core.DaimaniuFactory;
import com.milavan.daimaniu.model.http.HttpClient;
import com.milavan.daimaniu.ui.activity.HomeActivity;
import com.milavan.daimaniu.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test on a new app against the stub server, put back to its seed: the server starts
 * once, the API URL setting and the JVM's http proxy (for the upload host and the CDN) point at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new StubServer("stubs/server/seed.json").start(0);
            System.setProperty(HttpClient.BASE_URL_KEY, "http://127.0.0.1:" + server.port() + "/");
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
    }

    @Before
    public void freshApp() throws Exception {
        server.reset();
        AppService.getsSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get();
        DaimaniuFactory.daimaniuClient.addAuth(null);
        // ButterKnife turns its click debounce back on through the looper of the view tapped;
        // a test that ends before that runs would leave it off for the next, as no new
        // process would.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // Likewise the design library's one queue of snackbars, whose last one may have been
        // shown on the previous test's screen.
        java.lang.reflect.Field snackbars = Class.forName("android.support.design.widget.SnackbarManager").getDeclaredField("sSnackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        // Animations end at once, as with the developer option that turns them off, so a tip that
        // replaces another does not wait on frames.
        android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
        // A screen missing from the manifest fails to start, as on a phone.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        // An exception that the main thread's work leaves uncaught ends the test, as it ends the app.
        crashes.clear();
        Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                crashes.add(e);
            }
        });
    }

    private static final List<Throwable> crashes = new ArrayList<Throwable>();

    @org.junit.After
    public void noCrash() {
        if (!crashes.isEmpty()) {
            throw new AssertionError("the app crashed", crashes.get(0));
        }
    }

    /** Runs the main looper until the condition holds, as the app's work arrives. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    protected static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(30);
        }
    }

    private static final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.HashMap<Activity, ActivityController<?>>();

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        T activity = controller.setup().get();
        controllers.put(activity, controller);
        return activity;
    }

    /** The user comes back to a screen that another one covered. */
    protected static void comeBack(Activity activity) throws Exception {
        controllers.get(activity).pause().stop().restart().start().resume();
        settle();
    }

    /** The user leaves the screen, which Android then destroys. */
    protected static void leave(Activity activity) throws Exception {
        controllers.remove(activity).pause().stop().destroy();
    }

    /** Android builds the screen anew, as after a rotation, and answers the new one. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreate(T activity) throws Exception {
        ActivityController<?> controller = controllers.remove(activity).recreate();
        controllers.put(controller.get(), controller);
        settle();
        return (T) controller.get();
    }

    /** The manager holds one fragment under each of the tags. */
    protected static void assertEachOnce(android.support.v4.app.FragmentManager manager, String... tags) {
        for (String tag : tags) {
            int copies = 0;
            for (android.support.v4.app.Fragment fragment : manager.getFragments()) {
                copies += tag.equals(fragment.getTag()) ? 1 : 0;
            }
            org.junit.Assert.assertEquals(tag, 1, copies);
        }
    }

    /** The next screen the app asked for, started as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) throws Exception {
        final ShadowApplication app = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        final Intent[] found = new Intent[1];
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent intent;
                while ((intent = app.getNextStartedActivity()) != null) {
                    if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                        found[0] = intent;
                    }
                }
                return found[0] != null;
            }
        });
        return start(type, found[0]);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Every text the screen shows, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Waits until the screen shows the text, as in a Snackbar tip. */
    protected static void awaitText(final Activity activity, final String text) throws Exception {
        try {
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return texts(activity).contains(text);
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" among " + texts(activity));
        }
        // A tip is a snackbar: it is let finish showing, as before a user's next tap, or the
        // next tip may be asked for while this one is still coming in.
        settle();
    }

    protected static JsonObject state() {
        return server.state();
    }

    /** The server's user with this phone. */
    protected static JsonObject user(String phone) {
        for (com.google.gson.JsonElement user : state().getAsJsonArray("users")) {
            if (phone.equals(user.getAsJsonObject().get("phone").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The SMS code the server sent to the phone, from its stand-in for the SMS gateway. */
    protected static String smsCode(String phone) {
        return state().getAsJsonObject("smsCodes").get(phone).getAsString();
    }

    /** Taps the view in the tree that shows this text, as a dialog's 确定. */
    protected static void clickText(View root, String text) {
        for (View view : root.getTouchables()) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                view.performClick();
                return;
            }
        }
        fail("nothing shows " + text);
    }

    /** The pop-up window the app showed last. */
    protected static android.widget.PopupWindow popup() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The dialog the app showed last. */
    protected static android.app.Dialog dialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** Waits until the list shows at least count rows. */
    protected static android.support.v7.widget.RecyclerView rows(final Activity activity, final int id, final int count) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) activity.findViewById(id);
                return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= count && list.getChildCount() > 0;
            }
        });
        return (android.support.v7.widget.RecyclerView) activity.findViewById(id);
    }

    /** The list shows a page of 15 rows, and the 16th once the user scrolls to its end. */
    protected static void secondPage(Activity activity, int id) throws Exception {
        android.support.v7.widget.RecyclerView list = rows(activity, id, 15);
        org.junit.Assert.assertEquals(15, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        rows(activity, id, 16);
        org.junit.Assert.assertEquals(16, list.getAdapter().getItemCount());
    }

    /** Posts a form to the stub server's own routes, such as the back office's review. */
    protected static JsonObject post(String path, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "http://127.0.0.1:" + server.port() + "/" + path).openConnection(java.net.Proxy.NO_PROXY);
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        String body = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        return new com.google.gson.Gson().fromJson(body, JsonObject.class);
    }

    /** Hands the result the callee finished with back to the caller, as Android does. */
    protected static void returnResult(Activity caller, Activity callee) {
        org.robolectric.shadows.ShadowActivity done = shadowOf(callee);
        shadowOf(caller).receiveResult(callee.getIntent(), done.getResultCode(), done.getResultIntent());
    }

    /** The server's value as a number, compared with the expected text. */
    protected static void assertMoney(String expected, com.google.gson.JsonElement actual) {
        org.junit.Assert.assertEquals(expected, actual.getAsBigDecimal().setScale(2).toPlainString());
    }

    /**
     * Picks a photo from the album in the photo pop-up that the screen shows, then lets the
     * crop screen write its output, as those screens would. Answers the cropped file.
     */
    protected static java.io.File pickPhoto(Activity activity) throws Exception {
        // the phone's gallery app, which answers the album's pick and the crop
        android.content.ComponentName gallery = new android.content.ComponentName("com.android.gallery3d", "com.android.gallery3d.app.Gallery");
        org.robolectric.shadows.ShadowPackageManager apps = shadowOf(activity.getPackageManager());
        apps.addActivityIfNotPresent(gallery);
        for (String action : new String[]{Intent.ACTION_PICK, "com.android.camera.action.CROP"}) {
            android.content.IntentFilter filter = new android.content.IntentFilter(action);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("image/*");
            apps.addIntentFilterForActivity(gallery, filter);
        }
        settle();
        popup().getContentView().findViewById(R.id.btn_pick_photo).performClick();
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        java.io.File photo = new java.io.File(activity.getCacheDir(), "picked.png");
        java.io.FileOutputStream out = new java.io.FileOutputStream(photo);
        android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        java.io.File cropped = new java.io.File(((android.net.Uri) crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath());
        out = new java.io.FileOutputStream(cropped);
        android.graphics.Bitmap.createBitmap(100, 60, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        return cropped;
    }

    /** As pickPhoto, with the upload host refusing the upload, which the screen tells. */
    protected static void pickRefusedPhoto(Activity activity) throws Exception {
        stubserver.Rows.uploadTokensExpire(server, true);
        pickPhoto(activity);
        awaitText(activity, "上传失败");
        stubserver.Rows.uploadTokensExpire(server, false);
    }

    /** The row at the position, scrolled into view. */
    protected static View row(android.support.v7.widget.RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Binds the row that shows one entry to another, as a scroll that recycles the row does. */
    @SuppressWarnings("unchecked")
    protected static View rebind(android.support.v7.widget.RecyclerView list, int from, int to) throws Exception {
        android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(from);
        ((android.support.v7.widget.RecyclerView.Adapter<android.support.v7.widget.RecyclerView.ViewHolder>) list.getAdapter()).onBindViewHolder(holder, to);
        settle();
        return holder.itemView;
    }

    /** A tap; the main looper then runs, as between a user's taps (ButterKnife's debounce). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in on the login screen, as a user would, and answers the Home it opens. */
    protected static HomeActivity login(String phone, String password) throws Exception {
        // as after a log-out, or the screen would go straight on as the user logged in before
        AppService.getsPreferencesHelper().removeConfig("uid");
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.edit_account, phone);
        type(login, R.id.edit_password, password);
        click(login, R.id.btn_login);
        return next(HomeActivity.class);
    }

    protected static HomeActivity loginLearner() throws Exception {
        return login("13800000001", "abc123456");
    }

    protected static HomeActivity loginTeacher() throws Exception {
        return login("13800000002", "teach123");
    }
}
