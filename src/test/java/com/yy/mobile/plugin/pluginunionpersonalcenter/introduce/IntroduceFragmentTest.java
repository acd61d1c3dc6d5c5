/*
 * Tests the introduce card. Each test logs a user in through TestHost, seeds HostData, gets the
 * fragment from /User/Introduce and adds it to a bare FragmentActivity. The host's reply only
 * lands after TestHost.idle. The tests check the nickname, the YY id, which avatar URL Glide is
 * asked for, which screens taps start, and what happens after re-attach, a user change, a reply
 * for another uid and a logged-out state.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.introduce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.plugin.pluginunionpersonalcenter.TestHost;
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.presenter.IntroducePresenterImpl;
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.ui.IntroduceFragment;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.NewPersonPageActivity;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.EditProfileActivity;
import com.yymobile.core.CoreManager;
import com.yymobile.core.HostData;
import com.yymobile.core.user.UserInfo;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The introduce card opened through the router inside a host activity. */
@RunWith(RobolectricTestRunner.class)
public class IntroduceFragmentTest {
    private ActivityController<FragmentActivity> host;
    private IntroduceFragment card;

    @After
    public void tearDown() {
        // Glide is reset after each test so that earlier image requests don't leak into the next
        // one.
        Glide.tearDown();
    }

    /**
     * icons holds the 640, 144 and 100 URLs and then the plain iconUrl, in that order.
     */
    private static void user(long uid, String nick, String... icons) {
        UserInfo u = new UserInfo();
        u.userId = uid;
        // yyId is the uid plus 90000, so user 1002 shows "YY: 91002".
        u.yyId = uid + 90000;
        u.nickName = nick;
        u.iconUrl_640_640 = icons[0];
        u.iconUrl_144_144 = icons[1];
        u.iconUrl_100_100 = icons[2];
        u.iconUrl = icons[3];
        HostData.users.put(uid, u);
    }

    private void addCard() {
        card = (IntroduceFragment) ARouter.getInstance().build("/User/Introduce").navigation();
        // commitNow creates the card's view right away, so its getters can be read directly after
        // this.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
    }

    private void open() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        addCard();
    }

    private void resume() {
        // Pause then resume makes the card load again, and idle lets the reply arrive.
        host.pause().resume();
        TestHost.idle();
    }

    private Object glideUrl() {
        return TestHost.glideModel(card.getAvatar());
    }

    private int avatarRes() {
        return shadowOf(card.getAvatar().getDrawable()).getCreatedFromResId();
    }

    private Intent tap(View v) {
        v.performClick();
        // Returns the next started activity, or null when the tap started nothing.
        return shadowOf(host.get()).getNextStartedActivity();
    }

    @Test
    public void showsLoggedInUserAndOpensPersonPageAndEditProfile() throws Exception {
        TestHost.start(1002);
        user(1002, "小明", "file:///none/640.jpg", "file:///none/144.jpg", "", "");
        open();
        assertTrue(card.getPresenter() instanceof IntroducePresenterImpl);
        // Before the reply arrives, the nickname and the YY id are hidden.
        assertEquals(View.GONE, card.getNickName().getVisibility());
        assertEquals(View.GONE, card.getYyId().getVisibility());

        TestHost.idle();
        assertEquals(View.VISIBLE, card.getNickName().getVisibility());
        assertEquals(View.VISIBLE, card.getYyId().getVisibility());
        assertEquals("小明", card.getNickName().getText().toString());
        assertEquals("YY: 91002", card.getYyId().getText().toString());
        // Glide is asked for the largest URL, 640, ahead of the 144 one.
        assertEquals("file:///none/640.jpg", glideUrl());

        Intent page = tap(card.getAvatar());
        assertEquals(NewPersonPageActivity.class.getName(), page.getComponent().getClassName());
        // The person page receives the logged-in uid as extra_anchor_uid.
        assertEquals(1002L, page.getLongExtra("extra_anchor_uid", 0));
        assertEquals(EditProfileActivity.class.getName(), tap(card.getNickName()).getComponent().getClassName());

        // A view recreated for the same presenter (back-stack return) loads and taps again.
        host.get().getSupportFragmentManager().beginTransaction().detach(card).commitNow();
        host.get().getSupportFragmentManager().beginTransaction().attach(card).commitNow();
        TestHost.idle();
        assertEquals("小明", card.getNickName().getText().toString());
        assertEquals(NewPersonPageActivity.class.getName(), tap(card.getAvatar()).getComponent().getClassName());
    }

    @Test
    public void avatarIsLargestNonBlankUrlOrDefaultPortrait() throws Exception {
        TestHost.start(1002);
        // Every URL is empty, a space or null, so no Glide request is made and the default
        // portrait resource is shown.
        user(1002, "n", "", " ", null, "");
        open();
        TestHost.idle();
        assertEquals(R.drawable.default_portrait, avatarRes());
        assertNull(glideUrl());

        // The fifth element is the expected URL; blanks and nulls are skipped. For example, {null,
        // "", c, u} gives c.
        String[][] cases = {{"", " ", null, "file:///u", "file:///u"}, {null, "", "file:///c", "file:///u", "file:///c"},
                {" ", "file:///b", "file:///c", "file:///u", "file:///b"}};
        for (String[] icons : cases) {
            user(1002, "n", icons);
            resume();
            assertEquals(icons[4], glideUrl());
        }
    }

    @Test
    public void changeOfLoggedInUserResetsAvatar() {
        TestHost.start(1002);
        user(1002, "n", "", "", "", "");
        open();
        TestHost.idle();
        // Replaces the drawable so that a reset back to the default portrait can be seen.
        card.getAvatar().setImageDrawable(new ColorDrawable());
        // After switching to uid 1004, which has no data, the resumed card must return to the
        // default portrait.
        LoginUtil.setUid(1004);
        resume();
        assertEquals(R.drawable.default_portrait, avatarRes());
    }

    @Test
    public void replyForAnotherUidIsIgnored() {
        TestHost.start(1002);
        user(1002, "小明", "", "", "", "");
        user(1003, "阿花", "", "", "", "");
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Replies for 1003 and the unknown 999 are requested before the card exists, and the card
        // must still show the logged-in 1002.
        CoreManager.getUserCore().requestDetailUserInfo(1003, false);
        CoreManager.getUserCore().requestDetailUserInfo(999, false);
        addCard();
        TestHost.idle();
        assertEquals("小明", card.getNickName().getText().toString());
    }

    @Test
    public void notLoggedInShowsNothingAndTapsDoNotNavigate() {
        // uid 0 means nobody is logged in, so the card stays empty and taps start no activity.
        TestHost.start(0);
        user(1002, "小明", "", "", "", "");
        open();
        TestHost.idle();
        assertEquals(View.GONE, card.getNickName().getVisibility());
        assertNull(tap(card.getAvatar()));
        assertNull(tap(card.getNickName()));
    }
}
