/*
 * Drives /User/InputText in artist-name mode for uid 1001, whose current name is "旧名" and whose
 * limit is 10. Local checks (network, empty, unchanged, illegal characters, and length where a
 * Chinese character counts as two) show a toast and send nothing. A name that passes goes out
 * through IArtistNameCore with a progress dialog shown until the reply arrives, and success sets
 * the activity result and the stored name. The anchor helper is also used by ArtistNameImplTest.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.artist;

import static com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.text.InputTextActivity.*;
import static com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.text.InputTextActivityTest.*;
import static org.junit.Assert.*;

import android.app.*;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.pluginunionpersonalcenter.*;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.util.NetworkUtils;
import com.yymobile.core.HostData;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.user.UserInfo;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

/** /User/InputText in ARTIST mode: checks, the set request through IArtistNameCore, the stand-in server's answer. */
@RunWith(RobolectricTestRunner.class)
public class ArtistNameInputTest {

    /** Puts a signed anchor with this artist name into the server's data. */
    static void anchor(long uid, String name) {
        // reserve1 holds the artist name that tests read back; setting userType to 0 later is what
        // turns a signed anchor into a refused one.
        UserInfo u = new UserInfo();
        u.userId = uid;
        u.reserve1 = name;
        HostData.users.put(uid, u);
        EntUserInfo p = new EntUserInfo();
        p.uid = uid;
        p.userType = 1;
        p.signOwYY = "公会";
        HostData.profiles.put(uid, p);
    }

    /**
     * TestHost.start resets the host before the user is seeded. dateFlag goes to
     * KEY_ARTIST_NAME_DATE; as the tests show, 0 leaves the name editable and 1 makes it
     * read-only.
     */
    static Activity openArtist(int dateFlag) {
        TestHost.start(1001);
        anchor(1001, "旧名");
        return TestHost.open(ARouter.getInstance().build("/User/InputText").withString(KEY_SET_ONLY_SIGN, "ARTIST")
                .withBoolean(KEY_ARTIST_NAME, true).withString(KEY_ARTIST_UID, "1001").withString(KEY_SET_TEXT, "旧名")
                .withInt(KEY_SET_MAX_TEXT_NUM, 10).withInt(KEY_ARTIST_NAME_DATE, dateFlag));
    }

    @Test
    public void validNameIsKeptAndReplyClosesScreen() {
        Activity a = openArtist(0);
        // save and assertResult come from InputTextActivityTest.
        save(a, "新名_1");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        TestHost.idle();
        assertFalse(progress.isShowing());
        assertResult(a, RESULT_CODE, "新名_1");
        assertEquals("新名_1", HostData.users.get(1001L).reserve1);
    }

    @Test
    public void badNamesOrReadOnlySendNothing() {
        Activity a = openArtist(0);
        // The network check runs first, so offline even a valid name only gets the general
        // NET_TOAST.
        NetworkUtils.setNetworkAvailable(false);
        save(a, "新名");
        assertEquals(BaseActivity.NET_TOAST, ShadowToast.getTextOfLatestToast());
        NetworkUtils.setNetworkAvailable(true);
        // Each case pairs an input with its toast. " " counts as empty; "a b" fails on the space;
        // "中文中文中文" is 6 Chinese characters, counted as 12, which is over 10.
        String[][] cases = {{" ", "艺名不能为空"}, {"旧名", "艺名没有修改"}, {"a b", "艺名不能包含非法字符"},
                {"中文中文中文", "修改艺名不能超过10个字符，一个中文等于两个字符"}};
        for (String[] c : cases) {
            save(a, c[0]);
            // c[0] is the assertion message, so a failure names the input.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        // Idling after all cases shows nothing was queued: the screen stays open and the stored
        // name is unchanged.
        TestHost.idle();
        assertFalse(a.isFinishing());
        assertEquals("旧名", HostData.users.get(1001L).reserve1);

        // With dateFlag 1 the input is disabled and the save button is hidden.
        Activity readOnly = openArtist(1);
        assertFalse(readOnly.findViewById(R.id.edt_input_text).isEnabled());
        assertEquals(View.GONE, readOnly.findViewById(R.id.tv_right_button).getVisibility());
    }

    @Test
    public void refusedNamesShowTheirToasts() {
        Activity a = openArtist(0);
        // These are the same setups that give 2 and 6 in ArtistNameImplTest: a name owned by 1002,
        // then uid 1001 with userType 0.
        anchor(1002, "别人");
        save(a, "别人");
        TestHost.idle();
        assertEquals(a.getString(R.string.arist_fail2_tips), ShadowToast.getTextOfLatestToast());
        HostData.profiles.get(1001L).userType = 0;
        save(a, "新名");
        TestHost.idle();
        assertEquals(a.getString(R.string.arist_fail6_tips), ShadowToast.getTextOfLatestToast());
        // A refusal only toasts; the screen stays open for another try.
        assertFalse(a.isFinishing());
    }
}
