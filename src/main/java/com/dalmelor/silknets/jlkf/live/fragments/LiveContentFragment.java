/*
 * Shows one live item's details: it inflates fragment_live_content, binds four TextViews, and
 * initView copies the place, time, title and comment strings from the fragment arguments into
 * them.
 */
package com.dalmelor.silknets.jlkf.live.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.other.frame.BaseFragment;

public class LiveContentFragment extends BaseFragment {
    @Bind(value = R.id.live_content_place_tv)
    TextView placeTv;
    @Bind(value = R.id.live_content_time_tv)
    TextView timeTv;
    @Bind(value = R.id.live_content_title_tv)
    TextView titleTv;
    @Bind(value = R.id.live_content_tv)
    TextView contentTv;

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_live_content, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
       // Arguments must be set before the view is created. The keys are time, title, comment and
       // place, and comment fills contentTv. A missing key yields null, which setText shows as
       // empty text.
       Bundle bundle = getArguments();
        String time = bundle.getString("time");
        String title = bundle.getString("title");
        String content = bundle.getString("comment");
        String addr = bundle.getString("place");
        placeTv.setText(addr);
        timeTv.setText(time);
        titleTv.setText(title);
        contentTv.setText(content);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
