/*
 * Unsubscribes a CompositeSubscription only if it is not already unsubscribed.
 */
package com.dalmelor.silknets.common.utils;

import rx.subscriptions.CompositeSubscription;

/**
 * RxJava工具
 */
public class RxJavaUtils {

    /**
     * 取消所有订阅
     */
    public static void unsubscribe(CompositeSubscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            // Once it is unsubscribed, the composite also unsubscribes anything added to it later,
            // so it cannot be reused.
            subscription.unsubscribe();
        }
    }
}
