/*
 * Placeholder page shown before publishing a service to a user who is not yet certified. Its
 * single button opens BecomeGuideActivity to start certification. The host Activity is passed in
 * through the constructor and is used to launch that screen; the data, refresh and store-change
 * hooks do nothing.
 */
package com.dalmelor.silknets.personal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.FluxFragmentV4;
import com.dalmelor.silknets.personal.activity.BecomeGuideActivity;

/**
 * 发布服务前的认证提示：未认证的用户先去认证成为导游
 */
public class PublishServiceCertificationFragment extends FluxFragmentV4 {

    Button buttonGoCertification;

    private Activity mActivity;
    /**
     * Keeps the Activity that is used later for startActivity.
     */
    public PublishServiceCertificationFragment(Activity mActivity){
        this.mActivity=mActivity;
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the layout's root layout_* attributes are not applied
        // against a container.
        return inflater.inflate(R.layout.fragment_personal_publish_service_certification,null);
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        // Looks the button up in mRootView, the inherited root view, which must already hold the
        // layout from initLayout.
        buttonGoCertification = (Button) mRootView.findViewById(R.id.button_go_certification);
        buttonGoCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launches from the Activity passed to the constructor, not from getActivity().
                Intent intent=new Intent(mActivity,BecomeGuideActivity.class);
                mActivity.startActivity(intent);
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
