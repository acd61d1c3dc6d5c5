/*
 * Shows a small profile card at route "/User/Introduce". The fragment inflates the layout and
 * exposes the avatar, nickname and id views through IntroduceUi, and an injected
 * IntroducePresenter fills them. Injection runs in onAttach, so the presenter exists before
 * onViewCreated calls its onCreate. Resume and view destruction are passed on to the presenter.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.yy.mobile.image.CircleCompatImageView
import com.yy.mobile.plugin.pluginunionpersonalcenter.R
import com.yy.mobile.plugin.pluginunionpersonalcenter.di.YYInjection
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.presenter.IntroducePresenter
import com.yy.mobile.ui.BaseFragmentKt

import javax.inject.Inject

@Route(path = "/User/Introduce", name = "用户简介")
class IntroduceFragment : BaseFragmentKt(), IntroduceUi {

    @Inject
    lateinit var presenter: IntroducePresenter

    /**
     * Each getter looks the view up again on every access. The view!! throws if a getter is called
     * before onCreateView or after onDestroyView.
     */
    override val avatar: ImageView
        get() = view!!.findViewById<CircleCompatImageView>(R.id.iv_main_avatar)
    override val nickName: TextView
        get() = view!!.findViewById(R.id.tv_main_nick)
    override val yyId: TextView get() = view!!.findViewById(R.id.tv_main_yyid)

    @SuppressLint("InflateParams")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with a null parent, so the layout_* attributes on its root are
        // not applied.
        return inflater.inflate(R.layout.fragment_introduce, null)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        YYInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onCreate()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }



    override fun onDestroyView() {
        // The presenter is told first, while the view still exists, and only then does super tear
        // it down.
        presenter.onDestroy()
        super.onDestroyView()
    }
}
