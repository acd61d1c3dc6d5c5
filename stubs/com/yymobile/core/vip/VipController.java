// Stand-in for the host's VIP view helper: shows HostData.vipLevels on the given views, later on the main looper.
package com.yymobile.core.vip;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yymobile.core.HostData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public final class VipController {
    private VipController() {
    }

    private static Single<Integer> level(long uid) {
        return Single.fromCallable(() -> HostData.vipLevels.containsKey(uid) ? HostData.vipLevels.get(uid) : 0)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The VIP badge: shown only for a VIP. */
    public static Disposable setVipIconWithUid(long uid, ImageView view) {
        return level(uid).subscribe(lv -> {
            view.setImageResource(android.R.drawable.star_big_on);
            view.setVisibility(lv > 0 ? View.VISIBLE : View.GONE);
        });
    }

    /** The upgrade arrow (arrowRes), always shown. */
    public static Disposable setVipArrowIconWithUid(long uid, ImageView view, int arrowRes) {
        return level(uid).subscribe(lv -> {
            view.setImageResource(arrowRes);
            view.setVisibility(View.VISIBLE);
        });
    }

    /** "VIP n" in red for a VIP, else empty. */
    public static Disposable setVipRedTextWithUid(long uid, TextView view) {
        return level(uid).subscribe(lv -> {
            view.setTextColor(0xffff4040);
            view.setText(lv > 0 ? " VIP" + lv : "");
        });
    }

    /** The host's VIP page is not here. */
    public static void clickToVipPage(Activity activity) {
    }
}
