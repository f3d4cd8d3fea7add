/*
 * Base class for stores that register with the shared Dispatcher singleton from onCreate until
 * onDestroy, and that implement onAction to handle Action objects. Subclasses call emitStoreChange
 * to post the result of their getChangeEvent on the RxBusTag bus, under the tag given to the
 * constructor.
 */
package com.dalmelor.silknets.base.stores;

import android.content.Context;

import com.dalmelor.silknets.base.actions.Action;
import com.dalmelor.silknets.common.bus.RxBusTag;
import com.dalmelor.silknets.common.dispatcher.Dispatcher;

public abstract class Store {

	private Context mContext;
	private RxBusTag mRxBus;
	private Dispatcher mDispatch;
	private String mRxTag;

	protected Store(Context context, String rxTag) {
		mRxBus = RxBusTag.getInstance();
		mDispatch = Dispatcher.getInstance();
		mContext = context;
		mRxTag = rxTag;
	}

	public void onCreate() {
		registerDispatch();
	}
	public void onPause() {
	}
	public void onResume() {
	}
	public void onDestroy() {
		unregisterDispatch();
	}

	/**
	 * Builds a fresh event through getChangeEvent on each call and posts it under mRxTag.
	 */
	protected void emitStoreChange() {
		if(mRxBus != null) {
			mRxBus.post(mRxTag, getChangeEvent());
		}
	}

	protected void registerDispatch() {
		if(mDispatch != null) {
			mDispatch.register(this);
		}
	}

	protected void unregisterDispatch() {
		if(mDispatch != null) {
			mDispatch.unregister(this);
		}
	}

	protected Context getContext() {
		return mContext;
	}

	protected abstract StoreChangeEvent getChangeEvent();

	public abstract void onAction(Action action);
}
