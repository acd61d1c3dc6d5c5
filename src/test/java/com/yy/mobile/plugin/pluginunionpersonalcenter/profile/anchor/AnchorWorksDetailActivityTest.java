/*
 * Robolectric tests for the works detail page that the router opens at "/User/AnchorWork" with an
 * anchor uid and category "1024". open resets the static recorders, sets a page size of 2 and
 * stores the given works under uid 1001, then keeps the pull-to-refresh grid and its inner list.
 * The inner list's adapter is a HeaderViewListAdapter, so helpers unwrap it for the item count and
 * read the footer from its last position. Works are built with replay from
 * AnchorWorksFragmentTest.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.anchor;

import static com.yy.mobile.plugin.pluginunionpersonalcenter.profile.anchor.AnchorWorksFragmentTest.replay;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshStaggeredGridView;
import com.handmark.pulltorefresh.library.extras_view.StaggeredGridView;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.plugin.pluginunionpersonalcenter.TestHost;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.NetworkUtils;
import com.yymobile.core.CoreManager;
import com.yymobile.core.HostData;
import com.yymobile.core.mobilelive.IMobileLiveCore;
import com.yymobile.core.profile.RePlayMergeWorksInfo;
import com.yymobile.core.profile.RePlayWorksInfo;
import com.yymobile.core.profile.WorksInfo;
import com.yymobile.core.statistic.HostStatisticCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The works detail page /User/AnchorWork. */
@RunWith(RobolectricTestRunner.class)
public class AnchorWorksDetailActivityTest {
    private AnchorWorksDetailActivity a;
    private PullToRefreshStaggeredGridView grid;
    private StaggeredGridView list;

    private void open(long anchor, WorksInfo... works) {
        TestHost.start(1001);
        HostStatisticCore.sent.clear();
        NavigationUtils.lastReplayLiveId = null;
        // With a page size of 2 the first load shows two items, and each pull asks for more.
        HostData.pageSize = 2;
        // Works are always stored under uid 1001 whatever anchor is opened, so open(1005) finds
        // none.
        HostData.works.put(1001L, new ArrayList<>(Arrays.asList(works)));
        a = TestHost.open(ARouter.getInstance().build("/User/AnchorWork").withLong("anchor_uid", anchor).withString("category", "1024"));
        grid = a.findViewById(R.id.staggered_grid_view);
        list = grid.getRefreshableView();
    }

