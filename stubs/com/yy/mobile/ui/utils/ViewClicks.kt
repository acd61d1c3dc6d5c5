// Stand-in for the host's click-stream helper: an Observable that emits on each click of the view.
package com.yy.mobile.ui.utils

import android.view.View
import io.reactivex.Observable

fun View.clicks(): Observable<Unit> = Observable.create { e ->
    setOnClickListener { e.onNext(Unit) }
    e.setCancellable { setOnClickListener(null) }
}
