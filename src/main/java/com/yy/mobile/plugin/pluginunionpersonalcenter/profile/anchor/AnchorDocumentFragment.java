/*
 * Shows the profile page for one user, whose uid comes from the fragment arguments. When the view
 * is inflated it fires requests for the profile, the detailed user info, the encyclopedia
 * ("baike") text over HTTP, the channel id, the noble info and the labels. It then fills the
 * matching views as the answers arrive, through the @BusEvent methods bound in onViewCreated, the
 * RxBus subscriptions made in onCreate and the HTTP listeners. Every handler drops answers whose
 * uid differs from anchorUid. shouldHandleData, which is true between onStart and onStop, gates
 * the profile, user-info and noble handlers. Subscriptions and VIP image disposables are released
 * in onDestroy and onDestroyView.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.anchor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.http.DefaultRequestParam;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.http.RequestParam;
import com.yy.mobile.http.ResponseErrorListener;
import com.yy.mobile.http.ResponseListener;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.main.events.IAnchorTagClient_onAnchorImpressionComponentDismiss_EventArgs;
import com.yy.mobile.plugin.main.events.IAnchorTagClient_onAnchorLabelResponse_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelOutClient_onQueryChannelLivingStatusRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IEntIdentityClient_onNNobleInfoNotify_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.plugin.main.events.ITrueLoveClient_onAnchorFansNum_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.text.InputTextActivity;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent;
import com.yy.mobile.ui.channel.sendheart.LevelHelp;
import com.yy.mobile.ui.truelove.ITreasureNewMainEntrance;
import com.yy.mobile.ui.utils.EntIdentityIconSet;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.UserGradeDrawer;
import com.yy.mobile.ui.widget.headerviewpager.ScrollViewDelegate;
import com.yy.mobile.ui.widget.headerviewpager.ScrollablePersonPageListener;
import com.yy.mobile.ui.widget.headerviewpager.ViewDelegate;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.Proxy.ILivePluginProxy;
import com.yymobile.core.UriProvider;
import com.yymobile.core.anchortag.IAnchorTagCore;
import com.yymobile.core.basechannel.IChannelLinkCore;
import com.yymobile.core.im.event.AddFriendEventArgs;
import com.yymobile.core.im.event.AddToBlackListEventArgs;
import com.yymobile.core.im.event.DeleteFriendEventArgs;
import com.yymobile.core.im.event.QueryBuddyRemarkEventArgs;
import com.yymobile.core.im.request.IsMyFriendAction;
import com.yymobile.core.im.request.RequestUserRemarkAction;
import com.yymobile.core.mobilelive.ILivePluginCore;
import com.yymobile.core.mobilelive.IMobileLiveCore;
import com.yymobile.core.noble.EntIdentity;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.profile.IProfileCore;
import com.yymobile.core.profile.MyChannelInfo;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.user.UserInfo;
import com.yymobile.core.vip.VipController;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * 个人页主页
 */

public class AnchorDocumentFragment extends BaseFragment implements ScrollablePersonPageListener<ScrollView> {
    /**
     * Argument key that newInstance writes and initView reads; when it is missing, anchorUid stays
     * 0.
     */
    public static final String BUNDLE_ANCHOR_UID = "extra_anchor_uid";
    private static final String TAG = "AnchorDocumentFragment";
    /**
     * Fragment tag used by showTreasureCard to find or add its child popup in the child fragment
     * manager, so the card is shown at most once.
     */
    private final String trueloveTag = "truelove_tag";
    /**
     * RxBus subscriptions created by registerEvent; unregisterEvent disposes and clears them in
     * onDestroy.
     */
    List<Disposable> mEventDisposable = new ArrayList<>();
    private EntUserInfo anchorInfo;
    private UserInfo userInfo;
    private long anchorUid = 0;
    private View rootView;
    private TextView baikeTxt;
    /**
     * hasBaike mirrors the "flag" field of the last baike answer; isSelf is set in initView;
     * shouldHandleData is switched by onStart and onStop; isCreate stays true from initView until
     * the first onPause, so onResume skips a second detail request right after creation.
     */
    private boolean hasBaike = false, isSelf = false, shouldHandleData = true, isCreate;
    private View profileLayout;
    private View baikeLayout;
    private View markLayout;
    private NestedScrollView docScrollView;
    private ScrollViewDelegate mViewDelegate = new ScrollViewDelegate();
    private RecyclerView labelRecyclerView;
    private LabelRecyclerViewAdapter labelRecyclerViewAdapter;
    private UserGradeDrawer drawer;
    private List<MyChannelInfo> channelInfoList = new ArrayList<>();
    private TextView tvRemark;
    /**
     * Written by onGetChannelIdByUidRsp (from cid) and by onRequestProfile (from the profile room
     * id), whichever answer runs last.
     */
    private long anchorRoomId = 0;

