/*
 * Drives the introduce view. onCreate binds the repo's events, hides the name and id, and routes
 * avatar and nickname clicks. Each onResume requests info for the current login uid and fills the
 * nickname, YY id and avatar on the main thread. onDestroy unbinds and drops subscriptions.
 * onCreate must run before onResume, because the repo only hears replies while bound.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.presenter

import android.annotation.SuppressLint
import android.support.v4.app.FragmentActivity
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.pluginunionpersonalcenter.R
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.model.UserInfoRepo
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.ui.IntroduceUi
import com.yy.mobile.ui.utils.clicks
import com.yymobile.core.user.UserInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Provider

/** 简介实现类 */
class IntroducePresenterImpl @Inject constructor(
    private val activity: Provider<FragmentActivity>,
    private val ui: IntroduceUi,
    private val repo: UserInfoRepo
) : IntroducePresenter {
    /**
     * Holds click and request subscriptions; cleared together in onDestroy, so a recreated view
     * can add new ones.
     */
    private val disposables = CompositeDisposable()
    /**
     * Resolved through the Provider on each use; the scoped binding returns the same activity
     * every time.
     */
    private val context get() = activity.get()

    /** 记录上一次登录的 uid, 避免显示错误 */
    private var lastUid: Long = 0L

    override fun onCreate() {
        repo.onEventBind()

        // Both stay hidden until the first matching reply makes them visible.
        ui.nickName.visibility = View.GONE
        ui.yyId.visibility = View.GONE

        // 点击头像打开个人中心
        disposables.add(ui.avatar.clicks()
            .subscribe {
                gotoPersonalCenter()
            })

        // 修改昵称或个性签名
        disposables.add(ui.nickName.clicks()
            .subscribe {
                gotoEditProfile()
            })
    }

    /**
     * Lint flags the concatenated YY id text passed to setText.
     */
    @SuppressLint("SetTextI18n")
    override fun onResume() {
        // 登录账户变化时重置为默认头像
        val uid = LoginUtil.getUid()
        // lastUid starts at 0, so a first resume with uid 123 resets to the default portrait. A
        // later resume with the same uid keeps the previously loaded image while the new request
        // runs.
        if (uid != lastUid) {
            ui.avatar.setImageResource(R.drawable.default_portrait)
            lastUid = uid
        }

        // 加载用户数据
        disposables.add(repo.requestUserInfo(uid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { userInfo ->
                ui.nickName.visibility = View.VISIBLE
                // Each resume adds another request subscription, and older pending ones stay until
                // onDestroy.
                ui.yyId.visibility = View.VISIBLE

                // 设置用户昵称
                ui.nickName.text = userInfo.nickName

                // 设置 YY 号
                ui.yyId.text = "YY: ${userInfo.yyId}"

                // 查找最清晰的头像
                val portraitUrl = userInfo.avatar()

                // 是否有下载的头像?
                if (portraitUrl == null) {
                    // 无头像, 显示默认头像
                    ui.avatar.setImageResource(R.drawable.default_portrait)
                } else {
                    // 下载头像, 并显示出来
                    Glide.with(context).load(portraitUrl)
                        .into(ui.avatar)
                }
            })
    }

    override fun onDestroy() {
        // Unbinding stops further bus replies. clear then disposes the click listeners and every
        // request Single added by any resume, including ones still waiting.
        repo.onEventUnBind()
        disposables.clear()
    }

    /**
     * Returns the first non-blank URL from the 640, 144 and 100 sizes and then the plain icon. For
     * example, a blank 640 and a set 144 yield the 144 URL. If all four are blank or null the
     * result is null, and the caller shows the default portrait.
     */
    private fun UserInfo.avatar(): String? {
        // Whitespace-only strings count as blank too.
        fun String?.blankToNull(): String? = if (isNullOrBlank()) null else this

        // 按清晰度从高到低选择头像地址
        return iconUrl_640_640.blankToNull()
            ?: iconUrl_144_144.blankToNull()
            ?: iconUrl_100_100.blankToNull()
            ?: iconUrl.blankToNull()
    }

    /** 打开 "个人中心" 页面 */
    private fun gotoPersonalCenter() {
        // Navigation happens only when the login check passes. The uid is read at click time, not
        // taken from lastUid.
        if (LoginUtil.checkLoginStatus(context)) {
            ARouter.getInstance().build("/User/View")
                .withLong("extra_anchor_uid", LoginUtil.getUid())
                .navigation(context)
        }
    }

    /** 打开 "编辑资料" 页 */
    private fun gotoEditProfile() {
        // The same login check gates the edit page, which gets no uid extra.
        if (LoginUtil.checkLoginStatus(context)) {
            ARouter.getInstance().build("/User/EditProfile")
                .navigation(context)
        }
    }
}
