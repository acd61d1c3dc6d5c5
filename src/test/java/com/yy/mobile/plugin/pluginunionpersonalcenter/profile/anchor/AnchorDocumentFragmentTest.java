/*
 * Robolectric tests for the documents tab of the "/User/View" person page. The encyclopedia is
 * served by a local com.sun HttpServer that answers each request with the body that the baike map
 * holds for its query string. setUp points the UriProvider encyclopedia URLs at that server and
 * starts the viewer 1002. tearDown restores the saved URLs and stops the server, so a test never
 * leaves the static URLs pointing at a closed port. open finds the documents fragment among the
 * page fragment's children and polls the looper until the encyclopedia reply has been applied.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sun.net.httpserver.HttpServer;
import com.teldafen.mobile.spdt.Spdt;
import com.teldafen.mobile.spdt.annotation.ANCHORVIVO;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAnchorTagClient_onAnchorLabelResponse_EventArgs;
import com.yy.mobile.plugin.main.events.IEntIdentityClient_onNNobleInfoNotify_EventArgs;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.plugin.pluginunionpersonalcenter.TestHost;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.NewPersonPageActivity;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.text.InputTextActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yymobile.core.HostData;
import com.yymobile.core.UriProvider;
import com.yymobile.core.im.event.AddToBlackListEventArgs;
import com.yymobile.core.im.event.DeleteFriendEventArgs;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.user.UserInfo;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The documents tab of /User/View, with the encyclopedia served from a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class AnchorDocumentFragmentTest {
    /**
     * Reply template with result 0 and flag true; %d takes the anchor uid.
     * encyclopediaHiddenForFailedReplies uses a result 1 variant.
     */
    private static final String OK = "{\"result\":0,\"uid\":%d,\"flag\":true,\"baike\":\"百科\"}";
    /**
     * Written by the test thread and read by the server's dispatcher thread, so a concurrent map
     * is used.
     */
    private final Map<String, String> baike = new ConcurrentHashMap<>();
    private HttpServer server;
    /**
     * Hold the original UriProvider values so tearDown can restore them.
     */
    private String req, url;
    private NewPersonPageActivity page;
    private View root;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes any free port, and backlog 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", ex -> {
            // Keyed by the raw query, such as "anchorUid=1001". The "/" context catches every
            // path.
            String body = baike.get(ex.getRequestURI().getQuery());
            byte[] b = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
            // A missing key gives status 500 with no body, since length -1 means no body; a known
            // key gives 200 with its UTF-8 byte count.
            ex.sendResponseHeaders(body == null ? 500 : 200, b.length == 0 ? -1 : b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        req = UriProvider.ANCHOR_BAIKE_REQ;
        url = UriProvider.ANCHOR_BAIKE_URL;
        String host = "http://localhost:" + server.getAddress().getPort();
        // The request endpoint and the "more" link prefix both point at the local server;
        // documentsTabShowsTheAnchorsData expects the link to end with the yyId.
        UriProvider.ANCHOR_BAIKE_REQ = host + "/anchor/baike";
        UriProvider.ANCHOR_BAIKE_URL = host + "/baike/?yyid=";
        // Cleared so the link assertion cannot pass on a URL left by an earlier test.
        NavigationUtils.lastWebUrl = null;
        TestHost.start(1002);
    }

    @After
    public void tearDown() {
        UriProvider.ANCHOR_BAIKE_REQ = req;
        UriProvider.ANCHOR_BAIKE_URL = url;
        server.stop(0);
    }

    /**
     * yyId is uid + 89000, so 1001 shows "90001". reserve1 carries the artist name, which is
     * hidden when empty. Credits of 5200 show "144级" and credits of 6 show "5级".
     */
    private static void user(long uid, String artist, int credits) {
        UserInfo u = new UserInfo();
        u.userId = uid;
        u.yyId = uid + 89000;
        u.nickName = "主播" + uid;
        u.reserve1 = artist;
        u.credits = credits;
        HostData.users.put(uid, u);
    }

    /**
     * Every profile gets the same guild name and last live time. roomIdLong 0 makes the room id
     * come from HostData.channelIds.
     */
    private static void profile(long uid, int userType, long roomIdLong) {
        EntUserInfo p = new EntUserInfo();
        p.uid = uid;
        p.userType = userType;
        p.roomIdLong = roomIdLong;
        p.signOwYY = "星光公会";
        p.lastLiveTime = "2026-12-11 21:30";
        HostData.profiles.put(uid, p);
    }

    /** Opens /User/View for the anchor, waits for the encyclopedia reply and returns the documents tab. */
    private <T extends AnchorDocumentFragment> T open(long anchor, Class<T> cls) throws Exception {
        page = TestHost.open(ARouter.getInstance().build("/User/View").withLong("extra_anchor_uid", anchor));
        // The documents fragment sits in the page fragment's child fragment manager, not in the
        // activity's.
        Fragment host = page.getSupportFragmentManager().findFragmentByTag("NewPersonPageFragment");
        T doc = null;
        // The last matching fragment wins. If none matches, doc stays null and getView throws a
        // NullPointerException.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) doc = cls.cast(f);
        }
        root = doc.getView();
        // Continues while the encyclopedia block is visible and its text still empty; stops when a
        // failure hides it or a success fills it, or after 250 rounds of 20 ms. Each round idles
        // the looper so a reply posted to the main thread is applied.
        for (int i = 0; i < 250 && !gone(R.id.baike_layout) && text(R.id.baike_txt).isEmpty(); i++) {
            Thread.sleep(20);
            TestHost.idle();
        }
        return doc;
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private boolean gone(int id) {
        return root.findViewById(id).getVisibility() == View.GONE;
    }

    @Test
    public void documentsTabShowsTheAnchorsData() throws Exception {
        user(1001, "小星", 5200);
        profile(1001, 1, 0);
        // roomIdLong is 0, so the room id shows the second element, 8888.
        HostData.channelIds.put(1001L, new long[]{123456, 8888});
        // Ten labels are seeded, but the adapter shows 8, laid out in 4 columns.
        HostData.labels.put(1001L, Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"));
        HostData.vipLevels.put(1001L, 2);
        HostData.entLevels.put(1001L, 12);
        baike.put("anchorUid=1001", String.format(OK, 1001));
        open(1001, AnchorDocumentFragment.class);

        assertEquals("主播1001", text(R.id.nick_name_tv));
        assertEquals("小星", text(R.id.artist_name_tv));
        assertEquals("90001", text(R.id.yyId));
        assertEquals("144级", text(R.id.level));
        assertNotNull(((ImageView) root.findViewById(R.id.level_img)).getDrawable());
        assertEquals("5200", text(R.id.score));
        // Seen by another viewer (1002), this row shows the VIP level, " VIP2", instead of hours
        // to the next level.
        assertEquals(" VIP2", text(R.id.up_grade_time));
        assertEquals("8888", text(R.id.room_id));
        assertEquals("星光公会", text(R.id.sign_channel));
        assertEquals("2026-12-11 21:30", text(R.id.tv_last_live_time));
        RecyclerView labels = root.findViewById(R.id.label_recyclerview);
        assertEquals(8, labels.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) labels.getLayoutManager()).getSpanCount());
        assertFalse(gone(R.id.baike_layout));
        // The encyclopedia text is shown with eight leading spaces.
        assertEquals("        百科", text(R.id.baike_txt));
        root.findViewById(R.id.baike_more).performClick();
        assertEquals(UriProvider.ANCHOR_BAIKE_URL + "90001", NavigationUtils.lastWebUrl);
    }

    @Test
    public void ownPageShowsHoursToUpgradeAndNoLabelHint() throws Exception {
        // Restarts TestHost with the anchor as viewer, replacing setUp's 1002, so this is the
        // anchor's own page.
        TestHost.start(1001);
        // Credits of 6 show "5级" with the hint " (升级还需2小时)". The empty artist name hides its row,
        // and the non-zero roomIdLong 777 is shown as is.
        user(1001, "", 6);
        profile(1001, 1, 777);
        open(1001, AnchorDocumentFragment.class);

        assertEquals("5级", text(R.id.level));
        assertEquals(" (升级还需2小时)", text(R.id.up_grade_time));
        assertTrue(gone(R.id.artist_name_layout));
        assertEquals("777", text(R.id.room_id));
        assertTrue(gone(R.id.label_recyclerview));
        assertFalse(gone(R.id.no_label_tv));
        // A reply with no data array leaves the tab receiving later replies.
        RxBus.getDefault().post(new IAnchorTagClient_onAnchorLabelResponse_EventArgs(0, 1001, null));
        // A one-item label array shows the list with exactly one item.
        RxBus.getDefault().post(new IAnchorTagClient_onAnchorLabelResponse_EventArgs(0, 1001, new JSONArray(Arrays.asList("甜美"))));
        assertEquals(1, ((RecyclerView) root.findViewById(R.id.label_recyclerview)).getAdapter().getItemCount());
        // On the own page the remark row stays hidden.
        assertTrue(gone(R.id.layout_mark));
        // Tapping the upgrade hint shows a dialog titled "积分提醒".
        root.findViewById(R.id.up_grade_time).performClick();
        assertEquals("积分提醒", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void encyclopediaHiddenForFailedReplies() throws Exception {
        // Three failures: uid 1006 gets result 1, uid 1008 gets a body that is not JSON, and uid
        // 1009 has no entry, so it gets a 500. Each hides the encyclopedia but keeps the profile
        // section.
        baike.put("anchorUid=1006", "{\"result\":1,\"uid\":1006,\"flag\":true,\"baike\":\"x\"}");
        baike.put("anchorUid=1008", "oops");
        for (long uid : new long[]{1006, 1008, 1009}) {
            user(uid, "", 0);
            open(uid, AnchorDocumentFragment.class);
            assertTrue(uid + "", gone(R.id.baike_layout));
            assertEquals("", text(R.id.baike_txt));
            assertFalse(gone(R.id.profile_layout));
        }
    }

    @Test
    public void nobleIconByType() throws Exception {
        open(1001, AnchorDocumentFragment.class);
        ImageView noble = root.findViewById(R.id.noble);
        // Each pair is {noble type, expected resource}. 0 means the icon is hidden; -1 means it is
        // visible but its drawable is not checked.
        int[][] cases = {{0, 0}, {5, android.R.drawable.star_big_on}, {1000, 0},
                {1001, R.drawable.icon_noble_fu_57}, {1002, R.drawable.icon_noble_qi_57}, {1003, -1}};
        for (int[] c : cases) {
            RxBus.getDefault().post(new IEntIdentityClient_onNNobleInfoNotify_EventArgs(1001, c[0]));
            TestHost.idle();
            // The icon must be hidden exactly when the expected resource is 0.
            assertEquals(c[0] + "", c[1] == 0, noble.getVisibility() == View.GONE);
            if (c[1] > 0) assertEquals(c[1], shadowOf(noble.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void remarkRowOnlyForFriendsAndEditedThroughTheInput() throws Exception {
        // Anchor 1004 is not a friend of viewer 1002, so the remark row is hidden; the label
        // section is hidden too.
        profile(1004, 0, 0);
        open(1004, AnchorDocumentFragment.class);
        assertTrue(gone(R.id.layout_mark));
        assertTrue(gone(R.id.label_layout));

        // The friends map is keyed by viewer and maps friend uid to remark text. Map.of is
        // immutable, so it is wrapped in a HashMap.
        HostData.friends.put(1002L, new HashMap<>(Map.of(1001L, "小星星")));
        open(1001, AnchorDocumentFragment.class);
        assertFalse(gone(R.id.layout_mark));
        assertEquals("小星星", text(R.id.tv_mark_text));
        root.findViewById(R.id.tv_mark_text).performClick();
        // Tapping the remark starts InputTextActivity for a result, limited to 20 characters on
        // one line and carrying the anchor uid.
        Intent input = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(InputTextActivity.class.getName(), input.getComponent().getClassName());
        assertEquals("ADDREMARKS", input.getStringExtra("key_set_only_sign"));
        assertEquals(20, input.getIntExtra("key_set_max_text_num", 0));
        assertEquals(1, input.getIntExtra("key_set_lines", 0));
        assertEquals(1001, input.getLongExtra("key_anchor_uid", 0));
        // A result with code 5 carrying "新备注" replaces the shown remark.
        shadowOf(page).receiveResult(input, 5, new Intent().putExtra("result_input_text", "新备注"));
        assertEquals("新备注", text(R.id.tv_mark_text));

        // A blacklist event with second value 1 and a friend deletion for another uid (1003) both
        // leave the row visible.
        RxBus.getDefault().post(new AddToBlackListEventArgs(1001, 1));
        RxBus.getDefault().post(new DeleteFriendEventArgs(1003));
        TestHost.idle();
        assertFalse(gone(R.id.layout_mark));
        // The same blacklist event with second value 200 hides the row.
        RxBus.getDefault().post(new AddToBlackListEventArgs(1001, 200));
        TestHost.idle();
        assertTrue(gone(R.id.layout_mark));
        // Reopens the page, then a deletion event for 1001 itself hides the row.
        open(1001, AnchorDocumentFragment.class);
        RxBus.getDefault().post(new DeleteFriendEventArgs(1001));
        TestHost.idle();
        assertTrue(gone(R.id.layout_mark));
    }

    @Test
    public void vivoVariantHidesItsSixSections() throws Exception {
        // Under ANCHORVIVO the documents tab is VivoAnchorDocumentFragment. The six listed
        // sections are hidden, with the resource entry name as the failure message, while the
        // artist name is still shown.
        Spdt.setFlavor(new ANCHORVIVO());
        user(1001, "小星", 5200);
        open(1001, VivoAnchorDocumentFragment.class);
        for (int id : new int[]{R.id.label_layout, R.id.sign_channel_layout, R.id.anchor_document_level,
                R.id.anchor_document_score, R.id.noble_layout, R.id.anchor_document_ent_level}) {
            assertTrue(root.getResources().getResourceEntryName(id), gone(id));
        }
        assertEquals("小星", text(R.id.artist_name_tv));
    }
}
