/*
 * Event bus keyed by type over one shared subject. post pushes any object into it, and
 * toObserverable gives each caller a filtered stream that sees only later events of the requested
 * class.
 */
package com.dalmelor.silknets.common.bus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 按事件类型分发的事件总线
 */
public class RxBus {

    private static volatile RxBus mDefaultInstance;

    /**
     * The serialized wrapper lets post be called from several threads at once. The publish subject
     * gives subscribers only events posted after they subscribe.
     */
    private final Subject<Object, Object> mBus;

    public RxBus() {
        mBus = new SerializedSubject<Object, Object>(PublishSubject.create());
    }

    /**
     * Double-checked lazy singleton; the volatile field keeps other threads from seeing a
     * half-built instance.
     */
    public static RxBus getDefault() {
        if (mDefaultInstance == null) {
            synchronized (RxBus.class) {
                if (mDefaultInstance == null) {
                    mDefaultInstance = new RxBus();
                }
            }
        }
        return mDefaultInstance;
    }

    /**
     * 发送一个事件
     */
    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * 只接收eventType类型的事件
     */
    public <T> Observable<T> toObserverable(Class<T> eventType) {
        // ofType filters by instanceof, so a subscriber to a supertype also receives subclass
        // events.
        return mBus.ofType(eventType);
    }
}
