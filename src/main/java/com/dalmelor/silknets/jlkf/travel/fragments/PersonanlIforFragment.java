/*
 * Shows a user's sex, age and signature for the id in the "hisId" argument. onCreateRootView
 * inflates and binds the layout, and init sends the request at once. The callback first checks
 * that the views are still bound and the fragment is attached, then reads the response code. Code
 * 200 fills the three fields from the parsed user; any other code shows a toast and finishes the
 * hosting activity. onDestroyView unbinds, which is what lets the callback's null check skip late
 * replies.
 */
package com.dalmelor.silknets.jlkf.travel.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.frame.BaseFragment;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.jlkf.travel.beans.PersonalBean;
import com.dalmelor.silknets.jlkf.travel.controller.TravelController;

import org.json.JSONException;

public class PersonanlIforFragment extends BaseFragment {
    @Bind(R.id.tv_age_per)
    TextView tvAgePer;
    @Bind(R.id.tv_sign_per)
    TextView tvSignPer;
    @Bind(R.id.tv_sex_per)
    TextView tvSexPer;

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null root drops the layout_ attributes on the layout's root.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.personal_infor_fragmet, null);
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    private void init() {
        String hisId = getArguments().getString("hisId");
        TravelController.getInstance().getPersonalInfor(AppState.getInstance().getUserId(), hisId, "1", new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {

                if (tvAgePer == null || getActivity() == null) {
                    return;
                }
                try {
                    // The code is read from the raw JSON before the Gson mapping, so a non-200
                    // body never has to fit PersonalBean.
                    int code = JSONUtils.getInt(s, "code");
                    if (200 == code) {
                        PersonalBean personalBean = GsonUtils.GsonToBean(s, PersonalBean.class);
                        PersonalBean.DataEntity.ParamsEntity.UserEntity user = personalBean.getData().getParams().getUser();
                        int age = user.getAge();
                        // Appending an empty string turns the int into text, so age 25 becomes
                        // "25". setText with a bare int would be taken as a resource id.
                        tvAgePer.setText(age+"");
                        // TextUtils.isEmpty is true for both null and "", so either case shows the
                        // fixed placeholder text.
                        if (!TextUtils.isEmpty(user.gender)){
                            tvSexPer.setText(user.gender);
                        }else {
                            tvSexPer.setText("未设置");
                        }

                        if (!TextUtils.isEmpty(user.description)){
                            tvSignPer.setText(user.description);
                        }else {
                            tvSignPer.setText("未设置");
                        }
                    } else {
                        // The guard at the top of the callback made getActivity non-null, so this
                        // finish runs on a live activity.
                        ToastUtils.ShowInShort(mContext, "找不到该用户");
                        // 彻底结束
                        getActivity().finish();
                    }
                } catch (JSONException e) {
                    // A JSONException is only printed, and the views keep whatever they showed
                    // before.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {

            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }
}
