/*
 * Lists the fans of the uid passed in the fragment arguments, in a ListView backed by
 * UserFansListAdapter. onCreateView registers two bus listeners and then asks the profile core for
 * the fan list. A matching list reply fills the adapter's anchor and auth maps and its data, then
 * sends a fans-count query for every fan. Each successful count reply is merged into the adapter
 * one uid at a time. Both subscriptions share one CompositeDisposable, which is cleared when the
 * view is destroyed.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.fans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IProfileClient_onQueryFansList_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onQueryFansNum_EventArgs;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.profile.IProfileCore;
import com.yymobile.core.user.UserInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.Collections;

/**
 * 粉丝列表: fans of one uid with their anchor flag and auth badge from the list reply, and each
 * fan's own fans count merged in as its count reply arrives.
 */
public class UserFansListFragment extends BaseFragment {
    private static final String TAG = "UserFansListFragment";
    private static final String KEY_UID = "uid";

    /**
     * Stays -1 when there are no arguments, and then the fan list is requested for -1.
     */
    private long uid = -1;
    private UserFansListAdapter mAdapter;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public static UserFansListFragment instance(long uid) {
        UserFansListFragment fragment = new UserFansListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_UID, uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_user_fans_list, container, false);
        if (getArguments() != null) {
            uid = getArguments().getLong(KEY_UID, -1);
        }
        ListView listView = root.findViewById(R.id.fans_list);
        listView.setEmptyView(root.findViewById(R.id.fans_empty));
        mAdapter = new UserFansListAdapter(getActivity());
        listView.setAdapter(mAdapter);
        // Both listeners are registered before requestFansList, so a reply delivered straight away
        // still reaches them.
        mDisposables.add(RxBus.getDefault().register(IProfileClient_onQueryFansList_EventArgs.class, this)
                .subscribe(new Consumer<IProfileClient_onQueryFansList_EventArgs>() {
                    @Override
                    public void accept(IProfileClient_onQueryFansList_EventArgs e) {
                        onQueryFansList(e);
                    }
                }, RxUtils.errorConsumer(TAG)));
        mDisposables.add(RxBus.getDefault().register(IProfileClient_onQueryFansNum_EventArgs.class, this)
                .subscribe(new Consumer<IProfileClient_onQueryFansNum_EventArgs>() {
                    @Override
                    public void accept(IProfileClient_onQueryFansNum_EventArgs e) {
                        if (e.getResult() == 0) {
                            // The reply's uid and count are converted with Uint32.toUInt into the
                            // single-entry map that updateFansNums takes.
                            mAdapter.updateFansNums(Collections.singletonMap(Uint32.toUInt(e.getUid()), Uint32.toUInt(e.getFansNum())));
                        }
                    }
                }, RxUtils.errorConsumer(TAG)));
        CoreFactory.getCore(IProfileCore.class).requestFansList(uid);
        return root;
    }

    private void onQueryFansList(IProfileClient_onQueryFansList_EventArgs e) {
        // Replies about other uids, such as one for another open fans list, are ignored.
        if (e.getUid() != uid) {
            return;
        }
        // A failed or empty reply leaves an empty list.
        if (e.getResult() != 0 || e.getFans() == null) {
            mAdapter.setData(null);
            return;
        }
        // The anchor and auth maps are merged before setData, and putAll keeps entries from
        // earlier replies.
        if (e.getAnchorMap() != null) {
            mAdapter.isAnchorMap.putAll(e.getAnchorMap());
        }
        if (e.getAuthVMap() != null) {
            mAdapter.authVMap.putAll(e.getAuthVMap());
        }
        mAdapter.setData(e.getFans());
        // One count query is sent per fan, and each answer comes back through the count listener
        // registered in onCreateView.
        for (UserInfo fan : e.getFans()) {
            CoreFactory.getCore(IProfileCore.class).queryFansNum(fan.userId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes both subscriptions but keeps the container usable, so a recreated view
        // can add new ones.
        mDisposables.clear();
    }
}
