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

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The host's part, as a start: loads the stand-in server data, logs a user in, starts the plug-in and opens a route
 * through the router, then prints what the screen shows and writes a PNG of it. Settings (system properties):
 * route, extras ("key:long=1,key2=text", type long, int or string, default string), user, data, png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class HostExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HostData.load(new String(Files.readAllBytes(Paths.get(System.getProperty("data", "example/data.json"))),
                StandardCharsets.UTF_8));
        LoginUtil.setUid(Long.parseLong(System.getProperty("user", "1002")));
        BasicConfig.getInstance().setAppContext(app);
        PluginEntryPoint.INSTANCE.initialize(null);
        PluginEntryPoint.INSTANCE.mainEntry(new Intent(BuildConfig.LAUNCH_MODE), null, null);

        String route = System.getProperty("route", "/User/View");
        Postcard postcard = ARouter.getInstance().build(route);
        for (String extra : System.getProperty("extras", "extra_anchor_uid:long=1001").split(",")) {
            if (extra.isEmpty()) {
                continue;
            }
            String key = extra.substring(0, extra.indexOf('='));
            String value = extra.substring(extra.indexOf('=') + 1);
            if (key.endsWith(":long")) {
                postcard.withLong(key.substring(0, key.length() - 5), Long.parseLong(value));
            } else if (key.endsWith(":int")) {
                postcard.withInt(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else {
                postcard.withString(key.replace(":string", ""), value);
            }
        }
        Object target = postcard.navigation(app);
        Activity activity;
        if (target instanceof Fragment) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) target).commitNow();
            activity = host;
        } else {
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started == null) {
                throw new IllegalArgumentException("no route opened for " + route);
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
            activity = Robolectric.buildActivity(cls, started).setup().get();
        }
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + route + " (" + activity.getClass().getSimpleName() + ")");
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "target/example.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + png);
    }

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
        if (view.getContentDescription() != null) {
            return view.getContentDescription().toString();
        }
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
    }
}
