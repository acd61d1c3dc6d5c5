/*
 * Shows the fans list of one user, chosen by the route's "uid" parameter. The title bar is set
 * first, and its back button closes the screen. Then a UserFansListFragment for that uid is placed
 * into the fragment container, so the list itself is loaded and shown by that fragment.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.fans;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.AutowiredDoc;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.ui.BaseActivityKt;
import com.yy.mobile.ui.widget.SimpleTitleBar;

/**
 * 我的粉丝的Activity
 */
@Route(path = "/PersonalCenter/MyFans", name = "我的粉丝")
@RouteDoc(desc = "个人中心我的粉丝", minVer = "7.16", eg = "yymobile://PersonalCenter/MyFans")
public class MyFansActivity extends BaseActivityKt {

    @Autowired(name = "uid")
    @AutowiredDoc(desc = "用户UID", minVer = "7.16", eg = "long类型")
    long uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personalcenter_activity_myfans_layout);
        SimpleTitleBar titleBar = findViewById(R.id.title_bar);
        // Compares against the logged-in user's id. A match titles the page "我的粉丝" (my fans); any
        // other uid gets "TA的粉丝" (their fans).
        if (uid == LoginUtil.getUid()) {
            titleBar.setTitlte("我的粉丝");
        } else {
            titleBar.setTitlte("TA的粉丝");
        }
        titleBar.setBg(Color.WHITE);
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }
        );
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // A uid of -1 adds no fragment and leaves the container empty. If nothing ever sets the
        // field, it stays at Java's default of 0, which is not -1, so a fragment for uid 0 is
        // still added.
        if (uid != -1) {
            UserFansListFragment userFansListFragment = UserFansListFragment.instance(uid);
            // replace removes any fragment already in the container before adding the new one.
            fragmentTransaction.replace(R.id.fragment_container, userFansListFragment);
            fragmentTransaction.commit();
        }
    }
}
