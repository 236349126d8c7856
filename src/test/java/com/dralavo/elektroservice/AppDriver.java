package com.dralavo.elektroservice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.model.api.PersonResponse;
import com.dralavo.elektroservice.utils.SettingsApp;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Drives the running app as a user would: starts it from the manifest's launcher intent, lets
 * the main looper run while the stand-in server answers, taps views, reads the screen.
 */
public class AppDriver {

    /** The demo account of stubs/server/seed.txt. */
    public static final String PHONE = "375291234567", PASSWORD = "123456";

    private static final Duration FRAME = Duration.ofMillis(20);

    /** The activity the launcher starts, with the given extras on the launch intent. */
    public static ActivityController<? extends Activity> launch(Intent extras) throws ReflectiveOperationException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (extras != null) {
            launch.putExtras(extras);
        }
        // The system starts the manifest's content providers with the app's process (Picasso's
        // gives Picasso its context); Robolectric starts one only when it is first used.
        for (ProviderInfo provider : shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).providers) {
            context.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
        newProcess();
        // Frames come only as time passes, so the app's endless spinners can't keep the looper busy.
        ShadowChoreographer.setPaused(true);
        Class<? extends Activity> activity = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activity, launch).setup();
        settle();
        return controller;
    }

    /**
     * Each start is a new process on a device, while here one JVM runs every test: forgets the
     * libraries' process-wide state (FileProvider's roots, ButterKnife's tap debounce).
     */
    public static void newProcess() throws ReflectiveOperationException {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field tapsEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        tapsEnabled.setAccessible(true);
        tapsEnabled.set(null, true);
    }

    /** Signs the demo user in on the stand-in and keeps the session as the app does after a login. */
    public static void signIn(StubServerRule server) {
        PersonResponse person = StubServerRule.await(server.api().login(PHONE, PASSWORD, null)).getData();
        PrefManager prefs = new PrefManager();
        prefs.setUid(person.uid);
        prefs.setName(person.getName());
        prefs.setSurname(person.getSurname());
        prefs.setTelephone(person.getTelephone());
        prefs.setPasswd(PASSWORD);
        prefs.setUserPhoto(person.getUser_photo() == null ? "" : person.getUser_photo());
        SettingsApp.getInstance().setTokenServer(person.access_token);
    }

    /** A push as Google Play services delivers it: the c2dm broadcast, ordered, to the app's package. */
    public static void push(String... extras) {
        Context app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName());
        for (int i = 0; i < extras.length; i += 2) {
            push.putExtra(extras[i], extras[i + 1]);
        }
        app.sendOrderedBroadcast(push, null);
        settle();
    }

    /** Android creates and starts a service the app asked for; here it must have been asked for. */
    public static void runStartedService(Class<? extends Service> service) {
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (started.getComponent().getClassName().equals(service.getName())) {
                Robolectric.buildService(service, started).create().startCommand(0, 1);
                return;
            }
        }
        throw new AssertionError(service.getSimpleName() + " was not started");
    }

    /** Runs the main looper until the condition holds (10 s at most, else fails). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(20);
        }
        throw new AssertionError("the screen did not get there within 10 s");
    }

    /** The user pulls the list down: the spinner shows and the list's refresh listener runs. */
    public static void pull(SwipeRefreshLayout swipe) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until it has been quiet for a while, so that answers have arrived. */
    public static void settle() {
        for (int quiet = 0, i = 0; quiet < 10 && i < 500; i++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
            quiet = idle ? quiet + 1 : 0;
            sleep(20);
        }
    }

    /**
     * What the steps throw on the main looper where Android would end the app (Robolectric hands
     * it to the thread's handler), collected instead.
     */
    public static List<Throwable> crashesDuring(Runnable steps) {
        Thread looper = Thread.currentThread();
        Thread.UncaughtExceptionHandler device = looper.getUncaughtExceptionHandler();
        List<Throwable> crashes = new ArrayList<>();
        looper.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            steps.run();
        } finally {
            looper.setUncaughtExceptionHandler(device);
        }
        return crashes;
    }

    /** Taps a view of the activity and lets the app react. */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " on screen");
        }
        view.performClick();
        settle();
    }

    /** The fragment shown in the main container. */
    public static Fragment screen(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** The texts the user can see, in screen order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into target/screenshots/NAME.png (needs @GraphicsMode(NATIVE)). */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 320), Math.max(root.getHeight(), 480), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
