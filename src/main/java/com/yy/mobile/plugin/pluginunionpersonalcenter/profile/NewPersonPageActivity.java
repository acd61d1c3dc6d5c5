/*
 * Hosts the profile screen for a given uid. onCreate puts mUid into a fragment argument bundle,
 * adds New1PersonPageFragment to the container, and then binds the kick-off event. When that event
 * arrives the activity finishes, and onDestroy releases the binder. mUid is read once in onCreate,
 * so the fragment receives whatever value it holds at that moment.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.ui.BaseActivity;

@Route(path = "/User/View", name = "个人资料页", extras = 8)
public class NewPersonPageActivity extends BaseActivity {

    public static final String TAG = "NewPersonPageActivity";

    /**
     * Filled from the intent extra of the same name. It stays 0 if nothing sets it before onCreate
     * reads it.
     */
    @Autowired(name = "extra_anchor_uid")
    public long mUid;
    private EventBinder mNewPersonPageActivitySniperEventBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acivity_actionbar_common_layout);

        // The fragment and its bundle are built on every create, but they are used only when the
        // transaction below runs.
        New1PersonPageFragment newPersonPageFragment = new New1PersonPageFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("extra_anchor_uid", mUid);
        newPersonPageFragment.setArguments(bundle);
        // On recreation the manager restores the fragment it already holds.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, newPersonPageFragment, "NewPersonPageFragment").commit();
        }

        // The binder is created lazily and then reused. Its own guard keeps a repeated bindEvent
        // from subscribing twice.
        if (mNewPersonPageActivitySniperEventBinder == null) {
            mNewPersonPageActivitySniperEventBinder = new NewPersonPageActivity$$EventBinder();
        }
        mNewPersonPageActivitySniperEventBinder.bindEvent(this);

    }

    /**
     * Styles the status bar white, fits the content to system windows and disables navigation-bar
     * handling, then reports true to the caller.
     */
    protected boolean handleStatusBar() {
        ImmersionBar.with(this)
                .navigationBarEnable(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white).init();
        return true;
    }

    @BusEvent(sync = true)
    public void onModifyPwdKickOff(IAuthClient_onModifyPwdKickOff_EventArgs busEventArgs) {
        // Closes this page when the kick-off event for a password change is delivered.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where destruction happens before onCreate reached the binder setup.
        if (mNewPersonPageActivitySniperEventBinder != null) {
            mNewPersonPageActivitySniperEventBinder.unBindEvent();
        }
    }
}
