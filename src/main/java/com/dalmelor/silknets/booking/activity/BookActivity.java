/*
 * Booking screen that hosts fragments in frame_book through a PageManager and opens BookFragment
 * at start. Back presses go through goBack, which asks PageManager to step back. When nothing is
 * left to go back to, goBack clears the stack and finishes the activity.
 */
package com.dalmelor.silknets.booking.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.FluxActivity;
import com.dalmelor.silknets.booking.fragment.BookFragment;
import com.dalmelor.silknets.common.utils.PageManager;

/**
 * 预订模块主界面
 */
public class BookActivity extends FluxActivity {
	public PageManager mPageManager;

	@Override
	protected int initLayout(Bundle savedInstanceState) {
		return R.layout.activity_booking;
	}

	@Override
	protected void initComp(Bundle savedInstanceState) {
		// mPageManager is created only here, so goBack depends on initComp having run first;
		// before that the field is null.
		mPageManager = new PageManager(this, R.id.frame_book);
		mPageManager.switchFragment(BookFragment.class, null, 1);

	}

	@Override
	protected void initData(Intent intent) {
	}

	@Override
	protected void recoveryData(Intent intent) {
	}

	@Override
	protected void refreshView(Intent intent) {
	}

	@Override
	protected void onStoreChange(Object event) {
	}

	@Override
	public void onBackPressed() {
		goBack();
	}

	/**
	 * 从Fragment返回
	 */
	public void goBack() {
		boolean isBack = mPageManager.goBack(null);
		if (!isBack) {
			mPageManager.clearStack();
			finish();
		}
	}
}
