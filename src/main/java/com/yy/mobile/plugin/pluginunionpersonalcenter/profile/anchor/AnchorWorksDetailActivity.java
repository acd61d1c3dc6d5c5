/*
 * Shows one anchor's replay works for one category in a paged staggered grid. onCreate builds the
 * views, asks IAnchorWorksCore for the first page using anchorUid and the parsed category, and
 * then binds the event binder; the results come back through the bus handlers. A success event
 * passes the page to the adapter and switches the grid to pull-from-end, so reaching the bottom
 * requests the next page until a page reports no more. A no-data event shows the empty view, and a
 * delete event removes the matching replay. mIsLastPage and the grid mode are the state shared
 * between the refresh listener and these handlers.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.anchor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshStaggeredGridView;
import com.handmark.pulltorefresh.library.extras_view.StaggeredGridView;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.StringUtils;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.mobilelive.ILivePluginCore;
import com.yymobile.core.mobilelive.MobileLiveConstant;
import com.yymobile.core.profile.IAnchorWorksCore;
import com.yymobile.core.profile.RePlayMergeWorksInfo;
import com.yymobile.core.profile.RePlayWorksInfo;
import com.yymobile.core.profile.RequestAnchorRePlayWorksNoDataEvent;
import com.yymobile.core.profile.RequestAnchorRePlayWorksSuccessEvent;
import com.yymobile.core.profile.WorksInfo;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.util.Iterator;
import java.util.List;

/**
 * 主播作品详情页
 */
@Route(path = "/User/AnchorWork")
public class AnchorWorksDetailActivity extends BaseActivity {
    private static final String TAG = "AnchorWorksDetailActivity";
    /**
     * Filled from the anchor_uid extra by the generated injector, which keeps 0 when the extra is
     * absent.
     */
    @Autowired(name = "anchor_uid")
    long anchorUid = 0;

    /**
     * Kept as a string: it is parsed with StringUtils.safeParseInt for each works request and
     * passed unchanged to getWorksTypeString for the title.
     */
    @Autowired(name = "category")
    String category;

