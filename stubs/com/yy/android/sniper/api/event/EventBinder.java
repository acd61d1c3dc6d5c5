// Stand-in for the bus library's EventBinder: what the screens call on their generated $$EventBinder.
package com.yy.android.sniper.api.event;

public interface EventBinder<T> {
    void bindEvent(T target);

    void unBindEvent();
}
