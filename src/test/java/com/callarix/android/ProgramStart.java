package com.callarix.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.Backend;

/**
 * Starts the program as a device does: the Application from the manifest, then the launcher
 * activity that the package manager resolves for MAIN/LAUNCHER, with the backend stand-in
 * running on this machine. It lets the main looper run and writes what the screen shows to
 * target/program-start/ (screen.txt: the screen reached and the view tree; screen.png).
 * It is started by the README's start command; surefire's default run leaves it out.
 * Options (system properties): start.backend=off runs with no backend (the app's no-network
 * outcome), start.deeplink=URI hands that VIEW intent to the started app, start.qualifiers=Q sets
 * a device configuration (for instance "sw600dp-land" for a tablet), start.seconds=N how long
 * the main looper runs (default 20; again after a deep link). An activity of the app that is
 * started meanwhile (the player) is launched and followed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        boolean backend = !"off".equals(System.getProperty("start.backend"));
        File out = new File("target/program-start");
        out.mkdirs();
        if (backend) {
            System.setProperty("stubs.backend.servicePrefix", servicePrefix());
            Backend.start();
        }
        try {
            run(out);
        } finally {
            Backend.stop();
        }
    }

    private void run(File out) throws Exception {
        String qualifiers = System.getProperty("start.qualifiers");
        if (qualifiers != null && !qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        Context context = RuntimeEnvironment.getApplication();
        initFirebase(context);

        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(context, launcher.activityInfo.name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(launcher.activityInfo.name), intent).setup();

        long seconds = Long.getLong("start.seconds", 20L);
        controller = run(controller, seconds);
        String deeplink = System.getProperty("start.deeplink");
        if (deeplink != null && !deeplink.isEmpty()) {
            // The link reaches the started app as a device hands it to its running single-task
            // activity: a new intent.
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)));
            controller = run(controller, seconds);
        }
        Activity activity = controller.get();

        View root = activity.getWindow().getDecorView();
        try (PrintWriter text = new PrintWriter(new File(out, "screen.txt"), StandardCharsets.UTF_8)) {
            text.println("activity: " + activity.getClass().getName());
            if (activity instanceof FragmentActivity) {
                text.println("fragments:");
                fragments(((FragmentActivity) activity).getSupportFragmentManager(), "  ", text);
            }
            text.println("views:");
            views(root, "  ", text);
        }
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("program start: screen written to " + out.getAbsolutePath());
    }

    /**
     * Lets the main looper run for the given seconds; an activity of the app that the screen
     * starts meanwhile is launched as the device would and followed.
     */
    private static ActivityController<? extends Activity> run(ActivityController<? extends Activity> controller, long seconds) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (long step = 0; step < seconds * 10; step++) {
            // The app's own threads (database, network) run in real time; the main looper's clock
            // is moved on with them so its animations and delayed messages run.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && context.getPackageName().equals(started.getComponent().getPackageName())) {
                controller = Robolectric.buildActivity(activityClass(started.getComponent().getClassName()), started).setup();
            }
        }
        return controller;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(name);
    }

    /**
     * The app's Firebase project values live in a file the build does not have, so Firebase is
     * started here with local ones; collection and sending stay off by the manifest.
     */
    private static void initFirebase(Context context) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                    .setApplicationId("1:100000000000:android:0000000000000000")
                    .setApiKey("A" + "0".repeat(38))
                    .setProjectId("local-start")
                    .build());
        }
    }

    /**
     * The service names the app looks up in the directory carry a prefix that only the app's
     * code knows; it is read from the compiled LoginManager, where it stands before
     * "/initdata_f3".
     */
    private static String servicePrefix() throws Exception {
        try (InputStream in = ProgramStart.class.getClassLoader().getResourceAsStream("app/startup/LoginManager.class")) {
            if (in == null) {
                throw new IllegalStateException("app.startup.LoginManager is not built");
            }
            String constants = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            Matcher matcher = Pattern.compile("([A-Za-z0-9_.-]+)/initdata_f3").matcher(constants);
            if (!matcher.find()) {
                throw new IllegalStateException("no initdata_f3 service name in LoginManager");
            }
            return matcher.group(1);
        }
    }

    private static void fragments(FragmentManager manager, String indent, PrintWriter text) {
        for (Fragment fragment : manager.getFragments()) {
            text.println(indent + fragment.getClass().getName() + (fragment.isVisible() ? "" : " (hidden)"));
            fragments(fragment.getChildFragmentManager(), indent + "  ", text);
        }
    }

    private static void views(View view, String indent, PrintWriter text) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getContentDescription() != null) {
            line.append(" desc=\"").append(view.getContentDescription()).append('"');
        }
        text.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                views(group.getChildAt(i), indent + "  ", text);
            }
        }
    }
}
