// Stand-in for the host's event bus: a posted event reaches, synchronously, every subscriber registered for its class.
package com.yy.mobile;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    private Subject<Object> subject = PublishSubject.create().toSerialized();

    /** The host makes one bus per plug-in bus name (see EventApi). */
    public RxBus() {
    }

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    public <T> Observable<T> register(Class<T> eventType) {
        return subject.ofType(eventType);
    }

    /** {@code flagOrOwner}: a flag or the owner of the subscription; the caller disposes it, so it does not change delivery. */
    public <T> Observable<T> register(Class<T> eventType, Object flagOrOwner) {
        return register(eventType);
    }

    public <T> Observable<T> register(Class<T> eventType, boolean flag1, boolean flag2) {
        return register(eventType);
    }
}
