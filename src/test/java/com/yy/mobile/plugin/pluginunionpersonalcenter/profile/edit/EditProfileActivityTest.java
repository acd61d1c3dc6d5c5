/*
 * Exercises /User/EditProfile for uid 1001, seeded with a known user and profile. Each edit
 * follows one path: tap opens the row's editor for result and builds it from the started intent;
 * the test acts in the editor; back hands the editor's result code and intent to the profile
 * screen and idles so the save reply arrives. Rows are read back through their row_value text.
 * Further tests check which rows hide in the ANCHORVIVO flavor or for non-anchors, that a refused
 * save shows the server's value, and that a password-change kick-off finishes the screen.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.teldafen.mobile.spdt.Spdt;
import com.teldafen.mobile.spdt.annotation.ANCHORVIVO;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.plugin.pluginunionpersonalcenter.TestHost;
import com.yymobile.core.HostData;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.user.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** /User/EditProfile and its editors (the gender picker is started only from here). */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {
    /**
     * Uid of the edited user, also the logged-in uid.
     */
    static final long UID = 1001;

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance; tearing it down stops image state from leaking into
        // the next test.
        Glide.tearDown();
    }

    /**
     * userType goes to the profile; lite switches the flavor before the screen opens. The seeded
     * codes show as 广东省 深圳市 for the hometown (440000/440300) and 广东省 广州市 for the city
     * (440000/440100), and the room row shows the second channel id, 8888.
     */
    static EditProfileActivity open(int userType, boolean lite) {
        TestHost.start(UID);
        if (lite) Spdt.setFlavor(new ANCHORVIVO());
        UserInfo u = new UserInfo();
        u.userId = UID;
        u.yyId = 90001;
        u.nickName = "星光";
        u.reserve1 = "小星";
        u.gender = 1;
        u.province = u.hometownProvince = 440000;
        u.city = 440100;
        u.hometownCity = 440300;
        HostData.users.put(UID, u);
        EntUserInfo p = new EntUserInfo();
        p.uid = UID;
        p.userType = userType;
        HostData.profiles.put(UID, p);
        HostData.channelIds.put(UID, new long[]{123456, 8888});
        return TestHost.open(ARouter.getInstance().build("/User/EditProfile"));
    }

    static String row(Activity a, int... ids) {
        StringBuilder b = new StringBuilder();
        // Joins the row_value texts of the given rows with single spaces; substring(1) drops the
        // leading space, so at least one id is needed.
        for (int id : ids) b.append(' ').append(((TextView) a.findViewById(id).findViewById(R.id.row_value)).getText());
        return b.substring(1);
    }

    /** Taps a row and starts the editor from the intent the row started. */
    static Activity tap(Activity a, int rowId) throws Exception {
        a.findViewById(rowId).performClick();
        // peek leaves the intent queued, so the later back call can take it with
        // getNextStartedActivityForResult.
        Intent i = shadowOf(a).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i)
                .setup().get();
    }

    /** Hands the finished editor's result back and lets the save reply arrive. */
    static void back(Activity a, Activity editor) {
        // get removes the intent from the queue, so each tap needs exactly one back.
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(i, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        TestHost.idle();
    }

    static Activity type(Activity a, int rowId, String value) throws Exception {
        Activity in = tap(a, rowId);
        ((EditText) in.findViewById(R.id.edt_input_text)).setText(value);
        // Returns the editor without handing its result back, so the caller decides when the reply
        // is delivered.
        in.findViewById(R.id.tv_right_button).performClick();
        return in;
    }

    static void place(Activity a, int rowId, int province, int city) throws Exception {
        Activity s = tap(a, rowId);
        ListView lv = s.findViewById(R.id.lv_province);
        // The first click picks the province at that position and reloads the list with its
        // cities; the second picks the city.
        lv.getAdapter().getView(province, null, lv).performClick();
        lv.getAdapter().getView(city, null, lv).performClick();
        back(a, s);
    }

    @Test
    public void editsEachFieldThroughItsEditor() throws Exception {
        EditProfileActivity a = open(1, false);
        // Gender 1 shows as 女; the room row shows 8888, not 123456.
        assertEquals("星光 女 广东省 深圳市 广东省 广州市 90001 8888 小星", row(a, R.id.row_nickname,
                R.id.row_gender, R.id.row_hometown, R.id.row_city, R.id.row_yy_id, R.id.row_room_id, R.id.row_artist_name));

        // A successful save shows the 修改成功 toast.
        back(a, type(a, R.id.row_nickname, "新昵称"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        back(a, type(a, R.id.row_signature, "新签名"));
        back(a, type(a, R.id.row_description, "新介绍"));
        Activity g = tap(a, R.id.row_gender);
        // iv_arrow2 is visible while the stored gender is 1 and gone once male has been saved.
        assertEquals(View.VISIBLE, g.findViewById(R.id.iv_arrow2).getVisibility());
        g.findViewById(R.id.male).performClick();
        back(a, g);
        g = tap(a, R.id.row_gender);
        assertEquals(View.GONE, g.findViewById(R.id.iv_arrow2).getVisibility());
        // Backing out leaves no result intent; back still delivers it, and the gender stays as it
        // was.
        g.onBackPressed();
        assertNull(shadowOf(g).getResultIntent());
        back(a, g);
        // Hometown: province 0 and city 1 give 110000/110102, shown as 北京市 西城区. City: province 18
        // and city 1 give 440000/440300, shown as 广东省 深圳市.
        place(a, R.id.row_hometown, 0, 1);
        place(a, R.id.row_city, 18, 1);
        UserInfo s = HostData.users.get(UID);
        // Gender 0 is male after the picker.
        assertEquals("新昵称 新签名 新介绍 0 110000 110102 440000 440300", s.nickName + " " + s.signature + " "
                + s.description + " " + s.gender + " " + s.hometownProvince + " " + s.hometownCity + " "
                + s.province + " " + s.city);
        assertEquals("新昵称 新签名 新介绍 男 北京市 西城区 广东省 深圳市", row(a, R.id.row_nickname,
                R.id.row_signature, R.id.row_description, R.id.row_gender, R.id.row_hometown, R.id.row_city));

        // The artist-name editor sends its own request, so idling before back lets that reply
        // arrive. The checks then confirm the name is saved and the nickname is untouched.
        Activity in = type(a, R.id.row_artist_name, "新艺名");
        TestHost.idle();
        back(a, in);
        assertEquals("新艺名", row(a, R.id.row_artist_name));
        assertEquals("新艺名", HostData.users.get(UID).reserve1);
        assertEquals("新昵称", HostData.users.get(UID).nickName);
        // A later description save keeps the new artist name, so the profile screen's copy was
        // updated too.
        back(a, type(a, R.id.row_description, "又一介绍"));
        assertEquals("新艺名 又一介绍", HostData.users.get(UID).reserve1 + " " + HostData.users.get(UID).description);

        // The head editor gets a one-byte clip as its picker result and idles for the upload;
        // after back, the avatar view must load the stored iconUrl.
        Activity h = tap(a, R.id.row_head);
        h.findViewById(R.id.select_photo).performClick();
        File clip = File.createTempFile("clip", ".jpg");
        Files.write(clip.toPath(), new byte[]{1});
        shadowOf(h).receiveResult(shadowOf(h).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("portrait_clip_key", clip.getPath()));
        TestHost.idle();
        h.onBackPressed();
        back(a, h);
        assertEquals(HostData.users.get(UID).iconUrl, TestHost.glideModel(a.findViewById(R.id.iv_head)));
        assertEquals("新昵称", row(a, R.id.row_nickname));

        // The kick-off event alone finishes the screen.
        RxBus.getDefault().post(new IAuthClient_onModifyPwdKickOff_EventArgs());
        assertTrue(a.isFinishing());
    }

    @Test
    public void liteThemeHidesRowsAndNonArtistHasNoArtistRow() {
        // Lite flavor with userType 0 hides these rows; the city row stays visible.
        EditProfileActivity a = open(0, true);
        for (int id : new int[]{R.id.row_hometown, R.id.row_description, R.id.row_yy_id, R.id.row_room_id,
                R.id.row_artist_name}) {
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.row_city).getVisibility());
    }

    @Test
    public void failedSaveShowsWhatTheServerKept() throws Exception {
        EditProfileActivity a = open(0, false);
        // With the login switched to 1002, saving user 1001's nickname is refused: the failure
        // toast shows and the row keeps the stored value.
        LoginUtil.setUid(1002);
        back(a, type(a, R.id.row_nickname, "新昵称"));
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
        assertEquals("星光", row(a, R.id.row_nickname));
        assertEquals("星光", HostData.users.get(UID).nickName);
    }
}
