/*
 * Checks under Robolectric that initializing the plug-in entry point registers its ARouter routes,
 * registers the artist-name core with CoreManager and provides a fragment injector.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.android.sniper.apt.darts.pluginunionpersonalcenter$$$DartsFactory$$$proxy;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.ui.IntroduceFragment;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.NewPersonPageActivity;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.artist.IArtistNameCore;
import com.yymobile.core.CoreManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host starts the plug-in; its routes, provider index and Darts core are then reachable. */
@RunWith(RobolectricTestRunner.class)
public class PluginEntryPointTest {

    @Test
    public void initializeRegistersRoutesAndArtistNameCore() {
        BasicConfig.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        // initialize is called with null, and the application context is set just before it.
        PluginEntryPoint.INSTANCE.initialize(null);

        assertSame(NewPersonPageActivity.class,
                ARouter.getInstance().build("/User/View").getRouteMeta().getDestination());
        // Navigating a fragment route without a context returns a new fragment instance.
        assertTrue(ARouter.getInstance().build("/User/Introduce").navigation() instanceof IntroduceFragment);
        // An unregistered path yields a postcard without route meta rather than throwing.
        assertNull(ARouter.getInstance().build("/User/Nowhere").getRouteMeta());
        // assertSame: the core manager must return the Darts factory's own instance.
        assertSame(pluginunionpersonalcenter$$$DartsFactory$$$proxy.getArtistNameImplInstance(),
                CoreManager.getCore(IArtistNameCore.class));
        assertTrue(PluginEntryPoint.INSTANCE.supportFragmentInjector() != null);
    }
}
