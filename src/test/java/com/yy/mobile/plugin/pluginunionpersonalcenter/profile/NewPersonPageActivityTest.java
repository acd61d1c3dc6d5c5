/*
 * Robolectric tests for the person page that the router opens at "/User/View" with an anchor uid.
 * Each test starts TestHost with the viewer's uid, fills the HostData maps (users, profiles, fans,
 * nobles, channel ids), then opens the page and reads views from the fragment tagged
 * "NewPersonPageFragment". Small static helpers read texts, tab labels, the title bar's third
 * child and background colours. RxBus events stand in for server pushes, and TestHost.idle runs
 * the queued main-thread work before each assertion.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teldafen.mobile.spdt.Spdt;
import com.teldafen.mobile.spdt.annotation.ANCHORVIVO;
import com.teldafen.mobile.spdt.annotation.LAOTIE;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IConnectivityClient_onConnectivityChange_EventArgs;
import com.yy.mobile.plugin.main.events.ISubscribeClient_onSubscribeResult_EventArgs;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.plugin.pluginunionpersonalcenter.TestHost;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.anchor.VivoAnchorDocumentFragment;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.NetworkUtils;
import com.yymobile.core.HostData;
import com.yymobile.core.live.LiveCore.JoinChannelIntent;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.statistic.HostStatisticCore;
import com.yymobile.core.user.UserInfo;

import mobile.yy.com.nestedtouch.StickyNestedLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The person page opened through /User/View. */
@RunWith(RobolectricTestRunner.class)
public class NewPersonPageActivityTest {
    /**
     * Set by every call to open, so after a second open it points at the newest activity; tests
     * use it for resources, the intent and isFinishing.
     */
    private NewPersonPageActivity page;

    /**
     * Seeds one anchor. The profile always gets topId 11, subId 12 and roomIdLong 500, which
     * liveStateJoinsTheChannelItChooses relies on. The varargs become the fan list, so
     * anchor(1001, nick, 1, 1003) stores [1003] and the page shows "粉丝 1"; with no varargs the
     * list is empty, not null.
     */
    private static void anchor(long uid, String nick, int living, long... fans) {
        UserInfo u = new UserInfo();
        u.userId = uid;
        u.nickName = nick;
        // The tests never check the loaded image, only that a Glide request is set as the avatar
        // view's tag.
        u.iconUrl_144_144 = "file:///none/" + uid + ".png";
        HostData.users.put(uid, u);
        EntUserInfo p = new EntUserInfo();
        p.uid = uid;
        p.isLiving = living;
        p.topId = 11;
        p.subId = 12;
        p.roomIdLong = 500;
        HostData.profiles.put(uid, p);
        // A mutable ArrayList, because subscribing and unsubscribing add the viewer to this list
        // and remove it again, and the tests assert on it.
        List<Long> list = new ArrayList<>();
        for (long f : fans) list.add(f);
        HostData.fans.put(uid, list);
    }

    /**
     * Routes through ARouter and returns the page fragment's root view, where every id in these
     * tests is looked up.
     */
    private View open(long uid) {
        page = TestHost.open(ARouter.getInstance().build("/User/View").withLong("extra_anchor_uid", uid));
        return page.getSupportFragmentManager().findFragmentByTag("NewPersonPageFragment").getView();
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the tab labels in child order. Every child of ll_person_tabs must be a TextView.
     */
    private static List<String> tabs(View root) {
        ViewGroup g = root.findViewById(R.id.ll_person_tabs);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) out.add(((TextView) g.getChildAt(i)).getText().toString());
        return out;
    }

    /**
     * Counts the children of the title bar's child at index 2, the group these tests treat as its
     * right side: 0 for the default and LAOTIE flavours, 1 for ANCHORVIVO.
     */
    private static int rightViews(View root) {
        SimpleTitleBar bar = root.findViewById(R.id.mStickyTitleBar);
        return ((ViewGroup) bar.getChildAt(2)).getChildCount();
    }

