/*
 * Tests the works tab that the /User/View route opens for anchor 1001. Each test seeds HostData
 * with a page size and a list of works, opens the page as a given logged-in user, and finds the
 * AnchorWorksFragment among the child fragments of NewPersonPageFragment. It then checks what the
 * tab's adapter holds: the first page, pages added by load-more until a footer ends the list, the
 * empty background, and a replay deleted through IMobileLiveCore.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.anchor;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.plugin.pluginunionpersonalcenter.TestHost;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.NewPersonPageActivity;
import com.yymobile.core.CoreManager;
import com.yymobile.core.HostData;
import com.yymobile.core.mobilelive.IMobileLiveCore;
import com.yymobile.core.profile.RePlayWorksInfo;
import com.yymobile.core.profile.SmallVideoWorksInfo;
import com.yymobile.core.profile.WorksInfo;
import com.yymobile.core.statistic.HostStatisticCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The works tab of /User/View. */
@RunWith(RobolectricTestRunner.class)
public class AnchorWorksFragmentTest {
    /**
     * Activity opened by the last call to open, kept so a test can reach views outside the
     * fragment, such as the pager.
     */
    private NewPersonPageActivity page;

    /**
     * Builds a replay work whose title is "t" plus the id; reason is stored as given, so it may be
     * null.
     */
    static RePlayWorksInfo replay(String id, String uid, String reason) {
        RePlayWorksInfo r = new RePlayWorksInfo();
        r.liveId = id;
        r.uid = uid;
        r.title = "t" + id;
        r.storeReason = reason;
        return r;
    }

    /**
     * The order matters: TestHost.start runs first, then the sent statistics are cleared and the
     * data is seeded, and only then does the page open so the tab reads this data on its first
     * load. login is the viewer's uid while the anchor is always 1001, so login 1001 views the
     * anchor's own page. Throws AssertionError if no child fragment is an AnchorWorksFragment.
     */
    private AnchorWorksFragment open(long login, int pageSize, WorksInfo... works) {
        TestHost.start(login);
        HostStatisticCore.sent.clear();
        HostData.pageSize = pageSize;
        // Arrays.asList gives a fixed-size list; the ArrayList copy lets the stored works be
        // changed later.
        HostData.works.put(1001L, new ArrayList<>(Arrays.asList(works)));
        page = TestHost.open(ARouter.getInstance().build("/User/View").withLong("extra_anchor_uid", 1001));
        Fragment host = page.getSupportFragmentManager().findFragmentByTag("NewPersonPageFragment");
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof AnchorWorksFragment) return (AnchorWorksFragment) f;
        }
        throw new AssertionError("no works tab");
    }

    private static AnchorWorksAdapter adapter(AnchorWorksFragment f) {
        return (AnchorWorksAdapter) f.mRecyclerView.getAdapter();
    }

    private static List<String> shown(AnchorWorksFragment f) {
        List<String> ids = new ArrayList<>();
        // Maps each adapter entry to its liveId, or to "v" for any work that is not a replay (such
        // as SmallVideoWorksInfo), so the list can be compared as plain strings.
        for (WorksInfo w : adapter(f).getData()) ids.add(w instanceof RePlayWorksInfo ? ((RePlayWorksInfo) w).liveId : "v");
        return ids;
    }

    @Test
    public void firstPageLeavesOutStoreReason256And1024() {
        // Six replays with page size 5: the first page holds a, b, d, e and f. b (256) and d
        // (1024) are dropped, which leaves a, e, f, and g belongs to the second page. A null
        // reason is kept like "0" or "512".
        AnchorWorksFragment f = open(1002, 5, replay("a", "1001", "0"), replay("b", "1001", "256"),
                replay("d", "1001", "1024"), replay("e", "1001", "512"),
                replay("f", "1001", null), replay("g", "1001", "0"));
        assertEquals(1001, f.anchorUid);
        assertEquals(Arrays.asList("a", "e", "f"), shown(f));
        assertEquals(3, adapter(f).getItemCount());
        // The list is not empty, so the empty background stays hidden.
        assertEquals(View.GONE, f.mAnchorworksBg.getVisibility());
        ViewPager pager = page.findViewById(R.id.vp_person_page);
        // Leaving the works tab and coming back, then idling, must still leave exactly one
        // "52501/0016" in the sent statistics.
        pager.setCurrentItem(1);
        pager.setCurrentItem(0);
        TestHost.idle();
        assertEquals(1, Collections.frequency(HostStatisticCore.sent, "52501/0016"));
    }

    @Test
    public void loadMoreUntilEndFlagThenNoMoreItem() {
        // Page size 2 over five works gives the pages [a, b], [c, small video] and [d].
        AnchorWorksFragment f = open(1002, 2, replay("a", "1001", "0"), replay("b", "1001", "0"),
                replay("c", "1001", "0"), new SmallVideoWorksInfo(), replay("d", "1001", "0"));
        assertEquals(Arrays.asList("a", "b"), shown(f));
        assertTrue(f.mRefreshLayout.autoLoadmore());
        TestHost.idle();
        assertEquals(Arrays.asList("a", "b", "c", "v"), shown(f));
        // The count equals the four works, so no footer has been added yet.
        assertEquals(4, adapter(f).getItemCount());
        assertTrue(f.mRefreshLayout.autoLoadmore());
        TestHost.idle();
        assertEquals(Arrays.asList("a", "b", "c", "v", "d"), shown(f));
        // Six items: five works plus a footer at position 5, built from view type 5 with a
        // footer_text view. After it, autoLoadmore returns false.
        assertEquals(6, adapter(f).getItemCount());
        assertNotNull(adapter(f).onCreateViewHolder(f.mRecyclerView, adapter(f).getItemViewType(5))
                .itemView.findViewById(R.id.footer_text));
        assertFalse(f.mRefreshLayout.autoLoadmore());
    }

    @Test
    public void anchorWithoutWorksShowsEmptyBackground() {
        // No works at all: the background shows, the adapter is empty and load-more is refused.
        AnchorWorksFragment f = open(1002, 10);
        assertEquals(View.VISIBLE, f.mAnchorworksBg.getVisibility());
        assertEquals(0, adapter(f).getItemCount());
        assertFalse(f.mRefreshLayout.autoLoadmore());
    }

    @Test
    public void deletedReplayDisappears() {
        // Logged in as 1001, the anchor whose replay is deleted.
        AnchorWorksFragment f = open(1001, 10, replay("a", "1001", "0"), replay("b", "1001", "0"));
        ((IMobileLiveCore) CoreManager.getCore(IMobileLiveCore.class)).deleteMobileLiveReplay("a");
        // Lets the deletion reach the fragment before the list is read.
        TestHost.idle();
        assertEquals(Collections.singletonList("b"), shown(f));
    }
}
