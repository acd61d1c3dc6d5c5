// Stand-in for the host's store: hands each action to the IM store stand-in (com.yymobile.core.im.ImStore).
package com.yy.mobile.baseapi.model.store;

import com.yymobile.core.im.ImStore;
import com.yymobile.core.im.request.IsMyFriendAction;

import io.reactivex.Observable;

@SuppressWarnings("unchecked")
public final class YYStore {
    public static final YYStore INSTANCE = new YYStore();

    private YYStore() {
    }

    /** One Boolean: whether the uid is the logged-in user's friend. */
    public Observable<Boolean> dispatch(IsMyFriendAction action) {
        return ImStore.dispatch(action);
    }

    public Observable<Object> dispatch(Object action) {
        return ImStore.dispatch(action);
    }
}
