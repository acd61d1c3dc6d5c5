package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.artist;

import static com.yy.mobile.plugin.pluginunionpersonalcenter.profile.artist.ArtistNameInputTest.*;
import static org.junit.Assert.*;

import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IArtistNameClient_onQueryUserArtistNameInfo_EventArgs;
import com.yy.mobile.plugin.pluginunionpersonalcenter.TestHost;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.artist.ArtistNameProtocol.*;
import com.yy.mobile.yyprotocol.core.*;
import com.yymobile.core.*;

import io.reactivex.disposables.Disposable;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

/** J13: IArtistNameCore from the host's core registry; the test plays the ent server. */
@RunWith(RobolectricTestRunner.class)
public class ArtistNameImplTest {
    private final List<Object> posted = new ArrayList<>();

    private IArtistNameCore start() {
        TestHost.start(1001);
        clearSent();
        return CoreManager.getCore(IArtistNameCore.class);
    }

    private Disposable listen() {
        return RxBus.getDefault().register(Object.class)
                .filter(e -> e.getClass().getSimpleName().startsWith("IArtistNameClient")).subscribe(posted::add);
    }

    static PQueryUserArtistNameInfoRsp queryRsp(int result, int uid, String name, String editable) {
        Pack p = new Pack().push(result).push(uid).push(name).push(4).push(3).push("公会");
        MarshalContainer.marshalColString(p, Collections.singletonList("s"));
        MarshalContainer.marshalMapStringString(p, Collections.singletonMap("bArtistStyleEditable", editable));
        PQueryUserArtistNameInfoRsp r = new PQueryUserArtistNameInfoRsp();
        r.unString(new ByteString(p.toBytes()));
        return r;
    }

    @Test
    public void queryIsSentAndReplyCachedAndPosted() {
        IArtistNameCore core = start();
        Disposable d = listen();
        core.queryUserArtistNameInfo(Collections.singletonMap("uid", "7001"));
        assertTrue(AbstractBaseCore.sentRequests.get(0) instanceof PQueryUserArtistNameInfoReq);
        Map<String, String> ext = new HashMap<>();
        UnmarshalContainer.unmarshalMapStringString(new Unpack(AbstractBaseCore.sentBodies.get(0)), ext);
        assertEquals(Collections.singletonMap("uid", "7001"), ext);

        reply(queryRsp(0, 7001, "艺名", "1"));
        reply(queryRsp(0, 7002, "b", "0"));
        reply(queryRsp(5, 7003, "c", "0"));
        d.dispose();
        ArtistNameInfo info = core.getArtistNameInfoMap(7001L);
        assertEquals("艺名", info.artistName);
        assertEquals(4, info.artistNameDate.longValue());
        assertEquals("公会", info.guild);
        assertFalse(info.bArtistStyleEditable);
        assertTrue(core.getArtistNameInfoMap(7002L).bArtistStyleEditable);
        assertNull(core.getArtistNameInfoMap(7003L));
        assertEquals(3, posted.size());
        assertEquals("艺名", ((IArtistNameClient_onQueryUserArtistNameInfo_EventArgs) posted.get(0)).getArtistName());
    }

    @Test
    public void setReplyPatchesCacheAndOtherTypesAreIgnored() {
        IArtistNameCore core = start();
        reply(queryRsp(0, 7011, "a", "0"));
        Map<String, String> ext = new HashMap<>();
        ext.put("uid", "7011");
        ext.put("artistName", "b");
        ext.put("artistNameDate", "9");
        reply(setRsp(0, ext));
        ext.put("artistName", "c");
        reply(setRsp(3, ext));
        ArtistNameInfo info = core.getArtistNameInfoMap(7011L);
        assertEquals("b", info.artistName);
        assertEquals(9, info.artistNameDate.longValue());

        Disposable d = listen();
        reply(new PQueryUserArtistNameInfoReq());
        reply(new PQueryUserArtistNameInfoRsp() {
            @Override
            public Uint32 getMaxType() {
                return new Uint32(6002);
            }
        });
        d.dispose();
        assertTrue(posted.isEmpty());
    }
}
