package com.dk.yoga;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import com.dk.yoga.bo.RequestLoginBO;
import com.dk.yoga.controller.LoginController;
import com.dk.yoga.util.AppInit;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.WxApiUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mmkv.MMKV;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import yoga.server.StudioServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared fixture of the job tests: the replacement server, started once and named to the app
 * through its backend setting; background work run in place and the main looper idled so that
 * results are delivered before a test looks.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * The code every test enters for every phone, which the replacement server accepts.
     */
    protected static final String SMS_CODE = "123456";
    protected static final String MEMBER_PHONE = "13800000000";

    protected static StudioServer server;

    /** What the app hands to WeChat once {@link #wechatRecords()} stands in for the SDK's sender. */
    protected final List<BaseReq> sentToWechat = new ArrayList<>();
    private IWXAPI wechatApi;

    @Before
    public void setUpServer() throws IOException {
        // The server is started once per JVM, on any free port. The properties point the app at it
        // before any app code in a test runs.
        if (server == null) {
            server = StudioServer.start(0);
            System.setProperty("yoga.api.base", server.baseUrl());
            // Both values come from the base URL: the endpoint drops /v1/, and the bucket URL puts
            // /demo-bucket/ in its place.
            System.setProperty("yoga.oss.endpoint", server.baseUrl().replace("/v1/", ""));
            System.setProperty("yoga.oss.url", server.baseUrl().replace("/v1/", "/demo-bucket/"));
        }
        // Robolectric's clock starts at a fixed date; the app's "today" is the server's real one.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        // Work subscribed on io runs at once on the calling thread. Retrofit calls still run on
        // OkHttp's threads, which idle waits for.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // An error that no subscriber takes would reach Bugly's crash handler, which ends the JVM.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
    }

    /** Screens of a finished test stay registered on EventBus: the next test gets a bus of its own. */
    @After
    public void resetSchedulersAndBus() {
        // Puts the real WeChat API back on the shared singleton, so a later test does not record
        // into this test's list.
        if (wechatApi != null) ReflectionHelpers.setField(WxApiUtils.getInstance(), "api", wechatApi);
        RxJavaPlugins.reset();
        // Once this field is null, getDefault builds a new bus.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** WeChat is not on this device: the requests the app hands its SDK are kept for the test to read. */
    protected void wechatRecords() {
        wechatApi = WxApiUtils.getInstance().getApi();
        IWXAPI recorder = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    // List.add returns true, which reaches the app as a successful send; every
                    // other call goes to the real API.
                    if (method.getName().equals("sendReq")) return sentToWechat.add((BaseReq) args[0]);
                    return method.invoke(wechatApi, args);
                });
        ReflectionHelpers.setField(WxApiUtils.getInstance(), "api", recorder);
    }

    /** A share's image is fetched on a thread of its own: waits for the n-th request to WeChat. */
    protected SendMessageToWX.Req sentToWechat(int n) throws InterruptedException {
        // Waits up to 300 rounds of 10 ms plus an idle. If fewer than n requests came, get throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < 300 && sentToWechat.size() < n; i++) {
            Thread.sleep(10);
            idle();
        }
        return (SendMessageToWX.Req) sentToWechat.get(n - 1);
    }

    /** The state after the consent on first launch was accepted, as GuideActivity leaves it. */
    protected static void consentGiven() {
        Application app = RuntimeEnvironment.getApplication();
        // MMKV has to be initialised before AppInit and before any MMKVManager call.
        MMKV.initialize(app);
        AppInit.appInitEvent(app);
    }

    /** Location is allowed and switched on: the app may ask the device where it is. */
    protected static void locationAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Only GPS is switched on, so MapUtils falls back to it.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The device gets a fix at that place. */
    protected static void locatedAt(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Delivers the fix to pending single-update requests, and idle then runs the posted
        // results.
        shadowOf(locationManager()).simulateLocation(location);
        idle();
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Logs a user of the server's seed data in through the app's own login calls. */
    protected static void loginAs(String phone) {
        consentGiven();
        LoginController login = new LoginController();
        // The verify call needs the uuid from the send-code reply, hence the nested subscribe. The
        // user is stored through MMKVManager, as the app does.
        login.sendCode(phone).subscribe(code -> login.verifyCode(RequestLoginBO.builder()
                .phone(phone).code(SMS_CODE).code_uuid(code.getUuid()).build())
                .subscribe(MMKVManager::saveUserInfo));
        idle();
        // Fails here rather than later, in a screen that needs a login.
        if (!MMKVManager.isLogin()) throw new AssertionError("login of " + phone + " failed");
    }

    /**
     * Runs the main looper until the app is quiet: Retrofit's RxJava 3 calls run on OkHttp's
     * dispatcher threads, which are named after the URL while a call and its callbacks run.
     */
    protected static void idle() {
        int quiet = 0;
        // Stops after five quiet rounds in a row, or after 1000 rounds, which is at least 10 s of
        // sleeping.
        for (int round = 0; round < 1000 && quiet < 5; round++) {
            ShadowLooper.idleMainLooper();
            quiet = httpCallRunning() ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static boolean httpCallRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            // OkHttp names a thread after the URL while it runs a call.
            if (name.startsWith("OkHttp http")) return true;
            // a dispatcher thread that has just been handed a call, before it takes the call's name
            if (name.startsWith("OkHttp Dispatcher") && thread.getState() == Thread.State.RUNNABLE) return true;
        }
        return false;
    }

    /** Taps as a person does, then waits: the app drops a second tap within 300 ms of real time (OnCLickUtils). */
    protected static void tap(View view) {
        try {
            // 310 ms is just above the 300 ms window.
            Thread.sleep(310);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast: the app's toasts carry it in a view of their own. */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown yet.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.msg)).getText().toString();
    }

    protected static <A extends Activity> A launch(Class<A> activityClass) {
        A activity = Robolectric.buildActivity(activityClass).setup().get();
        idle();
        return activity;
    }

    /** Starts, as the system would, the activity that the given one asked for last. */
    protected static <A extends Activity> A follow(Activity from, Class<A> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity takes the intent off the queue, so each start can be followed
        // only once.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + intent);
        }
        A activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    /** The row at that position, once the list is laid out as on a long screen. */
    protected static View row(RecyclerView list, int position) {
        // A height of 20000 px lets every row be laid out; rows beyond a shorter screen would have
        // no holder and give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first row of the list that shows the given text. */
    protected static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (visibleTexts(row(list, i)).contains(text)) return row(list, i);
        }
        throw new AssertionError(text + " not in " + visibleTexts(list));
    }

    /** The texts a person sees on the screen, in layout order. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are left out, and the others are trimmed.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
