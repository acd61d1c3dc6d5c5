/*
 * Builds a profile page for the anchor uid passed as extra_anchor_uid. onCreate injects the theme
 * and the tab factory and reads the uid. onViewCreated binds the bus-event handlers, styles and
 * wires the views from the theme, builds the tab pager and calls requestInfo. Replies arrive as
 * bus events, and most handlers drop those about other uids and touch views only while the
 * fragment still has one. A reconnect repeats every request, and onDestroyView disposes the
 * subscribe query and unbinds the events.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.image.ImageConfig
import com.yy.mobile.image.RecycleImageView
import com.yy.mobile.imageloader.ImageLoader
import com.yy.mobile.plugin.main.events.IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs
import com.yy.mobile.plugin.main.events.IConnectivityClient_onConnectivityChange_EventArgs
import com.yy.mobile.plugin.main.events.IEntIdentityClient_onNNobleInfoNotify_EventArgs
import com.yy.mobile.plugin.main.events.IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs
import com.yy.mobile.plugin.main.events.IProfileClient_onQueryFansNum_EventArgs
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs
import com.yy.mobile.plugin.main.events.ISubscribeClient_onSubscribeResult_EventArgs
import com.yy.mobile.plugin.main.events.ISubscribeClient_onUnSubscribeResult_EventArgs
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs
import com.yy.mobile.plugin.pluginunionpersonalcenter.R
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.theme.PagerTabFactory
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.theme.PersonPageTheme
import com.yy.mobile.ui.BaseFragment
import com.yy.mobile.ui.channel.sendheart.LevelHelp
import com.yy.mobile.ui.home.FaceHelper
import com.yy.mobile.ui.home.FaceHelperFactory
import com.yy.mobile.ui.utils.EntIdentityIconSet
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yymobile.core.CoreFactory
import com.yymobile.core.CoreManager
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.Proxy.ILivePluginProxy
import com.yymobile.core.mobilelive.IMobileLiveCore
import com.yymobile.core.profile.EntUserInfo
import com.yymobile.core.profile.IProfileCore
import com.yymobile.core.subscribe.ISubscribeCore

import io.reactivex.disposables.Disposable

/**
 * 个人页: header (avatar, nickname, fans, live state, noble), subscribe button, sticky title bar and
 * the tabs that the flavour's PagerTabFactory gives.
 */
class New1PersonPageFragment : BaseFragment() {
    /** Filled by the generated SpdtInjector in onCreate. */
    var resource: PersonPageTheme? = null
    /**
     * Must be set before onViewCreated, because initView dereferences both this and resource with
     * !!.
     */
    var tabProvider: PagerTabFactory? = null

