/*
 * Shows one anchor's works in a two-column staggered grid with paged loading. onViewCreated binds
 * the bus events and requests the first page. Each page comes back through onGetAnchorWorks, which
 * drops flagged replays and appends the rest to the adapter. onGetNoData, or an empty adapter on
 * resume, shows the empty background instead. Load-more at the bottom requests further pages until
 * a page carries the end flag, a deletion event removes the matching replay, and events are
 * unbound in onDestroyView.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.anchor;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.plugin.main.events.IAnchorWorksClient_onGetAnchorWorks_EventArgs;
import com.yy.mobile.plugin.main.events.IAnchorWorksClient_onGetNoData_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.ui.utils.DensityUtil;
import com.yy.mobile.util.OnVisibleChangeFragment;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.onepiece.ScrollableContainer;
import com.yymobile.core.profile.IAnchorWorksCore;
import com.yymobile.core.profile.NoMoreWorksInfo;
import com.yymobile.core.profile.RePlayWorksInfo;
import com.yymobile.core.profile.WorksInfo;
import com.yymobile.core.statistic.IHiidoStatisticNewCore;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class AnchorWorksFragment extends OnVisibleChangeFragment implements ScrollableContainer {
    public final static String BUNDLE_ANCHOR_UID = "extra_anchor_uid";
    private static final String TAG = "AnchorWorksFragment";

    /**
     * Anchor whose works are shown; every incoming result is compared against it, so results for
     * other anchors are ignored.
     */
    @Autowired(name = BUNDLE_ANCHOR_UID)
    long anchorUid = 0;

    /**
     * Passed unchanged to the adapter when initRefreshLayout builds it.
     */
    @Autowired(name = "IsShopPagerPopupComponent")
    boolean isShopPagerPopupComponent = false;

    RecyclerView mRecyclerView;
    RelativeLayout mAnchorworksBg;
    SmartRefreshLayout mRefreshLayout;
    /*是否拉到最后一页*/
    private boolean mIsLastPage = false;
    private AnchorWorksAdapter mAdapter;
    private EventBinder mAnchorWorksFragmentSniperEventBinder;

    /**
     * Stores the anchor id under BUNDLE_ANCHOR_UID, the same key that the routing injection reads.
     */
    public static AnchorWorksFragment newInstance(long anchorId) {
        AnchorWorksFragment fragment = new AnchorWorksFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_ANCHOR_UID, anchorId);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.anchorworksList);
        mAnchorworksBg = view.findViewById(R.id.anchorworks_bg);
        mRefreshLayout = view.findViewById(R.id.anchorworksRefreshLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An adapter that exists but holds nothing means no works are shown, so the empty
        // background is restored. Before initRefreshLayout has built the adapter, it is null and
        // this step is skipped.
        if (mAdapter != null && mAdapter.getData().size() <= 0) {
            showNoData(anchorUid);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MLog.info(TAG, "onPause");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setParentFragmentVisible(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_anchorworks_stagger_list, null);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The binder is created once per fragment but bound on every view creation. Binding comes
        // before the request below, so the handlers are already subscribed when the reply is
        // posted.
        if (mAnchorWorksFragmentSniperEventBinder == null) {
            mAnchorWorksFragmentSniperEventBinder = new AnchorWorksFragment$$EventBinder();
        }
        mAnchorWorksFragmentSniperEventBinder.bindEvent(this);
        super.onViewCreated(view, savedInstanceState);
        initRefreshLayout();
        /**拉去数据 */
        CoreManager.getCore(IAnchorWorksCore.class).requestAnchorWorks(anchorUid);
    }

    private void initRefreshLayout() {
        MLog.info(TAG, "initRefreshLayout");
        Context context = getActivity();
        // Without an activity, the adapter and listeners are not set up and mAdapter stays null.
        if (context == null) {
            return;
        }

        mAdapter = new AnchorWorksAdapter(context, anchorUid, false, isShopPagerPopupComponent);

        // Pull-to-refresh is off; only load-more at the bottom is used, and each load-more asks
        // the core for this anchor's next page.
        mRefreshLayout.setEnableRefresh(false);

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                CoreManager.getCore(IAnchorWorksCore.class).requestAnchorWorksNextPage(anchorUid);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        // Two vertical columns; WorkItemDecoration splits the spacing by position parity to match.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addItemDecoration(new WorkItemDecoration(context));
    }

    @BusEvent(busName = "plugin_pluginunionmain", busType = 1)
    public void onGetAnchorWorks(IAnchorWorksClient_onGetAnchorWorks_EventArgs busEventArgs) {
        MLog.info(TAG, "onGetAnchorWorks mIsLastPage:" + mIsLastPage);

        long anchorId = busEventArgs.getAnchorId();
        // Once the end-flagged page has been shown, later pages are dropped, and so are pages for
        // any other anchor.
        if (mIsLastPage || anchorId != anchorUid) {
            return;
        }
        List<WorksInfo> works = busEventArgs.getWorks();
        // Items are removed from the event's own list, so the filtered list is what gets added
        // below.
        Iterator<WorksInfo> iterator = works.iterator();
        while (iterator.hasNext()) {
            WorksInfo next = iterator.next();

            if (next instanceof RePlayWorksInfo) {
                RePlayWorksInfo worksInfo = (RePlayWorksInfo) next;
                // Replays without a storeReason are kept.
                if (worksInfo.storeReason == null) {
                    continue;
                }
                // storeReason is parsed as a decimal number and tested for bit 8 (256), then bit
                // 10 (1024). For example, "1280" is 1024 plus 256 and is removed by the first
                // test, while "512" has neither bit and stays.
                Integer storeReasonTmp = Integer.valueOf(worksInfo.storeReason);

                /**
                 * 去除 storeReason 含 0x100 标志位的数据
                 */
                if (worksInfo.storeReason != null && (storeReasonTmp & 0x1 << 8) == (0x1 << 8)) {
                    iterator.remove();
                }
                /**
                 * 去除 storeReason 含 0x400 标志位的数据
                 */
                else if (worksInfo.storeReason != null && (storeReasonTmp & (0x1 << 10)) == (0x1 << 10)) {
                    iterator.remove();
                }
            }

        }

        // Load-more is finished before the empty check, so the footer stops loading even when the
        // page adds nothing.
        mRefreshLayout.finishLoadmore();

        int endFlag = busEventArgs.getEndflag();
        MLog.info(TAG, "onGetAnchorWorks endFlag:" + endFlag);

        /**加载到view先*/
        MLog.error(TAG, "works的值为：" + works.size());
        // A page left empty by filtering returns here, leaving mIsLastPage and load-more as they
        // were.
        if (works.size() <= 0) {
            return;
        }
        mAnchorworksBg.setVisibility(View.GONE);

        // An end flag of 1 marks the last page: load-more is turned off, and a NoMoreWorksInfo
        // item is appended after the works as the final entry.
        mIsLastPage = endFlag == 1;
        mRefreshLayout.setEnableLoadmore(!mIsLastPage);
        mAdapter.addData(works);
        if (mIsLastPage) {
            mAdapter.addData(NoMoreWorksInfo.INSTANCE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @BusEvent(busName = "plugin_pluginunionmain", busType = 1)
    public void onGetNoData(IAnchorWorksClient_onGetNoData_EventArgs busEventArgs) {
        long anchorId = busEventArgs.getAnchorId();
        showNoData(anchorId);
    }

    public void showNoData(long anchorId) {
        // Reached both from the no-data event and from onResume; an id for a different anchor is
        // ignored.
        if (anchorId != anchorUid) {
            return;
        }
        /**显示无数据图*/
        mAnchorworksBg.setVisibility(View.VISIBLE);
        // Load-more is disabled and the adapter emptied, so only the background remains.
        mRefreshLayout.setEnableLoadmore(false);
        mAdapter.clearData();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Handled synchronously on the default bus; removes the first shown replay whose liveId equals
     * the deleted program id.
     */
    @BusEvent(sync = true)
    public void onDeleteMobileLiveReplaySuccess(IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs busEventArgs) {
        String progamId = busEventArgs.getProgamId();
        // An empty id, or an adapter that has not been built yet, leaves nothing to match.
        if (progamId == null || progamId.isEmpty() || mAdapter == null) {
            return;
        }
        List<WorksInfo> replayVideoEntityList = mAdapter.getData();
        Iterator<WorksInfo> it = replayVideoEntityList.iterator();
        while (it.hasNext()) {
            WorksInfo bean = it.next();
            // Only items with worksType "0" are checked for a liveId match, and the loop stops
            // after the first removal.
            if (!bean.worksType.equals("0")) {
                continue;
            }
            if (bean instanceof RePlayWorksInfo) {
                RePlayWorksInfo rePlayWorksInfo = (RePlayWorksInfo) bean;
                if (progamId.equals(rePlayWorksInfo.liveId)) {
                    it.remove();
                    break;
                }
            }
        }
        // The list is refreshed even when nothing matched.
        mAdapter.notifyDataSetChanged();
    }

    public View getScrollableView() {
        return mRecyclerView;
    }

    /**
     * Adds a 3dp gap below every item and splits the horizontal gap by position parity. Even
     * positions get the full 3dp on the left and half of it on the right; odd positions get the
     * mirror of that.
     */
    private static class WorkItemDecoration extends RecyclerView.ItemDecoration {

        private final int dp3;
        private final int dp1point5;

        private WorkItemDecoration(@NonNull Context context) {
            dp3 = (int) DensityUtil.dip2px(context, 3.0f);
            // If dp3 converts to 9 px, dp1point5 is 4 px, because integer division drops the half.
            dp1point5 = dp3 / 2;
        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
            if (pos % 2 == 0) {
                outRect.set(dp3, 0, dp1point5, dp3);
            } else {
                outRect.set(dp1point5, 0, dp3, dp3);
            }
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        // Sends a fixed statistic event the first time the fragment becomes visible.
        IHiidoStatisticNewCore iHiidoStatisticNewCore = CoreManager.getCore(IHiidoStatisticNewCore.class);
        iHiidoStatisticNewCore.sendEventStatistic("52501", "0016");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The binder is only unbound, not cleared, so the next onViewCreated rebinds the same
        // instance.
        if (mAnchorWorksFragmentSniperEventBinder != null) {
            mAnchorWorksFragmentSniperEventBinder.unBindEvent();
        }
    }
}