    private SimpleTitleBar mTitleBar;
    private PullToRefreshStaggeredGridView mStaggerGridView;
    private StaggeredGridView staggeredGridView;
    private RelativeLayout mRlNoData;
    private DetailAnchorWorksAdapter mAnchorWorksAdapter;
    private View mFootView;
    private TextView mFooterText;
    private EndlessListScrollListener mEndlessListScrollListener;
    /**
     * Set once a success event reports no more pages and never cleared here; the refresh listener
     * reads it to stop the spinner at once.
     */
    private boolean mIsLastPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anchor_works_detail);
        initTitleBar();
        // 网格控件
        mStaggerGridView = findViewById(R.id.staggered_grid_view);
        // 没有数据提示
        mRlNoData = findViewById(R.id.rl_no_data);
        mAnchorWorksAdapter = new DetailAnchorWorksAdapter(this, true);
        // 不允许下拉刷新操作
        mStaggerGridView.setMode(PullToRefreshBase.Mode.DISABLED);
        initStaggeredGrid();
        mStaggerGridView.setAdapter(mAnchorWorksAdapter);
        CoreManager.getCore(IAnchorWorksCore.class).requestAnchorRePlayWorks(anchorUid, StringUtils.safeParseInt(category));
        if (mAnchorWorksDetailActivitySniperEventBinder == null) {
            mAnchorWorksDetailActivitySniperEventBinder = new AnchorWorksDetailActivity$$EventBinder();
        }
        // The binder is created only if absent and is reused, and bindEvent ignores repeat calls,
        // so the handlers below are subscribed once.
        mAnchorWorksDetailActivitySniperEventBinder.bindEvent(this);
    }

    private void initTitleBar() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitlte(RePlayMergeWorksInfo.getWorksTypeString(category));
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 处理刷新完成
     */
    private Runnable fixCompleteRefreshMsg = new Runnable() {
        @Override
        public void run() {
            // Ends the pull-to-refresh spinner and, when a scroll listener is set, marks its load
            // as finished so that another load may start.
            if (mStaggerGridView != null) {
                mStaggerGridView.onRefreshComplete();
            }
            if (mEndlessListScrollListener != null) {
                // 当前这个刷新没有进行中，可以立即启动下一次的刷新
                mEndlessListScrollListener.onLoadComplete();
            }
        }
    };

    private void initStaggeredGrid() {
        // 加载更多view
        initFootView();
        mStaggerGridView.getRefreshableView().addFooterView(mFootView);
        // The footer text stays hidden until a page reports no more data; from then on it marks
        // the end of the list.
        mFooterText.setVisibility(View.GONE);
        // 初始化刷新行为
        mStaggerGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<StaggeredGridView>() {
            @Override
            public void onRefresh(PullToRefreshBase<StaggeredGridView> refreshView) {
                // 加载下一页操作时候判断如果没有网络提示没有网络
                if (!checkNetToast()) {
                    // With no network the spinner is stopped 300 ms later instead of loading;
                    // removing the pending runnable first leaves at most one scheduled, however
                    // often the user pulls.
                    getHandler().removeCallbacks(fixCompleteRefreshMsg);
                    getHandler().postDelayed(fixCompleteRefreshMsg, 300);
                } else {
                    // 加载下一页数据
                    CoreManager.getCore(IAnchorWorksCore.class).requestAnchorRePlayWorksNextPage(anchorUid, StringUtils.safeParseInt(category));
                    // On the last page the spinner is stopped here directly; the next-page request
                    // above is still sent.
                    if (mIsLastPage) { // 最后一页直接刷新结束
                        // 完成刷新
                        mStaggerGridView.onRefreshComplete();
                    }
                }
            }
        });
        staggeredGridView = mStaggerGridView.getRefreshableView();
        staggeredGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or beyond the data size are ignored, so get is never called out of
                // range; with 5 works, position 5 does nothing.
                if (mAnchorWorksAdapter != null && position < mAnchorWorksAdapter.getData().size()) {
                    WorksInfo worksInfo = mAnchorWorksAdapter.getData().get(position);
                    if (worksInfo instanceof RePlayWorksInfo && ICoreManagerBase.getCore(ILivePluginCore.class) != null) {
                        RePlayWorksInfo info = ((RePlayWorksInfo) mAnchorWorksAdapter.getData().get(position));
                        Property property = new Property();
                        property.putString("key1", info.worksType);
                        property.putString("key2", info.liveId);
                        CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(),"52504","0004", property);
                        // Navigation needs the uid as a long, and Long.valueOf throws
                        // NumberFormatException on a non-numeric string; for such works only the
                        // statistic is sent.
                        if (RePlayWorksInfo.strIsNum(info.uid)) {
                            NavigationUtils.toMobileLiveReplayWithTitle(AnchorWorksDetailActivity.this, info.liveId, Long.valueOf(info.uid),
                                    info.videoUrl, info.imageUrl, info.title, MobileLiveConstant.TO_MOBILE_LIVE_REPLAY_PATH_BY_ANCHOR_USER_INFO);
                        }

                    }
                }
            }
        });
    }

    private void initFootView() {
        // The footer is inflated once and then reused, so mFooterText stays bound to the view that
        // was added to the grid.
        if (mFootView == null) {
            mFootView = LayoutInflater.from(this).inflate(R.layout.personal_page_anchor_works_listfoot, null);
            mFooterText = mFootView.findViewById(R.id.footer_text);
        }
    }

    @BusEvent(sync = true)
    public void onRequestAnchorRePlayWorksSuccess(RequestAnchorRePlayWorksSuccessEvent event) {
        List<WorksInfo> works = event.getWorks();
        boolean hasMore = event.isHasMore();
        mRlNoData.setVisibility(View.GONE);
        // Pulling from the end is enabled so that reaching the bottom loads the next page; if this
        // page reports no more, the block below turns it off again. Example: a first page with
        // hasMore false ends with mode DISABLED, mIsLastPage true and the footer text shown.
        mStaggerGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mAnchorWorksAdapter.addData(works);
        mStaggerGridView.onRefreshComplete();
        if (!hasMore) {
            mIsLastPage = true;
            mFooterText.setVisibility(View.VISIBLE);
            mStaggerGridView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    @BusEvent(sync = true)
    public void onRequestAnchorRePlayWorksNoData(RequestAnchorRePlayWorksNoDataEvent event) {
        showNoData();
    }

    private EventBinder mAnchorWorksDetailActivitySniperEventBinder;

    /**
     * Shows the empty view and turns off pulling and the footer text; it is called on a no-data
     * event and when a deletion leaves no works.
     */
    public void showNoData() {
        mRlNoData.setVisibility(View.VISIBLE);
        mStaggerGridView.setMode(PullToRefreshBase.Mode.DISABLED);
        mFooterText.setVisibility(View.GONE);
    }

    @BusEvent(sync = true)
    public void onDeleteMobileLiveReplaySuccess(IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs busEventArgs) {
        String programId = busEventArgs.getProgamId();
        // An empty program id or a missing adapter leaves the list unchanged.
        if (TextUtils.isEmpty(programId) || mAnchorWorksAdapter == null) {
            return;
        }
        List<WorksInfo> replayVideoEntityList = mAnchorWorksAdapter.getBeanList();
        // Removing through the iterator lets the list change during the walk without a
        // ConcurrentModificationException. Because of the break, only the first entry whose liveId
        // equals the program id is removed, and entries that are not RePlayWorksInfo are skipped.
        Iterator<WorksInfo> it = replayVideoEntityList.iterator();
        while (it.hasNext()) {
            WorksInfo worksInfo = it.next();
            if (!(worksInfo instanceof RePlayWorksInfo)) {
                continue;
            }
            RePlayWorksInfo replayVideoEntity = (RePlayWorksInfo) worksInfo;
            if (programId.equals(replayVideoEntity.liveId)) {
                it.remove();
                break;
            }
        }
        // If the removal emptied the list, the empty view is shown; the adapter is notified in
        // every case, even when nothing matched.
        if (replayVideoEntityList.isEmpty()) {
            showNoData();
        }
        mAnchorWorksAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding here pairs the bindEvent made in onCreate.
        if (mAnchorWorksDetailActivitySniperEventBinder != null) {
            mAnchorWorksDetailActivitySniperEventBinder.unBindEvent();
        }
    }
}