    /**
     * Up to 8 label strings from the last non-empty label answer; reportLabelShow sends one
     * statistic per entry and does nothing while this is null.
     */
    private ArrayList<String> labels;
    /**
     * Parses the baike JSON answer and ignores answers for any other uid. With result 0 and flag
     * true it shows the text in baikeLayout; otherwise it shows profileLayout and requests detail
     * user info again so that layout gets filled.
     */
    private ResponseListener<String> onBaikeRsp = new ResponseListener<String>() {
        @Override
        public void onResponse(String response) {
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug("hsj", "AnchorDocumentFragment baikeRsp: " + response);
            }
            try {
                JSONObject json = new JSONObject(response);
                int result = json.optInt("result");
                long uid = json.optLong("uid");
                String baike = json.optString("baike");
                // Assigned before the uid check, so an answer for another uid still overwrites
                // hasBaike.
                hasBaike = json.optBoolean("flag");
                if (anchorUid == uid) {
                    if (result == 0 && hasBaike) {
                        if (baikeTxt != null && baike != null) {
                            // The eight leading spaces indent the first line of the paragraph.
                            baikeTxt.setText("        " + baike);
                        }
                        baikeLayout.setVisibility(View.VISIBLE);
                    } else {
                        CoreManager.getUserCore().requestDetailUserInfo(anchorUid, false);
                        profileLayout.setVisibility(View.VISIBLE);
                        baikeLayout.setVisibility(View.GONE);
                    }
                }
            } catch (Throwable e) {
                MLog.error("hsj", "AnchorDocumentFragment response error, e = " + e);
                CoreManager.getUserCore().requestDetailUserInfo(anchorUid, false);
                profileLayout.setVisibility(View.VISIBLE);
                baikeLayout.setVisibility(View.GONE);
            }
        }
    };
    /**
     * On a network error only the baike layout is hidden; profileLayout is not made visible and no
     * detail request is made here.
     */
    private ResponseErrorListener onBaikeErr = new ResponseErrorListener() {
        @Override
        public void onErrorResponse(RequestError error) {
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug("hsj", "AnchorDocumentFragment baikeErr: " + error.toString());
            }
            if (baikeLayout != null) {
                baikeLayout.setVisibility(View.GONE);
            }
        }
    };
    private RecycleImageView vipIcon;
    private Disposable vipRedTextDisposable;
    private Disposable vipArrowIconDisposable;
    private Disposable vipIconDisposable;

    /**
     * Stores the uid under BUNDLE_ANCHOR_UID so initView can read it back after the fragment is
     * recreated from its arguments.
     */
    public static AnchorDocumentFragment newInstance(long anchorId) {
        AnchorDocumentFragment fragment = new AnchorDocumentFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_ANCHOR_UID, anchorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_anchor_document, container,
                false);
        // initView runs only when inflation produced a view, because it looks up every child
        // through rootView.
        if (rootView != null) {
            initView();
        }
        return rootView;
    }

    private void initView() {
        // Without arguments anchorUid stays 0, and every later request and uid filter uses 0.
        if (getArguments() != null) {
            anchorUid = getArguments().getLong(BUNDLE_ANCHOR_UID);
        }
        isCreate = true;
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "anchorUid==" + anchorUid);
        }
        // isSelf drives the self/other branches for statistics, remark visibility, label hints and
        // the VIP display.
        isSelf = anchorUid == LoginUtil.getUid();
        // 统计
        if (isSelf) {
            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50207", "50207");
        }
        markLayout = rootView.findViewById(R.id.layout_mark);
        profileLayout = rootView.findViewById(R.id.profile_layout);
        baikeLayout = rootView.findViewById(R.id.baike_layout);
        baikeTxt = rootView.findViewById(R.id.baike_txt);
        docScrollView = rootView.findViewById(R.id.document_scrollview);
        // Lets the scroll view pass nested scroll events on to a scrolling parent.
        docScrollView.setNestedScrollingEnabled(true);
        // Must run before any label answer arrives, since onAnchorLabelResponse calls setData on
        // the adapter created there.
        initAnchorLabel();
        //不是自己，加个判断，不是好友不显示markLayout
        if (!isSelf) {//判断是否为朋友
            // For other users the remark row is shown only when the store reports a friend; for
            // friends the remark is requested and later written to tvRemark by the
            // QueryBuddyRemarkEventArgs subscriber.
            YYStore.INSTANCE.dispatch(new IsMyFriendAction(anchorUid)).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(@NonNull Boolean isFriend) throws Exception {
                    markLayout.setVisibility(isFriend ? View.VISIBLE : View.GONE);
                    if (isFriend) {
                        YYStore.INSTANCE.dispatch(new RequestUserRemarkAction(anchorUid));
                    }
                }
            }, RxUtils.errorConsumer(TAG));
        } else {
            markLayout.setVisibility(View.GONE);
        }
        vipIcon = rootView.findViewById(R.id.vip_icon);
        // The disposable is kept so onDestroy can stop the pending icon load.
        vipIconDisposable = VipController.setVipIconWithUid(anchorUid, vipIcon);
        rootView.findViewById(R.id.baike_more).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // When checkNetToast returns false, nothing else happens: no statistic and no
                // navigation.
                if (!checkNetToast()) {
                    return;
                }
                if (isSelf) {
                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50207", "0016");
                } else {
                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52505", "0002");
                }

                // userInfo is filled only by onRequestDetailUserInfo, so a click before that
                // answer opens nothing. The page URL is the base baike URL followed by the yyId.
                if (userInfo != null) {
                    if (MLog.isLogLevelAboveDebug()) {
                        MLog.debug("hsj", "baikeUrl=" + UriProvider.ANCHOR_BAIKE_URL + userInfo.yyId);
                    }
                    NavigationUtils.toJSSupportedWebView(getActivity(), UriProvider.ANCHOR_BAIKE_URL + userInfo.yyId, "  ");
                }
            }
        });

        // The answer comes back in onGetChannelIdByUidRsp, which shows or hides the room id row.
        if (CoreManager.getCore(IMobileLiveCore.class) != null) {
            CoreManager.getCore(IMobileLiveCore.class).getChannelIdByUidReq(anchorUid);
        }

        // These requests run in parallel; their answers arrive in onRequestProfile,
        // onRequestDetailUserInfo, onBaikeRsp/onBaikeErr and onNNobleInfoNotify, in any order.
        CoreFactory.getCore(IProfileCore.class).requestProfile(anchorUid);
        CoreManager.getUserCore().requestDetailUserInfo(anchorUid, true);
        requestBaike();//请求百科数据
        if (ICoreManagerBase.getCore(ILivePluginProxy.class) != null) {
            ICoreManagerBase.getCore(ILivePluginProxy.class).operatorByCmd("cmdQueryUserNobleInfo",
                    anchorUid);
        }
        tvRemark = rootView.findViewById(R.id.tv_mark_text);
        // Opens InputTextActivity as a single-line editor limited to 20 characters, prefilled with
        // the current remark, and tagged with the "ADDREMARKS" sign and the anchor uid.
        rootView.findViewById(R.id.tv_mark_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.putExtra(InputTextActivity.KEY_SET_TITLE, getString(R.string.str_title_remak));
                i.putExtra(InputTextActivity.KEY_SET_SINGLE_LINE, true);
                i.putExtra(InputTextActivity.KEY_SET_MAX_TEXT_NUM, 20);
                i.putExtra(InputTextActivity.KEY_SET_LINES, 1);
                i.putExtra(InputTextActivity.KEY_SET_TEXT, tvRemark.getText().toString());
                i.putExtra(InputTextActivity.KEY_SET_ONLY_SIGN, "ADDREMARKS");
                i.putExtra(InputTextActivity.KEY_SET_HINT, getString(R.string.str_remark_edit_prompt));
                i.putExtra(InputTextActivity.KEY_ANCHOR_UID, anchorUid);
                i.setClass(getActivity(), InputTextActivity.class);
                // The result comes back in onActivityResult with RESULT_REMARKS_CODE.
                startActivityForResult(i, 0);
            }
        });
        // Without the mobile live core no channel id request was sent, so the room id row is
        // hidden here; onRequestProfile can still show it later.
        if (CoreManager.getCore(IMobileLiveCore.class) == null) {
            View view = rootView.findViewById(R.id.room_id_layout);
            view.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent carries no text, so the remark stays unchanged.
        if (data == null)
            return;
        switch (resultCode) {
            // RESULT_REMARKS_CODE carries the edited remark under RESULT_INPUT_TEXT. Other codes are
            // ignored.
            case InputTextActivity.RESULT_REMARKS_CODE:
                String remarkTxt = data.getStringExtra(InputTextActivity.RESULT_INPUT_TEXT);
                tvRemark.setText(remarkTxt);
                break;
            default:
                break;
        }
    }

    /**
     * Called from onCreate, before the view exists. The handlers use markLayout and tvRemark,
     * which initView assigns.
     */
    private void registerEvent() {
        Disposable disposable;
        // Any add-friend event triggers a fresh friendship query for this anchor, whichever uid
        // was added, and the remark row follows the answer.
        disposable = RxBus.getDefault().register(AddFriendEventArgs.class, this).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AddFriendEventArgs>() {

            @Override
            public void accept(@NonNull AddFriendEventArgs addFriendEventArgs) throws Exception {
                YYStore.INSTANCE.dispatch(new IsMyFriendAction(anchorUid)).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean isFriend) throws Exception {
                        if (isFriend) {
                            markLayout.setVisibility(View.VISIBLE);
                        } else {
                            markLayout.setVisibility(View.GONE);
                        }
                    }
                }, RxUtils.errorConsumer(TAG));
            }
        });
        mEventDisposable.add(disposable);

        disposable = RxBus.getDefault().register(DeleteFriendEventArgs.class, this).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DeleteFriendEventArgs>() {

                    @Override
                    public void accept(@NonNull DeleteFriendEventArgs deleteFriendEventArgs) throws Exception {
                        // Only removing this anchor as a friend hides the remark row; deleting
                        // other friends leaves it alone.
                        if (deleteFriendEventArgs.getFriendUid() == anchorUid) {
                            markLayout.setVisibility(View.GONE);
                        }
                    }
                }, RxUtils.errorConsumer(TAG));
        mEventDisposable.add(disposable);

        disposable = RxBus.getDefault().register(AddToBlackListEventArgs.class, this).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AddToBlackListEventArgs>() {

                    @Override
                    public void accept(@NonNull AddToBlackListEventArgs eventArgs) throws Exception {
                        // Hiding happens only when the uid matches and the result code is 200; see
                        // onMoveBuddyToBackListNotify.
                        onMoveBuddyToBackListNotify(eventArgs.getUid(), eventArgs.getResCode());

                    }
                }, RxUtils.errorConsumer(TAG));
        mEventDisposable.add(disposable);

        // The remark map is keyed by uid. A non-empty map without this anchor returns null, and
        // setText(null) clears the remark text.
        disposable = RxBus.getDefault().register(QueryBuddyRemarkEventArgs.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<QueryBuddyRemarkEventArgs>() {
            @Override
            public void accept(@NonNull QueryBuddyRemarkEventArgs eventArgs) throws Exception {

                if (!FP.empty(eventArgs.getBuddyRemarkList())) {
                    String anchorRemark = eventArgs.getBuddyRemarkList().get(anchorUid);
                    tvRemark.setText(anchorRemark);
                }
            }
        }, RxUtils.errorConsumer(TAG));
        mEventDisposable.add(disposable);

    }

    /**
     * Disposes each live subscription and then empties the list, so a second call finds nothing
     * left to dispose.
     */
    private void unregisterEvent() {
        if (mEventDisposable != null) {
            for (Disposable disposable : mEventDisposable) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            mEventDisposable.clear();
        }
    }

    /**
     * When the impression component closes, the keyboard is hidden if the activity is still valid,
     * and the labels are fetched again; the fresh list arrives in onAnchorLabelResponse.
     */
    @BusEvent(sync = true)
    public void onAnchorImpressionComponentDismiss(IAnchorTagClient_onAnchorImpressionComponentDismiss_EventArgs busEventArgs) {
        if (checkActivityValid()) {
            ImeUtil.hideIME(getActivity());
        }
        ICoreManagerBase.getCore(IAnchorTagCore.class).requestLabelData(anchorUid);
    }

    @BusEvent(sync = true)
    public void onQueryUserInfoSucceed(IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs busEventArgs) {
        long uid = busEventArgs.getUid();
        int grade = busEventArgs.getGrade();
        // Only the grade of this anchor changes the entertainment level icon.
        if (anchorUid == uid) {
            ImageView imageView = rootView.findViewById(R.id.ent_level);
            imageView.setImageResource(LevelHelp.getEntertainmentLevelDrawable(grade));
        }
    }

    /**
     * Bound without sync = true, unlike most handlers here.
     */
    @BusEvent
    public void onAnchorLabelResponse(IAnchorTagClient_onAnchorLabelResponse_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        long uid = busEventArgs.getUid();
        JSONArray data = busEventArgs.getData();
        if (result == 0 && uid == anchorUid) {
            // Only your own page swaps the empty list for the "no label" hint; for other users an
            // empty answer leaves the list as it was.
            if (isSelf && (data == null || data.length() == 0)) {
                labelRecyclerView.setVisibility(View.GONE);
                rootView.findViewById(R.id.no_label_tv).setVisibility(View.VISIBLE);
            }
            if (data != null && data.length() > 0) {
                labels = new ArrayList<>();
                // At most 8 labels are kept: an answer with 10 entries fills labels with the first
                // 8.
                for (int i = 0; i < data.length() && i < 8; i++) {
                    labels.add(data.optString(i));
                }
                labelRecyclerViewAdapter.setData(labels);
            }
        }
    }

    @BusEvent(sync = true)
    public void onGetChannelIdByUidRsp(IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        long cid = busEventArgs.getCid();
        long shortCid = busEventArgs.getShortCid();
        // Answers that arrive while the fragment is not resumed are dropped, so the room id row
        // keeps its earlier state.
        if (!isResumed()) {
            return;
        }
        MLog.info(TAG, "onGetChannelIdByUidRsp");
        if (result == 0) {
            // A positive shortCid is shown in preference to cid, but only cid is stored. For
            // example, cid 12345678 with shortCid 888 shows 888 and stores 12345678. When both are
            // 0 the row is hidden.
            long showId = 0;
            if (cid > 0) {
                anchorRoomId = cid;
                showId = cid;
            }
            if (shortCid > 0) {
                showId = shortCid;
            }
            if (showId > 0) {
                TextView roomidTxt = rootView.findViewById(R.id.room_id);
                rootView.findViewById(R.id.room_id_layout).setVisibility(View.VISIBLE);
                roomidTxt.setText(String.valueOf(showId));
            } else {
                rootView.findViewById(R.id.room_id_layout).setVisibility(View.GONE);
            }
        } else {
            rootView.findViewById(R.id.room_id_layout).setVisibility(View.GONE);
        }
    }

    @BusEvent(sync = true)
    public void onQueryChannelLivingStatusRsp(IChannelOutClient_onQueryChannelLivingStatusRsp_EventArgs busEventArgs) {
        // Only logs the living-status answer; no view changes.
        int result = busEventArgs.getResult();
        Map<String, Boolean> chanelLiveStatus = busEventArgs.getChanelLiveStatus();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onQueryChannelLivingStatusRsp result=" + result + ",chanelLiveStatus="
                    + chanelLiveStatus);
        }
    }

    /**
     * 请求百科
     */
    private void requestBaike() {
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug("hsj", "requestBaike anchorUid=" + anchorUid);
        }
        // The query carries the single parameter anchorUid as a decimal string; the answer goes to
        // onBaikeRsp or onBaikeErr.
        RequestParam param = new DefaultRequestParam();
        param.put("anchorUid", Long.toString(anchorUid));
        sendRequest(UriProvider.ANCHOR_BAIKE_REQ, param, onBaikeRsp, onBaikeErr);
    }

    /**
     * Submits a string query request and routes the body or error to the given listeners. The
     * trailing true flag is passed straight to RequestManager.
     */
    private void sendRequest(String url, RequestParam requestParam,
                             ResponseListener<String> successListener, ResponseErrorListener errorListener) {
        // 请求网络
        RequestManager.instance().submitStringQueryRequest(
                url,
                requestParam,
                successListener,
                errorListener,
                true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lets the profile, user-info and noble handlers update views again after a stop.
        shouldHandleData = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the detail info on every resume after the first one; the first resume is
        // skipped because initView has just requested it.
        if (!isCreate) {
            CoreManager.getUserCore().requestDetailUserInfo(anchorUid, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing isCreate here makes the next onResume send the refresh request.
        isCreate = false;
    }

    @Override
    public void onStop() {
        // Cleared before super.onStop, so bus answers that arrive while stopped leave the views
        // untouched.
        shouldHandleData = false;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending VIP image and text loads that could otherwise write into views after
        // destruction.
        if (vipArrowIconDisposable != null) {
            vipArrowIconDisposable.dispose();
        }
        if (vipRedTextDisposable != null) {
            vipRedTextDisposable.dispose();
        }
        if (vipIconDisposable != null) {
            vipIconDisposable.dispose();
        }
        onBaikeErr = null;
        // Pairs with registerEvent in onCreate.
        unregisterEvent();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Neither showing nor hiding the fragment does any work here.
        if (hidden)
            return;

    }

    @BusEvent(sync = true)
    public void onLogout(IAuthClient_onLogout_EventArgs busEventArgs) {

    }

    @BusEvent(sync = true)
    public void onLoginSucceed(IAuthClient_onLoginSucceed_EventArgs busEventArgs) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribing here instead of in onCreateView means one set of RxBus subscriptions per
        // fragment instance, released in onDestroy.
        registerEvent();
    }

    @BusEvent(sync = true)
    public void onRequestProfile(IProfileClient_onRequestProfile_EventArgs busEventArgs) {
        EntUserInfo info = busEventArgs.getInfo();
        // Ignores answers with no info, answers for another uid, and answers that arrive after
        // onStop.
        if (info == null) {
            return;
        } else if (info.uid != anchorUid) {
            return;
        }
        if (!shouldHandleData) {
            return;
        }
        this.anchorInfo = info;
        if (rootView != null) {
            // userType 0 hides the label section; other values leave its visibility unchanged.
            if (anchorInfo.userType == 0) {
                rootView.findViewById(R.id.label_layout).setVisibility(View.GONE);
            }
            // roomId wins when positive, otherwise roomIdLong is used. For example, roomId 0 and
            // roomIdLong 5000000000 show 5000000000. When neither is positive the room id row
            // keeps whatever state onGetChannelIdByUidRsp left.
            long roomId = anchorInfo.roomId > 0 ? anchorInfo.roomId : anchorInfo.roomIdLong;
            if (roomId > 0) {
                anchorRoomId = roomId;
                TextView roomidTxt = rootView.findViewById(R.id.room_id);
                rootView.findViewById(R.id.room_id_layout).setVisibility(View.VISIBLE);
                if (roomId > 0) {
                    roomidTxt.setText(String.valueOf(roomId));
                } else {
                    roomidTxt.setText("暂无");
                }
            }
            // The signed-channel row is shown only for a non-empty signOwYY and hidden otherwise.
            if (!StringUtils.isEmptyString(anchorInfo.signOwYY)) {
                rootView.findViewById(R.id.sign_channel_layout).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.sign_channel)).setText(anchorInfo.signOwYY);
            } else {
                rootView.findViewById(R.id.sign_channel_layout).setVisibility(View.GONE);
            }
            // The last-live-time row is only ever shown here, never hidden.
            if (!TextUtils.isEmpty(anchorInfo.lastLiveTime)) {
                rootView.findViewById(R.id.rl_last_live_time).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.tv_last_live_time)).setText(anchorInfo.lastLiveTime);
            }
        }
    }

    /**
     * Bound without sync = true. It fills the nickname, artist name, yyId, level and credits, plus
     * the VIP widgets, which differ between your own page and others.
     */
    @BusEvent
    public void onRequestDetailUserInfo(IUserClient_onRequestDetailUserInfo_EventArgs busEventArgs) {
        long userId = busEventArgs.getUserId();
        UserInfo info = busEventArgs.getInfo();
        if (info == null) {
            return;
        }
        if (!shouldHandleData) {
            return;
        }
        if (anchorUid == userId) {
            this.userInfo = info;
            // Also returns when the view is gone or the fragment has no context, since every step
            // below looks up views under rootView.
            if (userInfo == null || rootView == null || getContext() == null) {
                return;
            }
            if (!StringUtils.isEmptyString(info.nickName)) {
                ((TextView) rootView.findViewById(R.id.nick_name_tv)).setText(info.nickName);
            }
            // An empty reserve1 hides the artist-name row; otherwise it shows reserve1 as the
            // artist name.
            if (StringUtils.isEmpty(info.reserve1)) {
                rootView.findViewById(R.id.artist_name_layout).setVisibility(View.GONE);
            } else {
                ((TextView) rootView.findViewById(R.id.artist_name_tv)).setText(userInfo.reserve1);
            }

            // Turns credits into a level number and a grade bitmap; a new drawer is made for each
            // answer.
            drawer = new UserGradeDrawer();
            ((TextView) rootView.findViewById(R.id.yyId)).setText(userInfo.yyId + "");
            ((TextView) rootView.findViewById(R.id.level)).setText(String.valueOf(UserGradeDrawer.convertExpToLevel(info.credits)) + "级");
            ((ImageView) rootView.findViewById(R.id.level_img)).setImageBitmap(drawer.getGradeBitmap(info.credits, true));
            ((TextView) rootView.findViewById(R.id.score)).setText(info.credits + "");

            // Your own page shows a green upgrade arrow and the hours still needed; others get a
            // red arrow and the VIP text from VipController. In both cases a tap opens the VIP
            // page and sends the same statistic.
            if (isSelf) {
                RecycleImageView vipUpgrade = rootView.findViewById(R.id.iv_vip_upgrade);
                vipArrowIconDisposable = VipController.setVipArrowIconWithUid(anchorUid, vipUpgrade, R.drawable.icon_vip_green_upgrade);
                vipUpgrade.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VipController.clickToVipPage(getActivity());
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "55301", "0003");
                    }
                });
                ((TextView) rootView.findViewById(R.id.up_grade_time)).setTextColor(Color.parseColor("#4eb407"));
                ((TextView) rootView.findViewById(R.id.up_grade_time)).setText(" (升级还需" + (hoursToUpgrade(info.credits)) + "小时)");
                ((TextView) rootView.findViewById(R.id.up_grade_time)).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        getLinkDialogManager().showTitleAndMessageOkDialog("积分提醒", getString(R.string.jifen_tips), true,
                                true, null);
                    }
                });
            } else {
                RecycleImageView vipUpgrade = rootView.findViewById(R.id.iv_vip_upgrade);
                vipArrowIconDisposable = VipController.setVipArrowIconWithUid(anchorUid, vipUpgrade, R.drawable.icon_vip_red_upgrade);
                vipUpgrade.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VipController.clickToVipPage(getActivity());
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "55301", "0003");
                    }
                });
                TextView vipGradeTime = rootView.findViewById(R.id.up_grade_time);
                // Kept so onDestroy can cancel the VIP text load.
                vipRedTextDisposable = VipController.setVipRedTextWithUid(anchorUid, vipGradeTime);
                vipGradeTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VipController.clickToVipPage(getActivity());
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "55301", "0003");
                    }
                });
            }
        }
    }

    @BusEvent(sync = true)
    public void onNNobleInfoNotify(IEntIdentityClient_onNNobleInfoNotify_EventArgs busEventArgs) {
        // Only the noble type is read from the event. Hidden or stopped fragments ignore it.
        int type = busEventArgs.getType();
        if (isHidden()) {
            return;
        }
        if (!shouldHandleData) {
            return;
        }
        RecycleImageView nobleIcon = rootView.findViewById(R.id.noble);
        // Types 1 to 999 and types above 1000 show an icon from vulgarResId; 0, negatives and
        // exactly 1000 hide it. The literal 1000 here does not follow getTypeTag.
        if (type > 0 && type < 1000) {
            nobleIcon.setVisibility(View.VISIBLE);
            ImageLoader.loadImageResource(vulgarResId(type), nobleIcon, ImageConfig.defaultImageConfig());
        } else if (type > 1000) {
            nobleIcon.setVisibility(View.VISIBLE);
            ImageLoader.loadImageResource(vulgarResId(type), nobleIcon, ImageConfig.defaultImageConfig());
        } else {
            nobleIcon.setVisibility(View.GONE);
        }

    }

    /**
     * The base tag defaults to 1000 and is replaced by the proxy's "cmdGetVulgarTag" value parsed
     * as an int; a parsed 0 falls back to 1000.
     */
    private int getTypeTag() {
        int typeTag = 1000;
        if (ICoreManagerBase.getCore(ILivePluginProxy.class) != null) {
            typeTag = StringUtils.safeParseInt(
                    ICoreManagerBase.getCore(ILivePluginProxy.class).object2string(
                            "cmdGetVulgarTag"));
            if (typeTag == 0) {
                typeTag = 1000;
            }
        }
        return typeTag;
    }

    /**
     * Maps a noble level to a drawable. With typeTag 1000: 1001 gives icon_noble_fu_57, 1002 gives
     * icon_noble_qi_57, any level below 1000 gives the EntIdentityIconSet icon for size 120, and
     * anything else (1000, 1003 and up) gives 0.
     */
    private int vulgarResId(int level) {
        int typeTag = getTypeTag();
        int caseType1 = typeTag + 1;
        int caseType2 = typeTag + 2;

        int resId = 0;
        if (level == caseType1) {//"富"
            resId = R.drawable.icon_noble_fu_57;
        } else if (level == caseType2) {// "起"
            resId = R.drawable.icon_noble_qi_57;
        } else if (level < typeTag) {
            resId = EntIdentityIconSet.getIconResId(level, 120);
        }
        return resId;
    }

    /**
     * A null or empty text hides the location row; any other text shows it. rootView must exist,
     * so this only works after onCreateView.
     */
    public void setLocationText(String locationText) {
        if (locationText != null && !locationText.equals("")) {
            rootView.findViewById(R.id.location_layout).setVisibility(View.VISIBLE);
            TextView locationView = rootView.findViewById(R.id.location_text);
            locationView.setText(locationText);
        } else {
            rootView.findViewById(R.id.location_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Only a result code of 200 for this anchor hides the remark row.
     */
    public void onMoveBuddyToBackListNotify(long buddyId, int resCode) {
        MLog.info(this, "[onMoveBuddyToBackListNotify] buddyId=" + buddyId + ", resCode=" + resCode);
        if (anchorUid == buddyId && resCode == 200) {
            markLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewDelegate<ScrollView> getViewDelegate() {
        // Hands the host pager the scroll delegate, cast through the raw ViewDelegate type to
        // match the ScrollView generic.
        return (ViewDelegate) mViewDelegate;
    }

    @Override
    public ScrollView getDelegateView() {
        // Always returns null; no ScrollView is exposed to the pager here.
        return null;
    }

    @BusEvent(sync = true)
    public void onAnchorFansNum(ITrueLoveClient_onAnchorFansNum_EventArgs busEventArgs) {
    }

    /**
     * Reuses the popup already attached under trueloveTag. Otherwise it asks ILivePluginCore for a
     * new one, passes it the truelove URL and the "personpage" source, and shows it once. Any
     * failure, including a missing channel link core, is caught and logged.
     */
    private void showTreasureCard() {
        if (!checkActivityValid()) {
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        ITreasureNewMainEntrance treasureNewMainEntrance = (ITreasureNewMainEntrance) fragmentManager.findFragmentByTag(trueloveTag);
        try {
            if (treasureNewMainEntrance == null) {
                if (ICoreManagerBase.getCore(ILivePluginCore.class) != null) {
                    treasureNewMainEntrance = ICoreManagerBase.getCore(ILivePluginCore.class).getTreasureNewMainEntranceInstance();
                }
                if (treasureNewMainEntrance == null) {
                    return;
                }
                // The URL carries the current top mic id, the current channel's top and sub sids,
                // and the logged-in uid.
                String url = EntIdentity.appendTreasureUrlParams(EntIdentity.WebEntry.ture_love_new_web, getCurrentTopMicId(),
                        ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().topSid,
                        ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().subSid, LoginUtil.getUid());
                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug(TAG, "[showDifferentTreasureCard] url=" + url);
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("from", "personpage");
                ((PopupComponent) treasureNewMainEntrance).setArguments(bundle);
            }
            // The isAdded check stops a second show of a popup already attached.
            if (!((PopupComponent) treasureNewMainEntrance).isAdded()) {
                ((PopupComponent) treasureNewMainEntrance).show(fragmentManager, trueloveTag);
            }
        } catch (Throwable throwable) {
            MLog.error(TAG, "showTreasureCard error");
        }
    }

    /**
     * In a game template the channel owner's uid stands in for the top mic id.
     */
    private long getCurrentTopMicId() {
        IChannelLinkCore channelLinkCore = ICoreManagerBase.getChannelLinkCore();
        boolean isGameTemplate = channelLinkCore.isGameTeplate();
        if (isGameTemplate) {
            return channelLinkCore.getChannelOwUid();
        }

        return channelLinkCore.getCurrentTopMicId();
    }

    /**
     * Sets up a 4-column vertical grid adapter that knows the activity, the anchor uid and the
     * fragment manager, then requests the labels, which arrive in onAnchorLabelResponse.
     */
    private void initAnchorLabel() {
        labelRecyclerView = rootView.findViewById(R.id.label_recyclerview);
        labelRecyclerViewAdapter = new LabelRecyclerViewAdapter(getContext());
        labelRecyclerViewAdapter.setmActivity(getActivity());
        labelRecyclerViewAdapter.setAnchorUid(anchorUid);
        labelRecyclerViewAdapter.setFragmentManager(getFragmentManager());
        labelRecyclerView.setAdapter(labelRecyclerViewAdapter);
        labelRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        ICoreManagerBase.getCore(IAnchorTagCore.class).requestLabelData(anchorUid);
    }

    public boolean isSlidingTop() {
        // True when the scroll offset is 0 or negative; false when the scroll view does not exist
        // yet.
        if (docScrollView != null && docScrollView.getScrollY() <= 0)
            return true;
        else
            return false;
    }

    /**
     * 返回当前等级到下一级的升级需要的小时
     *
     * @param points
     * @return
     */
    private int hoursToUpgrade(int points) {
        // Returns the point gap to the next level, which is shown as hours. For example, 11 points
        // gives level 7, level 8 needs 14 points, so the result is 3.
        int level = levelFromPoints(points);
        int nextLevelPoints = pointsFromLevel(level + 1);
        return nextLevelPoints - points;
    }

    /**
     * Gets the user level.
     *
     * @param points the points
     * @return the user level
     */
    private int levelFromPoints(int points) {
        // Inverse of pointsFromLevel, truncated. For example, 10 points gives sqrt(161) ≈ 12.69,
        // then (12.69 − 1) / 2 + 1 ≈ 6.84, so level 6. Multiplying by 16.0 uses double math, so
        // large point counts cannot overflow int here.
        return (int) ((Math.sqrt(points * 16.0 + 1) - 1) / 2 + 1);
    }

    /**
     * Gets the levels required points.
     *
     * @param level the level
     * @return the levels required points
     */
    private int pointsFromLevel(int level) {
        // Computes (level·(level−1)/2 + 1) / 2, truncated. For example, level 7 gives 21, then (21
        // + 1) × 0.5 = 11 points; level 2 gives 1 point.
        float points = level * ((level - 1) * 0.5f);
        return (int) ((points + 1) * 0.5);
    }

    /**
     * Sends one statistic per stored label and reuses one Property, overwriting "key1" each time.
     * Your own page and others use different event ids.
     */
    public void reportLabelShow() {
        if (labels == null)
            return;
        Property property = new Property();
        for (String label : labels) {
            property.putString("key1", label);
            if (anchorUid == LoginUtil.getUid()) {
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50207", "0017", property);
            } else {
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52505", "0006", property);
            }
        }
    }

//region Sniper
    private EventBinder mAnchorDocumentFragmentSniperEventBinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (mAnchorDocumentFragmentSniperEventBinder == null) {
            mAnchorDocumentFragmentSniperEventBinder = new AnchorDocumentFragment$$EventBinder();
        }
        mAnchorDocumentFragmentSniperEventBinder.bindEvent(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // After unbinding, bus events no longer reach handlers that would touch the destroyed
        // views.
        super.onDestroyView();
        if (mAnchorDocumentFragmentSniperEventBinder != null) {
            mAnchorDocumentFragmentSniperEventBinder.unBindEvent();
        }
    }

    //endregion
}