    private DetailAnchorWorksAdapter adapter() {
        // Unwraps the header/footer wrapper to reach the page's own adapter and its data.
        return (DetailAnchorWorksAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private int footer() {
        ListAdapter ad = list.getAdapter();
        // The footer is the wrapper's last position; its footer_text visibility shows whether the
        // end of the data was reached.
        return ad.getView(ad.getCount() - 1, null, list).findViewById(R.id.footer_text).getVisibility();
    }

    private int noData() {
        return a.findViewById(R.id.rl_no_data).getVisibility();
    }

    @Test
    public void pagesOnPullUntilNoMore() {
        // Four works with page size 2: two are shown first and three after one pull. The footer
        // then becomes visible and pulling is disabled. Category 1024 gives the title "吃货脸萌".
        open(1001, replay("a", "1001", "1024"), replay("x", "1001", "0"), replay("b", "1001", "1280"), replay("c", "1001", "1024"));
        assertEquals("吃货脸萌", ((SimpleTitleBar) a.findViewById(R.id.title_bar)).getCenterTitleTextView().getText().toString());
        assertEquals(2, adapter().getCount());
        assertEquals(View.GONE, footer());
        assertEquals(View.GONE, noData());
        assertEquals(Mode.PULL_FROM_END, grid.getMode());
        // The mode is PULL_FROM_END, so setRefreshing loads the next page.
        grid.setRefreshing();
        TestHost.idle();
        assertEquals(3, adapter().getCount());
        assertFalse(grid.isRefreshing());
        assertEquals(View.VISIBLE, footer());
        assertEquals(Mode.DISABLED, grid.getMode());
    }

    @Test
    public void noDataShowsEmptyView() {
        // With no works the empty view shows and pulling is disabled from the start.
        open(1005);
        assertEquals(View.VISIBLE, noData());
        assertEquals(Mode.DISABLED, grid.getMode());
    }

    @Test
    public void deletionRemovesReplayAndLastOneShowsEmptyView() {
        open(1001, replay("a", "1001", "1024"), replay("b", "1001", "1024"));
        IMobileLiveCore live = (IMobileLiveCore) CoreManager.getCore(IMobileLiveCore.class);
        // Deleting through the live core removes the matching replay from the adapter. Deleting
        // the last one shows the empty view and hides the footer.
        live.deleteMobileLiveReplay("a");
        TestHost.idle();
        assertEquals("b", ((RePlayWorksInfo) adapter().getData().get(0)).liveId);
        assertEquals(1, adapter().getCount());
        assertEquals(View.GONE, noData());
        live.deleteMobileLiveReplay("b");
        TestHost.idle();
        assertEquals(0, adapter().getCount());
        assertEquals(View.VISIBLE, noData());
        assertEquals(View.GONE, footer());
    }

    @Test
    public void tapOpensReplayOnlyForNumericUid() {
        open(1001, replay("a", "1001", "1024"), replay("b", "anchor", "1024"));
        // Position 1 has the non-numeric uid "anchor": the tap records one statistic but opens no
        // replay. Position 0 opens replay "a" for uid 1001.
        list.performItemClick(null, 1, 0);
        assertNull(NavigationUtils.lastReplayLiveId);
        assertEquals(Arrays.asList("52504/0004"), HostStatisticCore.sent);
        list.performItemClick(null, 0, 0);
        assertEquals("a", NavigationUtils.lastReplayLiveId);
        assertEquals(1001, NavigationUtils.lastReplayUid);
    }

    @Test
    public void offlinePullOnlyEndsSpinner() {
        open(1001, replay("a", "1001", "1024"), replay("b", "1001", "1024"), replay("c", "1001", "1024"));
        // Offline, a pull only shows the spinner; it stops within 300 ms of looper time and the
        // count stays at 2.
        NetworkUtils.setNetworkAvailable(false);
        grid.setRefreshing();
        assertTrue(grid.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(grid.isRefreshing());
        assertEquals(2, adapter().getCount());
    }

    @Test
    public void labelAndScoreRules() {
        open(1001);
        RePlayWorksInfo vr = replay("v", "1001", null);
        // A replay with vr "1" is labelled "VR回放" whatever its category.
        vr.vr = "1";
        // Category to label: "256" gives "陪我", "1024" gives "吃货脸萌", and both "512" and the empty
        // string give "回放".
        String[][] cases = {{"256", "陪我"}, {"1024", "吃货脸萌"}, {"512", "回放"}, {"", "回放"}};
        // Built directly on the activity, apart from the grid, so setData can be tried with any
        // list.
        DetailAnchorWorksAdapter ad = new DetailAnchorWorksAdapter(a);
        for (String[] c : cases) {
            ad.setData(Arrays.asList(replay("r", "1001", c[0]), vr));
            assertEquals(c[1], text(ad, 0, R.id.video_label_right));
            assertEquals("VR回放", text(ad, 1, R.id.video_label_right));
        }
        // storeReason "1024" shows "最高分 98", and "1536" shows no score.
        String[][] scores = {{"1024", "最高分 98"}, {"1536", ""}};
        for (String[] c : scores) {
            RePlayMergeWorksInfo m = new RePlayMergeWorksInfo();
            m.storeReason = c[0];
            m.maxScore = "98";
            ad.setData(Arrays.<WorksInfo>asList(m));
            assertEquals(c[1], text(ad, 0, R.id.tv_score));
        }
    }

    private String text(DetailAnchorWorksAdapter ad, int pos, int id) {
        return ((TextView) ad.getView(pos, null, list).findViewById(id)).getText().toString();
    }
}
