// Stand-in for the host's subscribe (follow an anchor) core interface.
package com.yymobile.core.subscribe;

import io.reactivex.Single;

public interface ISubscribeCore {
    /** Answers ISubscribeClient_onSubscribeResult_EventArgs. */
    void subscribe(long anchorUid);

    /** Answers ISubscribeClient_onUnSubscribeResult_EventArgs. */
    void unSubscribe(long anchorUid);

    /** Whether the logged-in user follows anchorUid, answered later on the main looper. */
    Single<Boolean> querySubscribe(long anchorUid);
}