    /**
     * The background must be a ColorDrawable. A transparent bar gives 0 and a white one
     * 0xFFFFFFFF.
     */
    private static int bg(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void routeShowsAnchorSubscribesAndClosesOnKickOff() {
        // Viewer 1002 is not among the anchor's fans ([1003]), so the button starts as "关注".
        TestHost.start(1002);
        anchor(1001, "星光主播", 1, 1003);
        HostData.nobles.put(1001L, 3);
        View root = open(1001);

        assertEquals("星光主播", text(root, R.id.tv_person_nick));
        assertEquals("粉丝 1", text(root, R.id.tv_person_fans));
        assertEquals("直播中", text(root, R.id.tv_person_live_state));
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_person_noble).getVisibility());
        assertTrue(root.findViewById(R.id.iv_person_avatar).getTag() instanceof com.bumptech.glide.request.Request);
        assertEquals(Arrays.asList("作品", "资料"), tabs(root));
        // The default flavour gives a main_bg_color_mi background and a black nickname;
        // flavoursPickTabsAndTheme checks the LAOTIE colours against these.
        assertEquals(page.getResources().getColor(R.color.main_bg_color_mi), bg(root));
        assertEquals(page.getResources().getColor(R.color.black), ((TextView) root.findViewById(R.id.tv_person_nick)).getCurrentTextColor());
        assertEquals(0, rightViews(root));

        TextView subscribe = root.findViewById(R.id.btn_person_subscribe);
        assertEquals("关注", subscribe.getText().toString());
        subscribe.performClick();
        // The subscribe reply is delivered on the main looper, so the label and fan list change
        // only after idling.
        TestHost.idle();
        assertEquals("已关注", subscribe.getText().toString());
        assertTrue(HostData.fans.get(1001L).contains(1002L));

