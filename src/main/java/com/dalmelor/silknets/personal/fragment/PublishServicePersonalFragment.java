/*
 * Shows a screen with a single publish button. A click opens LocalReleaseActivity for a result,
 * started from the activity given to the constructor and using PublishServiceActivity.PUBLISHLOCAL
 * as the request code.
 */
package com.dalmelor.silknets.personal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.FluxFragmentV4;
import com.dalmelor.silknets.local.activity.LocalReleaseActivity;
import com.dalmelor.silknets.personal.activity.PublishServiceActivity;

/**
 * 发布服务
 */
public class PublishServicePersonalFragment extends FluxFragmentV4 {

    @Bind(R.id.button_go_publish)
    Button buttonGoPublish;

    /**
     * Set only by the constructor, so the click handler uses whatever activity was passed in, not
     * the one the fragment is attached to.
     */
    private Activity mActivity;
    public PublishServicePersonalFragment(Activity mActivity){
        this.mActivity=mActivity;
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_publish_service,null);
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        buttonGoPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mActivity,LocalReleaseActivity.class);
                // Called on the activity rather than the fragment, so the result arrives in the
                // activity's onActivityResult and not in this fragment's.
                mActivity.startActivityForResult(intent, PublishServiceActivity.PUBLISHLOCAL);
            }
        });
    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {

    }

    @Override
    protected void onStoreChange(Object event) {

    }
}
