/*
 * Exercises the fans screen through the router. Each test starts TestHost with a logged-in uid,
 * seeds HostData with users, profiles, fan lists and auth levels, opens /PersonalCenter/MyFans
 * with a uid extra and checks the title and the rows. The rows are read from the ListView's
 * children after TestHost.open has idled the main looper.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.fans;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.plugin.pluginunionpersonalcenter.TestHost;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yymobile.core.HostData;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.user.UserInfo;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The fans list opened through the router. */
@RunWith(RobolectricTestRunner.class)
public class MyFansActivityTest {
    @After
    public void tearDown() {
        // Glide is torn down after each test so that requests from one test's views don't carry
        // into the next.
        Glide.tearDown();
    }

    /**
     * The avatar URL is built from the uid so rows can be matched to users. A fans entry is stored
     * only when fans are given, so a user without fans has no entry at all.
     */
    private static void user(long uid, String nick, int userType, long... fans) {
        UserInfo u = new UserInfo();
        u.userId = uid;
        u.nickName = nick;
        u.iconUrl = "http://localhost/" + uid + ".png";
        HostData.users.put(uid, u);
        EntUserInfo p = new EntUserInfo();
        p.userType = userType;
        HostData.profiles.put(uid, p);
        if (fans.length > 0) HostData.fans.put(uid, Arrays.asList(box(fans)));
    }

    /**
     * HostData.fans takes List<Long>, and Arrays.asList on a long[] would give a list holding the
     * array, so the values are boxed one by one.
     */
    private static Long[] box(long[] a) {
        Long[] r = new Long[a.length];
        for (int i = 0; i < a.length; i++) r[i] = a[i];
        return r;
    }

    private static Activity open(long uid) {
        return TestHost.open(ARouter.getInstance().build("/PersonalCenter/MyFans").withLong("uid", uid));
    }

    private static String title(Activity a) {
        return ((SimpleTitleBar) a.findViewById(R.id.title_bar)).getCenterTitleTextView().getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int shown(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    private static Object avatarUrl(View row) {
        return TestHost.glideModel(row.findViewById(R.id.iv_portrait_headIcon));
    }

    @Test
    public void otherUsersFansListedWithFlagCountAndBadge() throws Exception {
        TestHost.start(1002);
        // Logged in as 1002 and viewing 1001, whose fans are 1002, 1003 and 1004. userType 1 is
        // expected to show the anchor flag and 0 to hide it.
        user(1001, "主播", 1, 1002, 1003, 1004);
        user(1002, "小明", 0, 1003);
        user(1003, "阿花", 0);
        user(1004, "老王", 1, 1002, 1003);
        // Auth levels 1 and 2 are both expected to show the badge; 1002 has no level and shows
        // none.
        HostData.authLevels.put(1003L, 1);
        HostData.authLevels.put(1004L, 2);
        Activity a = open(1001);
        assertEquals("TA的粉丝", title(a));
        ListView list = a.findViewById(R.id.fans_list);
        assertEquals(3, list.getChildCount());
        String[] names = {"小明", "阿花", "老王"};
        // Each count is the fan's own fan list size: 1002 has one (1003), 1003 none so 0, and 1004
        // two.
        String[] counts = {"粉丝数：1", "粉丝数：0", "粉丝数：2"};
        int[] flags = {View.GONE, View.GONE, View.VISIBLE};
        int[] badges = {View.GONE, View.VISIBLE, View.VISIBLE};
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(names[i], text(row, R.id.tv_name));
            assertEquals(counts[i], text(row, R.id.fans_num_txt));
            assertEquals(flags[i], shown(row, R.id.anchor_flag));
            assertEquals(badges[i], shown(row, R.id.iv_portrait_authVIcon));
            // Rows follow the order of 1001's fan list, so row i is uid 1002 + i.
            assertEquals("http://localhost/" + (1002 + i) + ".png", avatarUrl(row));
        }
    }

    @Test
    public void ownUidWithoutFansShowsMineTitleAndEmptyList() {
        // Viewing one's own uid gives the "我的粉丝" title, and with no fans entry the adapter is
        // empty and the empty view is visible.
        TestHost.start(1001);
        user(1001, "主播", 1);
        Activity a = open(1001);
        assertEquals("我的粉丝", title(a));
        ListView list = a.findViewById(R.id.fans_list);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.fans_empty).getVisibility());
    }

    @Test
    public void uidMinusOneShowsNoList() {
        TestHost.start(1001);
        // uid -1 keeps the other-user title but puts nothing into the fragment container.
        Activity a = open(-1);
        assertEquals("TA的粉丝", title(a));
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.fragment_container)).getChildCount());
    }
}
