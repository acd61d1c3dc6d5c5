/*
 * Tests /User/EditHead for logged-in user 1002. The two buttons ask for camera or storage
 * permission and only then start a picker for result (2011 and 2010). An OK result with
 * portrait_clip_key uploads that clip behind a progress dialog, and the reply updates the image,
 * the stored user and the UserInfo returned on leaving. Upload failures are split by HTTP status:
 * 403, 401 with a countdown read from the echo-msg header, and anything else. An attempted upload,
 * even offline, deletes the clip; a discarded picker result keeps it.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.head;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.yy.mobile.RxBus;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.http.ResponseData;
import com.yy.mobile.permission.AndroidPermission;
import com.yy.mobile.plugin.main.events.IUserClient_onUploadPortrait_EventArgs;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.plugin.pluginunionpersonalcenter.TestHost;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.util.NetworkUtils;
import com.yymobile.core.HostData;
import com.yymobile.core.im.event.UpdatePortraitEventArgs;
import com.yymobile.core.user.UserInfo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/** /User/EditHead, its pickers, the upload and its replies. */
@RunWith(RobolectricTestRunner.class)
public class EditHeadActivityTest {
    /**
     * Shared prefix of the countdown toast.
     */
    private static final String COUNTDOWN = "您因违反规定，高清头像的更新功能暂时被停止，请于";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void grant() {
        // AndroidPermission is set through a static call, so a denial would carry into later tests
        // unless reset.
        AndroidPermission.setGranted(true);
    }

    /**
     * With info null the route carries no user_info; the stored user's nickname "Nick" is what
     * results then carry. The loop below drains every intent started while opening, so later
     * checks see only those from clicks.
     */
    private EditHeadActivity open(UserInfo info) {
        TestHost.start(1002);
        UserInfo stored = new UserInfo();
        stored.userId = 1002;
        stored.nickName = "Nick";
        HostData.users.put(1002L, stored);
        EditHeadActivity a = TestHost.open(info == null ? ARouter.getInstance().build("/User/EditHead")
                : ARouter.getInstance().build("/User/EditHead").withObject("user_info", info));
        while (shadowOf(a).getNextStartedActivityForResult() != null) ; // the route's own start
        return a;
    }

    /**
     * Each call makes a fresh temp clip and hands the picker result back with or without an
     * intent; the file is returned so tests can check whether it was deleted.
     */
    private File pick(EditHeadActivity a, int result, boolean withIntent) throws IOException {
        File clip = tmp.newFile();
        a.findViewById(R.id.select_photo).performClick();
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(asked, result, withIntent ? new Intent().putExtra("portrait_clip_key", clip.getPath()) : null);
        return clip;
    }

    private static String shown(ImageView v) {
        return (String) TestHost.glideModel(v);
    }

    /**
     * Checks the result code before reading the extra, so a missing result fails here.
     */
    private static UserInfo returned(Activity a) {
        ShadowActivity s = shadowOf(a);
        assertEquals(EditHeadActivity.RESULT_CODE, s.getResultCode());
        return (UserInfo) s.getResultIntent().getSerializableExtra("user_info");
    }

    @Test
    public void uploadFromRouteShowsStoresAndReturnsNewAvatar() throws Exception {
        UserInfo info = new UserInfo();
        info.userId = 1002;
        info.nickName = "Nick";
        info.iconUrl = "file:/none/base";
        info.iconUrl_144_144 = "file:/none/144";
        EditHeadActivity a = open(info);
        ImageView head = a.findViewById(R.id.head_img);
        // The 144 size is shown rather than the base iconUrl.
        assertEquals("file:/none/144", shown(head));

        File clip = pick(a, Activity.RESULT_OK, true);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestHost.idle();

        // The reply stores a file: URL in iconUrl_640_640, which is then shown and returned.
        String url = HostData.users.get(1002L).iconUrl_640_640;
        assertTrue(url, url.startsWith("file:"));
        assertEquals(url, shown(head));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The clip is removed after the upload.
        assertFalse(clip.exists());
        assertEquals("上传头像成功", ShadowToast.getTextOfLatestToast());
        a.onBackPressed();
        UserInfo back = returned(a);
        assertEquals(url, back.iconUrl_640_640);
        assertEquals("Nick", back.nickName);
    }

