// Stand-in for the host's IM store: handles the IM actions (YYStore.dispatch hands them here) from HostData.friends, answers on the main looper.
package com.yymobile.core.im;

import static com.yymobile.core.AbstractBaseCore.later;
import static com.yymobile.core.AbstractBaseCore.post;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yymobile.core.HostData;
import com.yymobile.core.im.event.QueryBuddyRemarkEventArgs;
import com.yymobile.core.im.event.UpdateBuddyRemarkInfoEventArgs;
import com.yymobile.core.im.request.IsMyFriendAction;
import com.yymobile.core.im.request.RequestUserRemarkAction;
import com.yymobile.core.im.request.UpdateUserRemarkAction;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public final class ImStore {
    private ImStore() {
    }

    /**
     * IsMyFriendAction: an Observable of one Boolean (on subscribe, answered later).
     * RequestUserRemarkAction: posts QueryBuddyRemarkEventArgs with the logged-in user's remarks.
     * UpdateUserRemarkAction: stores the remark of a friend and posts UpdateBuddyRemarkInfoEventArgs (no answer for a non-friend).
     * Other actions: nothing. Returns an empty Observable unless stated.
     */
    @SuppressWarnings("rawtypes")
    public static Observable dispatch(Object action) {
        if (action instanceof IsMyFriendAction) {
            long uid = ((IsMyFriendAction) action).getUid();
            return Observable.<Boolean>create(e -> later(() -> {
                e.onNext(myFriends().containsKey(uid));
                e.onComplete();
            }));
        } else if (action instanceof RequestUserRemarkAction) {
            later(() -> post(new QueryBuddyRemarkEventArgs(new HashMap<>(myFriends()))));
        } else if (action instanceof UpdateUserRemarkAction) {
            UpdateUserRemarkAction update = (UpdateUserRemarkAction) action;
            later(() -> {
                if (myFriends().containsKey(update.getUid())) {
                    myFriends().put(update.getUid(), update.getRemark());
                    post(new UpdateBuddyRemarkInfoEventArgs(update.getUid(), update.getRemark()));
                }
            });
        }
        return Observable.empty();
    }

    private static Map<Long, String> myFriends() {
        Map<Long, String> friends = HostData.friends.get(LoginUtil.getUid());
        return friends == null ? new HashMap<>() : friends;
    }
}
