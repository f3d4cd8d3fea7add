/*
 * Shows the invitation rule's time, name and description, fetched from InviteRuleApi and cached in
 * the static ruleDescMap. iniComp fetches under a progress dialog only while the cache is empty;
 * otherwise it fills the views straight from the cache. Each successful fetch stores the map and
 * fills the views, and the back button asks the hosting InviteNotesActivity to go back.
 */
package com.dalmelor.silknets.personal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.fragment.FluxFragment;
import com.dalmelor.silknets.personal.activity.InviteNotesActivity;
import com.dalmelor.silknets.personal.async.InviteRuleApi;

import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class InvateRuleFragment extends FluxFragment {
    InviteRuleApi mApiManager;
    CompositeSubscription mCompositeSubscription;
    /**
     * Shared by every instance for the life of the process; it stays null after a failed fetch, so
     * the next iniComp fetches again.
     */
    public static Map<String, String> ruleDescMap = null;
    @Bind(R.id.invite_rule_action_time)
    TextView inviteRuleActionTime;
    @Bind(R.id.invite_rule_action_name)
    TextView inviteRuleActionName;
    @Bind(R.id.invite_rule_action_description)
    TextView inviteRuleActionDescription;
    @Bind(R.id.localguide_title_back)
    ImageView localguideTitleBack;

    @OnClick(R.id.localguide_title_back)
    void onBackView(View v) {
        // Does nothing when the fragment is hosted by any other activity.
        if (mContext instanceof InviteNotesActivity) {
            ((InviteNotesActivity) mContext).goBack();
        }
    }

    @Override
    protected void onStoreChange(Object event) {

    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invite_rule, container, false);
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        // The subscription set and API object are created only on this branch, the only one that
        // uses them.
        if (ruleDescMap == null) {
            mCompositeSubscription = new CompositeSubscription();
            mApiManager = new InviteRuleApi();
            getRule();
        } else {
            setRuleDes();
        }
    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void getRule() {
        // The dialog is closed on both completion and error.
        DialogUtil.showProgess(getActivity());
        Subscription subscribe = mApiManager.getActionRule()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Map<String, String>>() {

                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onNext(Map<String, String> responseMap) {
                        ruleDescMap = responseMap;
                        setRuleDes();
                    }
                });
        mCompositeSubscription.add(subscribe);
    }

    private void setRuleDes() {
        // The response can arrive after onDestroyView has unbound the views, so checking one field
        // skips filling them; the map stays cached for the next view. The keys read are time, rule
        // and descript, and a missing key gives null text.
        if (ruleDescMap != null && inviteRuleActionTime != null) {
            inviteRuleActionTime.setText(ruleDescMap.get("time"));
            inviteRuleActionName.setText(ruleDescMap.get("rule"));
            inviteRuleActionDescription.setText(ruleDescMap.get("descript"));
        }
    }
}