        // There is no idle before the assertion, so the kick-off event must finish the activity
        // while the post is handled.
        RxBus.getDefault().post(new IAuthClient_onModifyPwdKickOff_EventArgs());
        assertTrue(page.isFinishing());
    }

    @Test
    public void unknownUidOpensEmpty() {
        TestHost.start(1002);
        // Uid 5555 has no seeded data. Name and fans stay empty and the noble icon is hidden, but
        // both tabs are still built.
        View root = open(5555);
        assertEquals("", text(root, R.id.tv_person_nick));
        assertEquals("", text(root, R.id.tv_person_fans));
        assertEquals(View.GONE, root.findViewById(R.id.iv_person_noble).getVisibility());
        assertEquals(Arrays.asList("作品", "资料"), tabs(root));
        // Recreated with saved state: only the restored page fragment stays in the container.
        NewPersonPageActivity again = Robolectric.buildActivity(NewPersonPageActivity.class, page.getIntent()).setup().recreate().get();
        assertEquals(1, again.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void unsubscribeAsksFirstAndResultsCountOnlyForThisAnchor() {
        TestHost.start(1002);
        // The viewer 1002 is already a fan, so the button starts as "已关注" and a tap opens a
        // confirmation dialog instead of unsubscribing at once.
        anchor(1001, "星光主播", 0, 1002, 1003);
        View root = open(1001);
        TextView subscribe = root.findViewById(R.id.btn_person_subscribe);
        assertEquals("已关注", subscribe.getText().toString());

        subscribe.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button cancels: the label and the fan list stay unchanged.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestHost.idle();
        assertEquals("已关注", subscribe.getText().toString());
        assertTrue(HostData.fans.get(1001L).contains(1002L));

        subscribe.performClick();
        // The positive button confirms: 1002 is removed from the fans and the label returns to
        // "关注".
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.idle();
        assertEquals("关注", subscribe.getText().toString());
        assertFalse(HostData.fans.get(1001L).contains(1002L));

        // A successful result for the other uid 4242 must be ignored; the label stays "关注".
        RxBus.getDefault().post(new ISubscribeClient_onSubscribeResult_EventArgs(4242, true));
        TestHost.idle();
        assertEquals("关注", subscribe.getText().toString());
    }

    @Test
    public void liveStateJoinsTheChannelItChooses() {
        TestHost.start(1002);
        // No fans are given, so the fan list is empty.
        anchor(1001, "星光主播", 1);
        View root = open(1001);
        View live = root.findViewById(R.id.tv_person_live_state);
        EntUserInfo p = HostData.profiles.get(1001L);
        // Both recorders are static, so they are cleared to make the indexes and counts below
        // start from zero.
        JoinChannelIntent.joined.clear();
        HostStatisticCore.sent.clear();

        // Trace of the five taps: living gives topId/subId 11/12. Not living with roomIdLong 500
        // gives 500/500. roomIdLong 0 with signChLong "600" gives 600/600. An empty signChLong
        // gives no join. A channelIds entry {700, 7} gives 700/700, using the first element for
        // both ids.
        click(live, 11, 12);
        p.isLiving = 0;
        click(live, 500, 500);
        p.roomIdLong = 0;
        p.signChLong = "600";
        click(live, 600, 600);
        p.signChLong = "";
        click(live, 0, 0);
        HostData.channelIds.put(1001L, new long[]{700, 7});
        click(live, 700, 700);
        // Each of the five taps sends one statistic, including the tap that joined nothing.
        assertEquals(5, HostStatisticCore.sent.size());
        assertEquals("10101/0006", HostStatisticCore.sent.get(0));

        // Offline, a tap sends no statistic and joins no channel.
        NetworkUtils.setNetworkAvailable(false);
        live.performClick();
        TestHost.idle();
        assertEquals(5, HostStatisticCore.sent.size());
        assertTrue(JoinChannelIntent.joined.isEmpty());
    }

    /** Lets the data's changes arrive (as after a reconnect), taps the live state and checks the join (0: none). */
    private static void click(View live, long sid, long ssid) {
        RxBus.getDefault().post(new IConnectivityClient_onConnectivityChange_EventArgs(true));
        TestHost.idle();
        live.performClick();
        TestHost.idle();
        if (sid == 0) {
            assertTrue(JoinChannelIntent.joined.isEmpty());
        } else {
            // remove(0) consumes the join, so the next call starts with an empty list, which the
            // sid == 0 branch depends on.
            JoinChannelIntent j = JoinChannelIntent.joined.remove(0);
            assertEquals(sid + "/" + ssid + "/12004", j.sid + "/" + j.ssid + "/" + j.src);
        }
    }

    @Test
    public void titleBarTurnsWhiteWithNicknamePastTheHeader() {
        TestHost.start(1002);
        anchor(1001, "星光主播", 1);
        View root = open(1001);
        SimpleTitleBar bar = root.findViewById(R.id.mStickyTitleBar);
        StickyNestedLayout sticky = root.findViewById(R.id.mStickyNestedLayout);
        // edge is the scroll offset at which the header's remaining height equals the title bar's
        // height; the bar switches style exactly there.
        int edge = sticky.getHeadViewHeight() - bar.getHeight();
        assertTrue(edge > 0);

        // One pixel short of the edge, the bar stays transparent (colour 0) with its centre title
        // hidden.
        sticky.scrollTo(0, edge - 1);
        assertEquals(0, bg(bar));
        assertEquals(View.GONE, bar.getCenterTitleTextView().getVisibility());
        // At the edge the bar turns opaque white and shows the nickname as its centre title.
        sticky.scrollTo(0, edge);
        assertEquals(0xFFFFFFFF, bg(bar));
        assertEquals(View.VISIBLE, bar.getCenterTitleTextView().getVisibility());
        assertEquals("星光主播", bar.getCenterTitleTextView().getText().toString());
        // Scrolling back to the top restores the transparent bar without a title.
        sticky.scrollTo(0, 0);
        assertEquals(0, bg(bar));
        assertEquals(View.GONE, bar.getCenterTitleTextView().getVisibility());
    }

    @Test
    public void flavoursPickTabsAndTheme() {
        TestHost.start(1002);
        anchor(1001, "星光主播", 1);
        // The flavour is set on a static, so it stays in effect for each later open in this test.
        // ANCHORVIVO keeps only the "资料" tab, backed by VivoAnchorDocumentFragment, adds one
        // right-side title view and hides the live state.
        Spdt.setFlavor(new ANCHORVIVO());
        View root = open(1001);
        assertEquals(Arrays.asList("资料"), tabs(root));
        ViewPager pager = root.findViewById(R.id.vp_person_page);
        assertTrue(((PersonPagerAdapter) pager.getAdapter()).getItem(0) instanceof VivoAnchorDocumentFragment);
        assertEquals(1, rightViews(root));
        assertEquals(View.GONE, root.findViewById(R.id.tv_person_live_state).getVisibility());

        // LAOTIE brings both tabs back, with a main_bg_color_lt background and white fan-count
        // text.
        Spdt.setFlavor(new LAOTIE());
        root = open(1001);
        assertEquals(Arrays.asList("作品", "资料"), tabs(root));
        assertEquals(page.getResources().getColor(R.color.main_bg_color_lt), bg(root));
        assertEquals(0xFFFFFFFF, ((TextView) root.findViewById(R.id.tv_person_fans)).getCurrentTextColor());
        assertEquals(0, rightViews(root));
    }
}