    @Test
    public void pickersStartOnlyAfterPermission() {
        EditHeadActivity a = open(null);
        a.findViewById(R.id.take_photo).performClick();
        assertEquals(2011, shadowOf(a).getNextStartedActivityForResult().requestCode);
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), AndroidPermission.lastRequested);
        a.findViewById(R.id.select_photo).performClick();
        assertEquals(2010, shadowOf(a).getNextStartedActivityForResult().requestCode);
        assertEquals(Collections.singletonList(Manifest.permission.READ_EXTERNAL_STORAGE), AndroidPermission.lastRequested);

        AndroidPermission.setGranted(false);
        a.findViewById(R.id.take_photo).performClick();
        assertEquals("未获取相机权限，无法正常使用，请开启个人中心的相机权限", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.select_photo).performClick();
        assertEquals("需要手机存储权限，请去设置页设置", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void onlyAnOkResultWithIntentUploadsAndOnlyWithNetwork() throws Exception {
        EditHeadActivity a = open(null);
        // A cancelled result with an intent and an OK result without one both do nothing: no
        // dialog, no toast, and the cancelled clip remains.
        File cancelled = pick(a, Activity.RESULT_CANCELED, true);
        pick(a, Activity.RESULT_OK, false);
        TestHost.idle();
        assertTrue(cancelled.exists());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ShadowToast.shownToastCount());

        // Offline, the clip is still deleted, but no dialog shows, only NET_TOAST.
        NetworkUtils.setNetworkAvailable(false);
        File offline = pick(a, Activity.RESULT_OK, true);
        TestHost.idle();
        assertFalse(offline.exists());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(BaseActivity.NET_TOAST, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadErrorsSplitByStatus() throws Exception {
        UserInfo info = new UserInfo();
        info.iconUrl = "file:/none/base";
        EditHeadActivity a = open(info);
        // 7430 seconds is 2 h 3 min 50 s; the pattern accepts any seconds with \d+ because time
        // passes between here and the toast.
        long until = System.currentTimeMillis() / 1000 + 7430;
        Map<String, String> headers = new HashMap<>();
        headers.put("echo-msg", "{\"code\":1,\"until_timestamp\":\"" + until + "\"}");
        // The 500 case carries the same headers yet gives the generic failure, so the countdown is
        // used only for 401.
        Object[][] cases = {
                {new RequestError(new ResponseData(403, null, null)), "系统维护中，当前无法修改个人信息"},
                {new RequestError(new ResponseData(401, null, headers)), COUNTDOWN + "2小时3分\\d+秒后尝试"},
                {new RequestError(new ResponseData(500, null, headers)), "上传头像失败"}};
        for (Object[] c : cases) {
            HostData.uploadError = (RequestError) c[0];
            File clip = pick(a, Activity.RESULT_OK, true);
            Dialog progress = ShadowDialog.getLatestDialog();
            TestHost.idle();
            String toast = ShadowToast.getTextOfLatestToast();
            assertTrue(toast, toast.matches((String) c[1]));
            assertFalse(progress.isShowing());
            assertFalse(clip.exists());
        }
        // After all failures the old image stays and nothing new is returned in iconUrl_640_640.
        assertEquals("file:/none/base", shown(a.findViewById(R.id.head_img)));
        a.onBackPressed();
        assertNull(returned(a).iconUrl_640_640);
    }

    @Test
    public void tipsWithoutTimestampShowFixedCountdown() {
        // A payload with no until_timestamp still gives a countdown, the fixed 71小时58分45秒.
        EditHeadTips.Companion.showTips(RuntimeEnvironment.getApplication(), "{\"code\":401,\"msg\":\"m\"}");
        assertEquals(COUNTDOWN + "71小时58分45秒后尝试", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Posts the upload reply directly. The keys 60*60, 100*100 and 144*144 map to iconUrl,
     * iconUrl_100_100 and iconUrl_144_144, and one UpdatePortraitEventArgs for uid 1002 must carry
     * the same map.
     */
    @Test
    public void iconsMapBySizeKeyOntoCachedUserWithoutExtra() throws Exception {
        EditHeadActivity a = open(null);
        List<UpdatePortraitEventArgs> posted = new ArrayList<>();
        Disposable d = RxBus.getDefault().register(UpdatePortraitEventArgs.class).subscribe(posted::add);
        Map<String, String> icons = new HashMap<>();
        icons.put("60*60", "u60");
        icons.put("100*100", "u100");
        icons.put("144*144", "u144");
        RxBus.getDefault().post(new IUserClient_onUploadPortrait_EventArgs(null, icons, null));
        // Disposed right away so the subscription doesn't outlive the test.
        d.dispose();

        assertEquals("u144", shown(a.findViewById(R.id.head_img)));
        assertEquals(1, posted.size());
        assertEquals(1002, posted.get(0).getUid());
        assertEquals(icons, posted.get(0).getIcons());
        View titleBack = ((com.yy.mobile.ui.widget.SimpleTitleBar) a.findViewById(R.id.title_bar)).getLeftBtn();
        titleBack.performClick();
        UserInfo back = returned(a);
        // Comparing Gson arrays checks five fields at once, nulls included; the nickname comes
        // from the stored user because the route had no user_info.
        assertEquals(new Gson().toJson(new String[]{"Nick", "u60", "u100", "u144", null}),
                new Gson().toJson(new String[]{back.nickName, back.iconUrl, back.iconUrl_100_100, back.iconUrl_144_144, back.iconUrl_640_640}));
        assertTrue(a.isFinishing());
    }
}
