// Stand-in for the host's core registry: the host cores below, else the Darts registry, else one instance of a concrete class.
package com.yymobile.core;

import com.yy.android.sniper.api.darts.DartsApi;
import com.yymobile.core.Proxy.ILivePluginProxy;
import com.yymobile.core.anchortag.HostAnchorTagCore;
import com.yymobile.core.anchortag.IAnchorTagCore;
import com.yymobile.core.basechannel.HostChannelLinkCore;
import com.yymobile.core.basechannel.IChannelLinkCore;
import com.yymobile.core.mobilelive.HostLivePlugin;
import com.yymobile.core.mobilelive.HostMobileLiveCore;
import com.yymobile.core.mobilelive.ILivePluginCore;
import com.yymobile.core.mobilelive.IMobileLiveCore;
import com.yymobile.core.profile.HostAnchorWorksCore;
import com.yymobile.core.profile.HostProfileCore;
import com.yymobile.core.profile.IAnchorWorksCore;
import com.yymobile.core.profile.IProfileCore;
import com.yymobile.core.statistic.HostStatisticCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.statistic.IHiidoStatisticNewCore;
import com.yymobile.core.subscribe.HostSubscribeCore;
import com.yymobile.core.subscribe.ISubscribeCore;
import com.yymobile.core.user.HostUserCore;
import com.yymobile.core.user.IUserCore;

import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ICoreManagerBase {
    private static final Map<Class<?>, Object> CORES = new ConcurrentHashMap<>();

    static {
        HostLivePlugin livePlugin = new HostLivePlugin();
        HostStatisticCore statistics = new HostStatisticCore();
        registerCore(IUserCore.class, new HostUserCore());
        registerCore(IProfileCore.class, new HostProfileCore());
        registerCore(ISubscribeCore.class, new HostSubscribeCore());
        registerCore(IAnchorTagCore.class, new HostAnchorTagCore());
        registerCore(IAnchorWorksCore.class, new HostAnchorWorksCore());
        registerCore(IMobileLiveCore.class, new HostMobileLiveCore());
        registerCore(ILivePluginCore.class, livePlugin);
        registerCore(ILivePluginProxy.class, livePlugin);
        registerCore(IChannelLinkCore.class, new HostChannelLinkCore());
        registerCore(IHiidoStatisticCore.class, statistics);
        registerCore(IHiidoStatisticNewCore.class, statistics);
    }

    /** Registers the host's implementation of a core. */
    public static <T> void registerCore(Class<T> cls, T impl) {
        CORES.put(cls, impl);
    }

    public static <T> T getCore(Class<T> cls) {
        Object core = CORES.get(cls);
        if (core == null) core = DartsApi.getDartsNullable(cls);
        if (core == null && !cls.isInterface() && !Modifier.isAbstract(cls.getModifiers())) {
            try {
                core = cls.getDeclaredConstructor().newInstance();
                CORES.put(cls, core);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return cls.cast(core);
    }

    public static IUserCore getUserCore() {
        return getCore(IUserCore.class);
    }

    public static IChannelLinkCore getChannelLinkCore() {
        return getCore(IChannelLinkCore.class);
    }
}
