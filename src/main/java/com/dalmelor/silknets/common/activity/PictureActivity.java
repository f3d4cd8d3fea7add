/*
 * Hosts either a single large-picture fragment or an all-pictures fragment in frame_picture,
 * chosen by the "Picture" extra and managed through a PageManager. initComp must create
 * mPageManager before restoreData uses it. Back presses first pop the PageManager stack and finish
 * the activity only when goBack reports that no page was popped.
 */
package com.dalmelor.silknets.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseFragmentActivity;
import com.dalmelor.silknets.common.fragment.AllPictureFragment;
import com.dalmelor.silknets.common.fragment.BigPictureFragment;
import com.dalmelor.silknets.common.utils.PageManager;

/**
 * 大图Fragment和所有的图片Fragment的容器
 */
public class PictureActivity extends BaseFragmentActivity {

	private static final String TAG = "PictureActivity";

	// 页面管理
	public PageManager mPageManager;

	@Override
	protected int initLayout(Bundle savedInstanceState) {
		return R.layout.activity_picture;
	}

	@Override
	protected void receiveData(Intent mIntent) {
		
	}

	@Override
	protected void restoreData(Intent mIntent) {
		if (mIntent != null) {
			String goPage = mIntent.getStringExtra("Picture");
			// Any other or missing "Picture" value shows no fragment.
			if (goPage != null && goPage.equals("Big_picture")) {
				Bundle bundle = new Bundle();
				// The big-picture fragment receives the list under "urls", while the all-pictures
				// fragment gets the same list under "imgurls".
				bundle.putStringArrayList("urls", mIntent.getStringArrayListExtra("imgurls"));
				mPageManager.switchFragment(BigPictureFragment.class, bundle,
						2);
			} else if (goPage != null && goPage.equals("All_picture")) {
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("imgurls", mIntent.getStringArrayListExtra("imgurls"));
				mPageManager.switchFragment(AllPictureFragment.class, bundle,
						2);
			}
		}
	}

	@Override
	protected void initComp(Bundle savedInstanceState) {
		mPageManager = new PageManager(this, R.id.frame_picture);
	}

	@Override
	protected void initData(Intent mIntent) {
		
	}

	@Override
	public void onClick(View v) {
		
	}
	
	@Override
	public void onBackPressed() {
		goBack();
	}
	
	/** 返回 */
	public void goBack() {
		// The null argument is passed straight to PageManager. A false return leads to the stack
		// being cleared before the activity finishes.
		boolean isBack = mPageManager.goBack(null);
		if(!isBack) {
			mPageManager.clearStack();
			finish();
		}
	}
	
}
