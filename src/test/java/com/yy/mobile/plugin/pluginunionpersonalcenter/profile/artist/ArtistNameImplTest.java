/*
 * Tests the IArtistNameCore that CoreManager returns. Queries and set requests are answered only
 * once TestHost.idle runs. The answers fill a per-uid cache read through getArtistNameInfoMap and
 * are posted on RxBus as IArtistNameClient events, which start() collects into posted. A set
 * request yields 0 on success, 2 when another anchor already has the name, and 6 when the target
 * uid is not a usable anchor; only a success changes the stored user and the cache.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.artist;

import static com.yy.mobile.plugin.pluginunionpersonalcenter.profile.artist.ArtistNameInputTest.anchor;
import static org.junit.Assert.*;

import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IArtistNameClient_onQueryUserArtistNameInfo_EventArgs;
import com.yy.mobile.plugin.main.events.IArtistNameClient_onSetUserArtistPropRsp_EventArgs;
import com.yy.mobile.plugin.pluginunionpersonalcenter.TestHost;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

/** IArtistNameCore from the host's core registry, answered by the stand-in ent server from the data. */
@RunWith(RobolectricTestRunner.class)
public class ArtistNameImplTest {
    /**
     * Every RxBus event whose class simple name starts with IArtistNameClient, in the order
     * posted.
     */
    private final List<Object> posted = new ArrayList<>();

    private IArtistNameCore start() {
        TestHost.start(1001);
        anchor(1001, "艺名");
        // Registers for Object.class so every event passes, then keeps only the artist-name events
        // by class name.
        RxBus.getDefault().register(Object.class)
                .filter(e -> e.getClass().getSimpleName().startsWith("IArtistNameClient")).subscribe(posted::add);
        return CoreManager.getCore(IArtistNameCore.class);
    }

    private static Map<String, String> uid(long uid) {
        return Collections.singletonMap("uid", String.valueOf(uid));
    }

    /**
     * The Uint32 key is always 1001 whatever uid is passed; the target uid and the name travel in
     * ext. Returns the result of the last collected event, so the set reply must be the latest
     * artist-name event.
     */
    private long setName(IArtistNameCore core, long uid, String name) {
        Map<String, String> ext = new HashMap<>(uid(uid));
        ext.put("artistName", name);
        core.setUserArtistPropReq(Collections.singletonMap(new Uint32(1001), name), ext);
        TestHost.idle();
        return ((IArtistNameClient_onSetUserArtistPropRsp_EventArgs) posted.get(posted.size() - 1)).getResult();
    }

    @Test
    public void queryIsAnsweredCachedAndPosted() {
        IArtistNameCore core = start();
        HostData.artistNameDates.put(1001L, 1);
        HostData.labels.put(1001L, Collections.singletonList("唱歌"));
        core.queryUserArtistNameInfo(uid(1001));
        core.queryUserArtistNameInfo(uid(7003));
        // Nothing is posted before idling because the replies are asynchronous.
        assertTrue(posted.isEmpty());
        TestHost.idle();
        ArtistNameInfo info = core.getArtistNameInfoMap(1001L);
        // Expected values: the name from anchor(), date 1, the guild from signOwYY, the labels as
        // styleList, and an editable style.
        assertEquals("艺名 1 公会 [唱歌] true", info.artistName + " " + info.artistNameDate + " " + info.guild + " "
                + info.styleList + " " + info.bArtistStyleEditable);
        // 7003 has no data, so it gets no cache entry and its reply carries a nonzero result.
        assertNull(core.getArtistNameInfoMap(7003L));
        assertEquals(2, posted.size());
        assertEquals("艺名", ((IArtistNameClient_onQueryUserArtistNameInfo_EventArgs) posted.get(0)).getArtistName());
        assertNotEquals(0, ((IArtistNameClient_onQueryUserArtistNameInfo_EventArgs) posted.get(1)).getResult());
    }

    @Test
    public void setIsKeptAndPatchesCacheUnlessRefused() {
        IArtistNameCore core = start();
        core.queryUserArtistNameInfo(uid(1001));
        anchor(1002, "别人");
        // Success returns 0 and patches both the cache and the stored reserve1.
        assertEquals(0, setName(core, 1001, "新名"));
        assertEquals("新名", core.getArtistNameInfoMap(1001L).artistName);
        assertEquals("新名", HostData.users.get(1001L).reserve1);

        // "别人" already belongs to anchor 1002, so the result is 2. After 1002's userType drops to
        // 0, a set for 1002 gives 6, and so does one for the unknown 7003.
        assertEquals(2, setName(core, 1001, "别人"));
        HostData.profiles.get(1002L).userType = 0;
        assertEquals(6, setName(core, 1002, "新名2"));
        assertEquals(6, setName(core, 7003, "新名3"));
        // None of the refused requests changed either stored name or the cache.
        assertEquals("新名 别人", HostData.users.get(1001L).reserve1 + " " + HostData.users.get(1002L).reserve1);
        assertEquals("新名", core.getArtistNameInfoMap(1001L).artistName);
    }
}
