// Stand-in for the bus library's EventProxy: base of the generated $$EventBinder classes (they subscribe in bindEvent).
package com.yy.android.sniper.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class EventProxy<T> implements EventBinder<T> {
    protected final AtomicBoolean invoke = new AtomicBoolean(false);
    protected T target;
    protected final List<Disposable> mSniperDisposableList = new ArrayList<>();
    /** Events of the host's default bus, handed to {@link #projectEventConsume}. */
    protected final Consumer<Object> mProjectConsumer = event -> projectEventConsume(event);
    /** Events of a plug-in bus, handed to {@link #pluginEventConsume}. */
    protected final Consumer<Object> mPluginConsumer = event -> pluginEventConsume(event);

    public void projectEventConsume(Object event) {
    }

    public void pluginEventConsume(Object event) {
    }

    /** Disposes every subscription made by bindEvent and forgets the target; a later bindEvent binds again. */
    @Override
    public void unBindEvent() {
        if (invoke.compareAndSet(true, false)) {
            for (Disposable d : mSniperDisposableList) {
                d.dispose();
            }
            mSniperDisposableList.clear();
            target = null;
        }
    }
}
