package com.yy.mobile.plugin.pluginunionpersonalcenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;

import com.alibaba.android.arouter.facade.Postcard;
import com.bumptech.glide.request.SingleRequest;
import com.teldafen.mobile.spdt.Spdt;
import com.yy.android.sniper.apt.darts.pluginunionpersonalcenter$$$DartsFactory$$$proxy;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.artist.ArtistNameImpl;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.NetworkUtils;
import com.yymobile.core.HostData;

import io.reactivex.subjects.PublishSubject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part in tests: fresh server data, a logged-in user, the plug-in started, routes opened as the host does. */
public final class TestHost {
    private TestHost() {
    }

    /** Resets the stand-in data and flags, logs {@code uid} in (0: nobody) and starts the plug-in. */
    public static void start(long uid) {
        // Screens of earlier tests are never destroyed: a fresh bus keeps them from answering this test's events.
        try {
            // Both the default bus and the main plug-in's bus get fresh subjects, set through
            // reflection on their private "subject" field.
            Field subject = RxBus.class.getDeclaredField("subject");
            subject.setAccessible(true);
            subject.set(RxBus.getDefault(), PublishSubject.create().toSerialized());
            subject.set(EventApi.getPluginBus("plugin_pluginunionmain"), PublishSubject.create().toSerialized());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The artist core is one shared Darts instance. Rebinding attaches it to the fresh bus,
        // because its old subscription was on the replaced subject.
        ArtistNameImpl artistNameCore = pluginunionpersonalcenter$$$DartsFactory$$$proxy.getArtistNameImplInstance();
        artistNameCore.onEventUnBind();
        artistNameCore.onEventBind();
        // Data and flags are reset before login and initialize, so the plug-in starts against the
        // fresh state.
        HostData.reset();
        NetworkUtils.setNetworkAvailable(true);
        Spdt.setFlavor(null);
        LoginUtil.setUid(uid);
        BasicConfig.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        PluginEntryPoint.INSTANCE.initialize(null);
    }

    /** Navigates the postcard from the application and creates, starts and resumes the activity it asked for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Postcard postcard) {
        // Robolectric records the start intent instead of launching it, and the intent is read
        // back below.
        postcard.navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start and resume; idle then delivers the replies posted during
            // those steps.
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The URL (model) of the Glide request that a view shows, or null when Glide was not asked. */
    public static Object glideModel(View view) {
        try {
            Field model = SingleRequest.class.getDeclaredField("model");
            model.setAccessible(true);
            // Glide keeps its request as the view tag, so an untagged view means no load was
            // started.
            return view.getTag() == null ? null : model.get(view.getTag());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the host's replies, posted later on the main looper, arrive. */
    public static void idle() {
        // Runs every task queued on the main looper, including the ones those tasks post.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
