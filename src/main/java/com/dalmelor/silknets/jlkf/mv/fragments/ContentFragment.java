/*
 * Registers with the default EventBus when its view is built. It writes the text of each
 * ContentEvent into the note TextView on the main thread.
 */
package com.dalmelor.silknets.jlkf.mv.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.mv.event.ContentEvent;
import com.dalmelor.silknets.jlkf.other.frame.BaseFragment;

import de.greenrobot.event.EventBus;

/**
 * 视频简介: shows the description text PlayActivity posts as a ContentEvent once the video's details
 * have loaded.
 */
public class ContentFragment extends BaseFragment {
    private TextView contentTv;

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_play_content, container, false);
        contentTv = (TextView) rootView.findViewById(R.id.play_content_note_tv);
        // Registered here but unregistered only in onDestroy, so events keep arriving for as long
        // as the fragment lives.
        EventBus.getDefault().register(this);
        return rootView;
    }

    /**
     * EventBus finds this handler by its onEventMainThread name and delivers on the main thread,
     * so setting the text needs no extra posting.
     */
    public void onEventMainThread(ContentEvent event) {
        contentTv.setText(event.content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