    /**
     * Stays 0 when the arguments are missing or lack extra_anchor_uid, and every reply is matched
     * against it.
     */
    var mAnchorUid: Long = 0
    var mNickName: String? = null
    var mAnchorInfo: EntUserInfo? = null
    var isLivingState = false
    /**
     * Replaced only by a positive channel id from a successful reply for this anchor.
     */
    var mSignChLong: Long = 0
    private var isSubscribed = false
    private var subscribeDisposable: Disposable? = null
    private var mNew1PersonPageFragmentSniperEventBinder: EventBinder<New1PersonPageFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        `New1PersonPageFragment$$SpdtInjector`.inject(this)
        mAnchorUid = arguments?.getLong("extra_anchor_uid") ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_new1_person_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binder is created once per fragment but bound on each view creation, because
        // onDestroyView unbinds it.
        if (mNew1PersonPageFragmentSniperEventBinder == null) {
            mNew1PersonPageFragmentSniperEventBinder = `New1PersonPageFragment$$EventBinder`()
        }
        mNew1PersonPageFragmentSniperEventBinder!!.bindEvent(this)
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        requestInfo()
    }

    private fun initView(root: View) {
        val theme = resource!!
        root.setBackgroundColor(resources.getColor(theme.mainBgColor()))
        val textColor = resources.getColor(theme.personPageTextColor())
        root.findViewById<TextView>(R.id.tv_person_nick).setTextColor(textColor)
        root.findViewById<TextView>(R.id.tv_person_fans).setTextColor(textColor)

        val titleBar = root.findViewById<SimpleTitleBar>(R.id.mStickyTitleBar)
        titleBar.setLeftBtn(R.drawable.icon_nav_back) { activity?.finish() }
        // A right button is added only when the theme returns a resource; null leaves the bar
        // without one.
        theme.rightBtnRes()?.let { res ->
            titleBar.setRightView(ImageView(context).apply { setImageResource(res) })
        }
        titleBar.centerTitleTextView.visibility = View.GONE
        titleBar.viewTreeObserver.addOnGlobalLayoutListener(StickyTitleBarLayoutListener(this))

        val liveState = root.findViewById<TextView>(R.id.tv_person_live_state)
        // The live-state label is made visible and clickable only when the theme asks for it, and
        // otherwise it keeps its layout visibility.
        if (theme.showLiveStatus()) {
            ShowViewAction(liveState).invoke()
                    .setOnClickListener(LiveStateClickListener(this))
        }

        val subscribe = root.findViewById<TextView>(R.id.btn_person_subscribe)
        subscribe.setBackgroundResource(theme.personPageSelector())
        // Hidden on the logged-in user's own page; the comparison is made only once, when the view
        // is built.
        subscribe.visibility = if (mAnchorUid == LoginUtil.getUid()) View.GONE else View.VISIBLE
        subscribe.setOnClickListener {
            // A tap needs network and login. When already subscribed it asks for confirmation,
            // otherwise it subscribes straight away, and the button changes only when a result
            // event or query reply calls setSubscribed.
            if (checkNetToast() && LoginUtil.checkLoginStatus(context)) {
                if (isSubscribed) showUnSubscribeConfirmDialog()
                else CoreManager.getCore(ISubscribeCore::class.java).subscribe(mAnchorUid)
            }
        }

        val pager = root.findViewById<ViewPager>(R.id.vp_person_page)
        val adapter = tabProvider!!.create(childFragmentManager, mAnchorUid)
        pager.adapter = adapter
        val tabs = root.findViewById<LinearLayout>(R.id.ll_person_tabs)
        // One tab view is made per pager page, and each switches the pager to its index. The
        // Kotlin loop variable is fresh on each pass, so each tab keeps its own page.
        for (i in 0 until adapter.count) {
            val tab = layoutInflater.inflate(R.layout.item_person_page_tab, tabs, false) as TextView
            tab.text = adapter.getPageTitle(i)
            tab.setOnClickListener { pager.currentItem = i }
            tabs.addView(tab)
        }
        // Selects only the tab at pos. It runs for page 0 at start and again on every page change,
        // so taps and swipes both move the selection.
        val selectTab = { pos: Int -> for (i in 0 until tabs.childCount) tabs.getChildAt(i).isSelected = i == pos }
        selectTab(0)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })
    }

    /** Asks the host for everything the header shows; the answers come back as bus events. */
    private fun requestInfo() {
        CoreManager.getUserCore().requestDetailUserInfo(mAnchorUid, false)
        CoreFactory.getCore(IProfileCore::class.java).requestProfile(mAnchorUid)
        CoreFactory.getCore(IProfileCore::class.java).queryFansNum(mAnchorUid)
        // The mobile-live and live-plugin cores may be missing, and then their request is skipped
        // through ?.
        CoreManager.getCore(IMobileLiveCore::class.java)?.getChannelIdByUidReq(mAnchorUid)
        ICoreManagerBase.getCore(ILivePluginProxy::class.java)?.operatorByCmd("cmdQueryUserNobleInfo", mAnchorUid)
        // The subscribe state is asked only for a logged-in user viewing someone else's page. Any
        // earlier query is disposed first, so a reconnect leaves just one running.
        if (LoginUtil.isLogined() && mAnchorUid != LoginUtil.getUid()) {
            subscribeDisposable?.dispose()
            subscribeDisposable = CoreManager.getCore(ISubscribeCore::class.java).querySubscribe(mAnchorUid)
                    .subscribe({ setSubscribed(it) }, QuerySubscribeErrorLogger)
        }
    }

    private fun showUnSubscribeConfirmDialog() {
        linkDialogManager.showOkCancelDialog(getString(R.string.person_page_unsubscribe_confirm),
                getString(R.string.person_page_ok), getString(R.string.person_page_cancel), true,
                UnSubscribeConfirmListener(this))
    }

    private fun setSubscribed(subscribed: Boolean) {
        // Keeps the flag that the subscribe tap reads and, while the view exists, sets the
        // button's selected state and text to match.
        isSubscribed = subscribed
        view?.findViewById<TextView>(R.id.btn_person_subscribe)?.apply {
            isSelected = subscribed
            setText(if (subscribed) R.string.person_page_subscribed else R.string.person_page_subscribe)
        }
    }

    private fun setFansNum(num: Int) {
        view?.findViewById<TextView>(R.id.tv_person_fans)?.text = getString(R.string.person_page_fans, num)
    }

    @BusEvent(sync = true)
    fun onConnectivityChange(busEventArgs: IConnectivityClient_onConnectivityChange_EventArgs) {
        // Every reconnect repeats all header requests, including a fresh subscribe query.
        if (busEventArgs.connected) requestInfo()
    }

    @BusEvent
    fun onRequestDetailUserInfo(busEventArgs: IUserClient_onRequestDetailUserInfo_EventArgs) {
        val info = busEventArgs.info
        val root = view
        // Drops replies for other users, replies with no info, and replies arriving when the
        // fragment has no view.
        if (busEventArgs.userId != mAnchorUid || info == null || root == null) return
        mNickName = info.nickName
        root.findViewById<TextView>(R.id.tv_person_nick).text = info.nickName
        // The 144x144 avatar url is used unless it is null or empty, then the plain iconUrl;
        // default_portrait is passed as the fallback image.
        FaceHelper.loadFace(if (info.iconUrl_144_144.isNullOrEmpty()) info.iconUrl else info.iconUrl_144_144,
                info.iconIndex, FaceHelperFactory.FaceType.FriendFace,
                root.findViewById<RecycleImageView>(R.id.iv_person_avatar), ImageConfig.defaultImageConfig(),
                R.drawable.default_portrait)
    }

    @BusEvent(sync = true)
    fun onNNobleInfoNotify(busEventArgs: IEntIdentityClient_onNNobleInfoNotify_EventArgs) {
        // The view is checked first, so with no view the event is dropped whatever its uid.
        val noble = view?.findViewById<RecycleImageView>(R.id.iv_person_noble) ?: return
        if (busEventArgs.uid != mAnchorUid) return
        val type = busEventArgs.type
        // Types 1 to 999 show the noble icon, while 0, negative types and anything from 1000 up
        // hide it.
        if (type in 1..999) {
            noble.visibility = View.VISIBLE
            ImageLoader.loadImageResource(EntIdentityIconSet.getIconResId(type, 120), noble, ImageConfig.defaultImageConfig())
        } else {
            noble.visibility = View.GONE
        }
    }

    @BusEvent(sync = true)
    fun onQueryUserInfoSucceed(busEventArgs: IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs) {
        val level = view?.findViewById<ImageView>(R.id.iv_person_ent_level) ?: return
        if (busEventArgs.uid != mAnchorUid) return
        level.setImageResource(LevelHelp.getEntertainmentLevelDrawable(busEventArgs.grade))
        level.visibility = View.VISIBLE
    }

    @BusEvent(sync = true)
    fun onQueryFansNum(busEventArgs: IProfileClient_onQueryFansNum_EventArgs) {
        // The fans count changes only for a successful reply about this anchor.
        if (busEventArgs.result == 0 && busEventArgs.uid == mAnchorUid) setFansNum(busEventArgs.fansNum)
    }

    @BusEvent(sync = true)
    fun onRequestProfile(busEventArgs: IProfileClient_onRequestProfile_EventArgs) {
        val info = busEventArgs.info ?: return
        if (info.uid != mAnchorUid) return
        mAnchorInfo = info
        // Only isLiving equal to 1 counts as live, and any other value shows the not-living text.
        isLivingState = info.isLiving == 1
        view?.findViewById<TextView>(R.id.tv_person_live_state)?.apply {
            isSelected = isLivingState
            setText(if (isLivingState) R.string.person_page_living else R.string.person_page_not_living)
        }
    }

    @BusEvent(sync = true)
    fun onGetChannelIdByUidRsp(busEventArgs: IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs) {
        if (busEventArgs.result == 0 && busEventArgs.uid == mAnchorUid && busEventArgs.cid > 0) mSignChLong = busEventArgs.cid
    }

    @BusEvent
    fun onSubscribeResult(busEventArgs: ISubscribeClient_onSubscribeResult_EventArgs) {
        // Only a successful result for this anchor changes the subscribe state, and the same rule
        // holds for unsubscribing.
        if (busEventArgs.anchorUid != mAnchorUid || !busEventArgs.isSuccess) return
        setSubscribed(true)
    }

    @BusEvent(sync = true)
    fun onUnSubscribeResult(busEventArgs: ISubscribeClient_onUnSubscribeResult_EventArgs) {
        if (busEventArgs.anchorUid != mAnchorUid || !busEventArgs.isSuccess) return
        setSubscribed(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing the query stops a late reply from calling setSubscribed without a view, and
        // unbinding silences every bus handler until the next onViewCreated.
        subscribeDisposable?.dispose()
        mNew1PersonPageFragmentSniperEventBinder?.unBindEvent()
    }
}
