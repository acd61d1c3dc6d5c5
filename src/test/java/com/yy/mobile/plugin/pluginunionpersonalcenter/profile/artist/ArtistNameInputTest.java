package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.artist;

import static com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.text.InputTextActivity.*;
import static com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.text.InputTextActivityTest.*;
import static org.junit.Assert.*;

import android.app.*;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.main.events.IEntClient_onReceive_EventArgs;
import com.yy.mobile.plugin.pluginunionpersonalcenter.*;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.artist.ArtistNameProtocol.*;
import com.yy.mobile.yyprotocol.core.*;
import com.yymobile.core.AbstractBaseCore;
import com.yymobile.core.ent.protos.IEntProtocol;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.util.*;

/** J9 in ARTIST mode: checks, the set request through IArtistNameCore, the server's reply. */
@RunWith(RobolectricTestRunner.class)
public class ArtistNameInputTest {

    static void clearSent() {
        AbstractBaseCore.sentRequests.clear();
        AbstractBaseCore.sentBodies.clear();
    }

    static Activity openArtist(int dateFlag) {
        TestHost.start(1001);
        clearSent();
        return TestHost.open(ARouter.getInstance().build("/User/InputText").withString(KEY_SET_ONLY_SIGN, "ARTIST")
                .withBoolean(KEY_ARTIST_NAME, true).withString(KEY_ARTIST_UID, "1001").withString(KEY_SET_TEXT, "旧名")
                .withInt(KEY_SET_MAX_TEXT_NUM, 10).withInt(KEY_ARTIST_NAME_DATA, dateFlag));
    }

    /** Plays the server: the reply arrives later on the main looper. */
    static void reply(IEntProtocol p) {
        AbstractBaseCore.later(() -> AbstractBaseCore.post(new IEntClient_onReceive_EventArgs(p)));
        TestHost.idle();
    }

    static PSetUserArtistPropRsp setRsp(int result, Map<String, String> ext) {
        Pack p = new Pack().push(result);
        MarshalContainer.marshalMapStringString(p, ext);
        PSetUserArtistPropRsp r = new PSetUserArtistPropRsp();
        r.unString(new ByteString(p.toBytes()));
        return r;
    }

    @Test
    public void validNameIsSentAndReplyClosesScreen() {
        Activity a = openArtist(0);
        save(a, "新名_1");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertTrue(AbstractBaseCore.sentRequests.get(0) instanceof PSetUserArtistPropReq);
        Unpack u = new Unpack(AbstractBaseCore.sentBodies.get(0));
        Map<Uint32, String> prop = new HashMap<>();
        Map<String, String> ext = new HashMap<>();
        UnmarshalContainer.unmarshalMapUint32String(u, prop);
        UnmarshalContainer.unmarshalMapStringString(u, ext);
        assertEquals(Collections.singletonMap(new Uint32(1001), "新名_1"), prop);
        assertEquals("1001", ext.get("uid"));

        reply(setRsp(0, ext));
        assertFalse(progress.isShowing());
        assertResult(a, RESULT_CODE, "新名_1");
    }

    @Test
    public void badNamesOrReadOnlySendNothing() {
        Activity a = openArtist(0);
        NetworkUtils.setNetworkAvailable(false);
        save(a, "新名");
        assertEquals(BaseActivity.NET_TOAST, ShadowToast.getTextOfLatestToast());
        NetworkUtils.setNetworkAvailable(true);
        String[][] cases = {{" ", "艺名不能为空"}, {"旧名", "艺名没有修改"}, {"a b", "艺名不能包含非法字符"},
                {"中文中文中文", "修改艺名不能超过10个字符，一个中文等于两个字符"}};
        for (String[] c : cases) {
            save(a, c[0]);
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(AbstractBaseCore.sentRequests.isEmpty());
        assertFalse(a.isFinishing());

        Activity readOnly = openArtist(1);
        assertFalse(readOnly.findViewById(R.id.edt_input_text).isEnabled());
        assertEquals(View.GONE, readOnly.findViewById(R.id.tv_right_button).getVisibility());
    }

    @Test
    public void failedRepliesShowTheirToasts() {
        Activity a = openArtist(0);
        save(a, "新名");
        for (int r = 1; r <= 9; r++) {
            reply(setRsp(r, Collections.emptyMap()));
            String tip = "arist_fail" + (r < 9 ? r + "" : "_default") + "_tips";
            int id = a.getResources().getIdentifier(tip, "string", a.getPackageName());
            assertEquals(a.getString(id), ShadowToast.getTextOfLatestToast());
        }
        assertFalse(a.isFinishing());
    }
}
