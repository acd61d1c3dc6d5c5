/*
 * Runs the plug-in end to end inside one Robolectric test. run loads server data from a JSON file,
 * sets the user id and app context, starts the plug-in and opens a route. open builds a router
 * postcard from the extras property and turns what navigation gives back into a live activity:
 * either a host activity holding a returned Fragment, or the activity the app was asked to start.
 * steps replays taps and typing over a stack of screens and passes each finished screen's result
 * down. show prints the visible view tree as text and can render it to a PNG, and both open and
 * steps use idle to drain the main looper.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.pluginunionpersonalcenter.BuildConfig;
import com.yy.mobile.plugin.pluginunionpersonalcenter.PluginEntryPoint;
import com.yymobile.core.HostData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The host's part, as a start: loads the stand-in server data, logs a user in, starts the plug-in and opens a route
 * through the router, then prints what the screen shows and writes a PNG of it. Settings (system properties):
 * route, extras ("key:long=1,key2=text", type long, int or string, default string), user, data, png, steps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class HostExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The whole data file is read as UTF-8, and a missing file throws before anything starts.
        HostData.load(new String(Files.readAllBytes(Paths.get(System.getProperty("data", "example/data.json"))),
                StandardCharsets.UTF_8));
        // Long.parseLong throws on a non-numeric user property, so it must be a plain number such
        // as the default 1002.
        LoginUtil.setUid(Long.parseLong(System.getProperty("user", "1002")));
        BasicConfig.getInstance().setAppContext(app);
        PluginEntryPoint.INSTANCE.initialize(null);
        // new Intent(String) sets the launch mode constant as the intent's action, and the plug-in
        // gets no other arguments.
        PluginEntryPoint.INSTANCE.mainEntry(new Intent(BuildConfig.LAUNCH_MODE), null, null);

        String route = System.getProperty("route", "/User/View");
        Activity activity = open(app, route);
        String steps = System.getProperty("steps", "");
        // When steps are given, the screen reached after the last step is printed without a PNG.
        // The route is then opened as a new instance, and only that instance is printed and
        // written to the PNG.
        if (!steps.isEmpty()) {
            show(steps(activity, steps), route + " after " + steps, null);
            // Opened again, the route shows what the server kept.
            activity = open(app, route);
        }
        show(activity, route, System.getProperty("png", "target/example.png"));
    }

    private static Activity open(Application app, String route) throws Exception {
        Postcard postcard = ARouter.getInstance().build(route);
        // Each entry is key=value, split at the first '='. An empty entry, such as the one after a
        // trailing comma, is skipped, while an entry with no '=' makes substring throw.
        for (String extra : System.getProperty("extras", "extra_anchor_uid:long=1001").split(",")) {
            if (extra.isEmpty()) {
                continue;
            }
            String key = extra.substring(0, extra.indexOf('='));
            String value = extra.substring(extra.indexOf('=') + 1);
            // The type suffix is cut off by length: "extra_anchor_uid:long" minus the 5 characters
            // of ":long" gives "extra_anchor_uid", and ":int" is 4 characters.
            if (key.endsWith(":long")) {
                postcard.withLong(key.substring(0, key.length() - 5), Long.parseLong(value));
            } else if (key.endsWith(":int")) {
                postcard.withInt(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else {
                // A key with no known suffix is sent as a string, and replace removes ":string"
                // wherever it occurs in the key.
                postcard.withString(key.replace(":string", ""), value);
            }
        }
        // For a fragment route the router returns the Fragment instance. For an activity route it
        // asks the application to start it, and Robolectric only records that request.
        Object target = postcard.navigation(app);
        Activity activity;
        if (target instanceof Fragment) {
            // A bare FragmentActivity hosts the fragment in its content view, and commitNow
            // attaches it at once so its views exist before idle runs.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) target).commitNow();
            activity = host;
        } else {
            // The recorded start intent is taken off the queue and made into a real activity; if
            // nothing was recorded, the route opened nothing.
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started == null) {
                throw new IllegalArgumentException("no route opened for " + route);
            }
            activity = build(started);
        }
        idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Activity build(Intent intent) throws ClassNotFoundException {
        // The activity class comes from the intent's explicit component name and is created and
        // set up with that same intent.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void idle() throws InterruptedException {
        // Five rounds of looper draining with a 100 ms pause each, about half a second in all, let
        // posted tasks and work from other threads land before the screen is read.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /**
     * Runs the steps, as a user would, on the top screen: "tap:view id name" or "type:EditText id name=text",
     * separated by ";". A screen that a tap starts goes on top; one that finishes hands its result to the one below.
     */
    private static Activity steps(Activity activity, String steps) throws Exception {
        // These are parallel stacks: each pushed screen has its starting intent pushed alongside,
        // so popping both together pairs a finished screen with its request.
        Deque<Activity> screens = new ArrayDeque<>();
        Deque<Intent> intents = new ArrayDeque<>();
        screens.push(activity);
        for (String step : steps.split(";")) {
            Activity top = screens.peek();
            while (shadowOf(top).getNextStartedActivityForResult() != null) {
                // Only a screen that this step starts counts.
            }
            // For "type:name=text", arg holds the id name and the text; for "tap:name" only arg[0]
            // exists. getIdentifier looks the name up in the top screen's package and returns 0
            // when the name is unknown.
            String[] arg = step.substring(step.indexOf(':') + 1).split("=", 2);
            View view = top.findViewById(top.getResources().getIdentifier(arg[0], "id", top.getPackageName()));
            // Any prefix other than "type:" is treated as a tap.
            if (step.startsWith("type:")) {
                ((EditText) view).setText(arg[1]);
            } else {
                view.performClick();
            }
            idle();
            // Only a screen started for a result is noticed, so a plain startActivity from the tap
            // is not pushed.
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (next != null) {
                screens.push(build(next.intent));
                intents.push(next.intent);
                idle();
            }
            // Every finished screen is unwound, not only the top one, and each hands its result
            // code and data to the screen below through receiveResult. The first screen is never
            // popped.
            while (screens.size() > 1 && screens.peek().isFinishing()) {
                Activity done = screens.pop();
                shadowOf(screens.peek()).receiveResult(intents.pop(), shadowOf(done).getResultCode(),
                        shadowOf(done).getResultIntent());
                idle();
            }
        }
        return screens.peek();
    }

    /** Prints what the screen shows and, given a path, writes a PNG of it. */
    private static void show(Activity activity, String title, String png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ")");
        print(root);
        // Only the latest toast is printed, and reset clears it so a later show does not print it
        // again.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("(toast) " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        if (png == null) {
            return;
        }
        // The bitmap matches the decor view's laid-out size, which at mdpi is the configured
        // 360x720 dp screen in pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + png);
    }

    /**
     * Walks the tree depth first and skips hidden subtrees. A text view prints its text and a
     * button prints in brackets. An empty button or an image prints its name, and a group prints
     * its children, while other leaf views and empty plain text views print nothing.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                System.out.println((view instanceof Button ? "[" + text + "]" : text));
            } else if (view instanceof Button) {
                System.out.println("[" + name(view) + "]");
            }
        } else if (view instanceof ImageView) {
            System.out.println("<" + name(view) + ">");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static String name(View view) {
        // The content description comes first, then the id's resource entry name, then the class
        // name for a view without an id.
        if (view.getContentDescription() != null) {
            return view.getContentDescription().toString();
        }
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
    }
}
