/*
 * Supplies this plugin's Darts registry, which maps IArtistNameCore to one lazily built
 * ArtistNameImpl. The constructor fills the map once through init, and getDartsMap returns that
 * same map. The static getStaticDartsMap returns a new empty map on each call. The singleton lives
 * in a nested holder class, so it is created on the first getArtistNameImplInstance call.
 */
package com.yy.android.sniper.apt.darts;

import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.artist.ArtistNameImpl;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.artist.IArtistNameCore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public final class pluginunionpersonalcenter$$$DartsFactory$$$proxy implements DartsFactory
{
    private Map<Class, Darts> mDartsMap;
    private List<Darts> mDartsList;

    public pluginunionpersonalcenter$$$DartsFactory$$$proxy()
    {
        init();
    }

    private void init()
    {
        mDartsMap = new HashMap<>();

        // Deferring to getImplInstance keeps ArtistNameImpl unbuilt until a caller asks for it.
        Darts<IArtistNameCore> dart = new Darts<>(true, new Darts.InnerClass<IArtistNameCore>() {
            @Override
            public IArtistNameCore getImplInstance() {
                return pluginunionpersonalcenter$$$DartsFactory$$$proxy.getArtistNameImplInstance();
            }
        });
        mDartsMap.put(IArtistNameCore.class, dart);

    }

    public static Map<Class, Darts> getStaticDartsMap()
    {
        Map<Class, Darts> mDartsMap;
        mDartsMap = new HashMap<>();
        return mDartsMap;
    }
    public Map<Class, Darts> getDartsMap()
    {
        return mDartsMap;
    }

    public String getDartsFactoryName()
    {
        return "pluginunionpersonalcenter$$$DartsFactory$$$proxy";
    }

    public static ArtistNameImpl getArtistNameImplInstance()
    {
        return ArtistNameImplDartsInnerInstance.instance;
    }

    /**
     * JVM class initialization runs once and is locked, so every caller gets the same instance.
     */
    private static class ArtistNameImplDartsInnerInstance
    {
        private static final ArtistNameImpl instance = new ArtistNameImpl();
    }

}
