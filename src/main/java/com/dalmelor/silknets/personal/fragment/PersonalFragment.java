/*
 * Builds the personal page: a header with avatar, nickname and EID, feature and order grids, a
 * hidden debug switch stored under "flight", and click routing to profile, login, order, web and
 * H5 settings screens. The view is built once in initComp. onResume and restoreData then refresh
 * the header from GlobalVariable's user info, and onResume reloads the avatar only when its URL
 * differs from preImageUrl. The fragment stays registered with EventBus from onCreate to
 * onDestroy. toNativeActivity carries out the action chosen by the static
 * Constant.toNativeActivityFlag and then resets that flag to 0.
 */
package com.dalmelor.silknets.personal.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.common.utils.Constant;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.jlkf.circle.utils.GlideUtils;
import com.dalmelor.silknets.newproject.activitys.FlightWebAcitvity;
import com.dalmelor.silknets.newproject.personal.CollectedActivity;
import com.dalmelor.silknets.newproject.personal.SetInfoActivity;
import com.dalmelor.silknets.personal.activity.BoughtOrderActivity;
import com.dalmelor.silknets.personal.activity.LoginActivity;
import com.dalmelor.silknets.personal.activity.SetH5Activity;
import com.dalmelor.silknets.personal.adapter.PersonalCertificationAdapter;
import com.dalmelor.silknets.personal.adapter.PersonalGridAdapter;
import com.dalmelor.silknets.personal.adapter.viewholders.PersonalOrderGridAdapter;
import com.dalmelor.silknets.personal.bean.NotificationEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PersonalFragment extends BaseFragment {
    private static final String TAG = "PersonalFragment";
    ImageView imgUserHead, imgPersonalSetting,imgPersonalCertificate,pUnQualification;
    TextView txtUserName, txtUserId,txtCertification,txvH5;
    RelativeLayout relativeUser, boughtOrderRl, sellerOrderRl, relativePersonalHead;
    /**
     * Static, so these lists outlive any one fragment instance. A later instance reuses the same
     * lists instead of creating new ones.
     */
    private static List<Integer> boughtStatusList;
    private static List<Integer> sellerStatusList;

    GridView gridPresonal, boughtOrderGv, sellerOrderGv, personalCertificationGv;
    ScrollView personalSv;

    List<String> personalTextItem;
    List<Drawable> personalImgItem;
    List<Drawable> personalCertificationImgItem;

    PersonalOrderGridAdapter boughtOrderGridAdapter, sellOrderGridAdapter;
    private PersonalGridAdapter adapter;
    Switch personalDebugSwitch;
    private PersonalCertificationAdapter personalCertificationAdapter;
    /**
     * Starts as "", so the first non-empty icon URL always differs and gets loaded. It is updated
     * by initPersonalPage and onResume, but not by restoreData.
     */
    private String preImageUrl = "";//用于比较是否变化，变化将会重新加载

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than when the view is built, so the subscription spans the
        // whole fragment and ends in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All lookups and listeners run only on the first build; later calls return the same root
        // view.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_personal, null);
            imgUserHead = (ImageView) mRootView.findViewById(R.id.img_personal_head_picture);
            txtUserName = (TextView) mRootView.findViewById(R.id.txt_personal_user_name);
            txtUserId = (TextView) mRootView.findViewById(R.id.txt_personal_user_id);
            imgPersonalSetting = (ImageView) mRootView.findViewById(R.id.img_personal_setting);
            gridPresonal = (GridView) mRootView.findViewById(R.id.grid_personal);
            relativeUser = (RelativeLayout) mRootView.findViewById(R.id.realtivie_personal_user);
            txtCertification = (TextView) mRootView.findViewById(R.id.txt_personal_certification);
            boughtOrderGv = (GridView) mRootView.findViewById(R.id.bought_order_gv);
            sellerOrderGv = (GridView) mRootView.findViewById(R.id.seller_order_gv);
            personalCertificationGv = (GridView) mRootView.findViewById(R.id.personal_certification_gv);
            boughtOrderRl = (RelativeLayout) mRootView.findViewById(R.id.bought_order_rl);
            sellerOrderRl = (RelativeLayout) mRootView.findViewById(R.id.seller_order_rl);
            relativePersonalHead = (RelativeLayout) mRootView.findViewById(R.id.relative_personal_head);
            imgPersonalCertificate = (ImageView) mRootView.findViewById(R.id.personal_certificate_img);
            pUnQualification = (ImageView) mRootView.findViewById(R.id.personal_unqualification_iv);
            personalSv = (ScrollView) mRootView.findViewById(R.id.personal_sv);
            Switch debugSwitch = (Switch) mRootView.findViewById(R.id.debug_switch);
            txvH5 = (TextView)mRootView. findViewById(R.id.txv_h5);

            // The switch stays invisible but is still loaded from the "flight" preference, which
            // defaults to false. Toggling it writes the preference and shows a toast.
            debugSwitch.setVisibility(View.INVISIBLE);
            debugSwitch.setChecked(ShareprefUtils.getBoolean(getContext(), "flight", false));
            debugSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    ShareprefUtils.saveBoolea(getContext(), "flight", isChecked);
                    ToastUtils.ShowInShort(getContext(),
                            isChecked ? "当前切换为生产环境，flight" : "当前切换为测试环境，tickets");
                    // Unchecked shows the H5 entry and checked hides it. This runs only when the
                    // switch changes, not when it is first loaded.
                    if (!isChecked) {
                        txvH5.setVisibility(View.VISIBLE);
                    } else {
                        txvH5.setVisibility(View.GONE);
                    }
                }
            });
            // Each of these ids is dispatched by this fragment's onClick switch.
            txvH5.setOnClickListener(this);

            imgPersonalSetting.setOnClickListener(this);
            boughtOrderRl.setOnClickListener(this);
            sellerOrderRl.setOnClickListener(this);
            mRootView.findViewById(R.id.rl_my_order_layout).setOnClickListener(this);

            // initPersonalPage must run after the lookups above, because it writes into
            // txtUserName, imgUserHead and relativePersonalHead.
            initPersonalPage();
            initListView();

            personalDebugSwitch = (Switch) mRootView.findViewById(R.id.personal_debug_switch);
            // Only reflects the stored "H5ISDEBUG" value; no listener is attached here, so
            // toggling it saves nothing.
            personalDebugSwitch.setChecked(ShareprefUtils.getBoolean(getActivity(), "H5ISDEBUG"));
        }

        return mRootView;
    }

    private void initListView() {
        // Must come first, because the three item lists it creates are what the adapters below
        // receive.
        initList();
        personalCertificationAdapter = new PersonalCertificationAdapter(mContext, personalCertificationImgItem);
        personalCertificationGv.setAdapter(personalCertificationAdapter);
        personalCertificationGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Logged in opens the profile screen with request code 2000; otherwise it opens
                // login with code 16. Unlike the header click, this path leaves
                // Constant.toNativeActivityFlag untouched.
                if (GlobalVariable.isLogined()) {
                    //跳转到个人信息界面
                    Intent intent = new Intent(getActivity(), SetInfoActivity.class);
                    intent.putExtra("isFromUser", true);
                    startActivityForResult(intent, 2000);
                } else {
                    //跳转到登录界面
                    Intent intentLogin = new Intent(mContext, LoginActivity.class);
                    startActivityForResult(intentLogin, 16);
                }
            }
        });


        adapter = new PersonalGridAdapter(getActivity(), personalTextItem, personalImgItem);
        gridPresonal.setAdapter(adapter);
        // Created on first use and then shared by every later instance, as the fields are static.
        if (boughtStatusList == null) {
            boughtStatusList = new ArrayList<>();
        }
        if (sellerStatusList == null) {
            sellerStatusList = new ArrayList<>();
        }
        // The last argument matches the "role" extra that onClick sends for each order type: 2 for
        // bought orders and 1 for seller orders.
        boughtOrderGridAdapter = new PersonalOrderGridAdapter(mContext, boughtStatusList, 2);
        sellOrderGridAdapter = new PersonalOrderGridAdapter(mContext, sellerStatusList, 1);
        boughtOrderGv.setAdapter(boughtOrderGridAdapter);
        sellerOrderGv.setAdapter(sellOrderGridAdapter);
    }
    /**
     * @Description: 刷新头像、昵称和 EID
     */
    @Override
    public void onResume() {
        super.onResume();
        // Example: preImageUrl "a.png" with an icon URL of "a.png" skips the reload; an icon URL
        // of "b.png" loads it and stores "b.png". The text lines below assume getUserInfo() is
        // non-null whenever isLogined() is true.
        if (GlobalVariable.isLogined()) {
            if (imgUserHead != null
                    && GlobalVariable.getUserInfo() != null && !StringUtils.isEmpty(GlobalVariable.getUserInfo().iconUrl)) {
                    if(!preImageUrl.equals(GlobalVariable.getUserInfo().iconUrl)){
                        GlideUtils.getInstance(getActivity())
                                .loadRound(GlobalVariable.getUserInfo().iconUrl, imgUserHead);
                        preImageUrl = GlobalVariable.getUserInfo().iconUrl;
                    }
            }
            txtUserName.setText(GlobalVariable.getUserInfo().getNickname());
            txtUserId.setText("EID:" + GlobalVariable.getUserInfo().getUserId());
        } else {
            // The logged-out header uses "未登录" with the default head, while initPersonalPage and
            // restoreData use "请先登录".
            txtUserName.setText("未登录");
            txtUserId.setText("");
            imgUserHead.setImageResource(R.mipmap.ic_mine_head);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with ButterKnife.bind in onCreateView.
        ButterKnife.unbind(this);
    }

    private void initList() {
        // New lists are built on each call. Text and image lists are parallel by index, so "我的订单"
        // goes with ic_mine_tab_0 through "领券中心" with ic_mine_tab_3. personalCertificationImgItem
        // is created empty and passed as is to its adapter.
        personalTextItem = new ArrayList<>();
        personalImgItem = new ArrayList<>();
        personalCertificationImgItem = new ArrayList<>();
        personalTextItem.add("我的订单");
        personalTextItem.add("我的收藏");
        personalTextItem.add("我的钱包");
        personalTextItem.add("领券中心");


        personalImgItem.add(getResources().getDrawable(R.mipmap.ic_mine_tab_0));
        personalImgItem.add(getResources().getDrawable(R.mipmap.ic_mine_tab_1));
        personalImgItem.add(getResources().getDrawable(R.mipmap.ic_mine_tab_2));
        personalImgItem.add(getResources().getDrawable(R.mipmap.ic_mine_tab_3));

    }

    private void initPersonalPage() {

        // Checks getUserInfo() for null rather than isLogined(), and also sets preImageUrl so that
        // onResume skips reloading the same avatar.
        if (GlobalVariable.getUserInfo() != null) {
            txtUserName.setText(GlobalVariable.getUserInfo().getNickname());
            if (!TextUtils.isEmpty(GlobalVariable.getUserInfo().iconUrl)) {
                GlideUtils.getInstance(getActivity())
                        .loadRound(GlobalVariable.getUserInfo().iconUrl, imgUserHead);
                preImageUrl = GlobalVariable.getUserInfo().iconUrl;
            }
        } else {
            txtUserName.setText("请先登录");
            imgUserHead.setImageResource(R.mipmap.ic_mine_head);
        }

        // Before opening login, this sets Constant.toNativeActivityFlag to 1, so a later
        // toNativeActivity call performs this click again.
        relativePersonalHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalVariable.isLogined()) {
                    //跳转到个人信息界面
                    Intent intent = new Intent(getActivity(), SetInfoActivity.class);
                    intent.putExtra("isFromUser", true);
                    startActivityForResult(intent, 2000);
                } else {
                    //跳转到登录界面
                    Constant.toNativeActivityFlag = 1;
                    Intent intentLogin = new Intent(mContext, LoginActivity.class);
                    startActivityForResult(intentLogin, 16);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void restoreData(Bundle savedInstanceState) {
        // Unlike onResume, the avatar is loaded here every time, without comparing against
        // preImageUrl.
        checkNum();

        if (GlobalVariable.isLogined()) {
            txtUserName.setText(GlobalVariable.getUserInfo().getNickname());
            txtUserId.setText("EID:" + GlobalVariable.getUserInfo().getUserId());
            GlideUtils.getInstance(getActivity()).loadRound(GlobalVariable.getUserInfo().iconUrl, imgUserHead);
        } else {
            txtUserName.setText("请先登录");
            txtUserId.setText("");
            imgUserHead.setImageResource(R.mipmap.ic_mine_head);
        }
    }

    @Override
    public void onClick(View v) {
        // personal_certification_gv and img_personal_setting share one case. That case starts
        // SetInfoActivity through the host activity with request code 9, so the result goes to the
        // activity's onActivityResult, not this fragment's. Both order rows open
        // BoughtOrderActivity with statusNo 0, differing only in role.
        switch (v.getId()) {
            case R.id.personal_certification_gv:
            case R.id.img_personal_setting:
                Intent intent = new Intent(mContext, SetInfoActivity.class);
                getActivity().startActivityForResult(intent, 9);
                break;
            case R.id.rl_my_order_layout:

                Intent intent1=new Intent(getContext(), FlightWebAcitvity.class);
                intent1.putExtra("url", Constant.ORDER_URL_RE);
                getContext().startActivity(intent1);
                break;
             case R.id.txv_h5:
                getContext().startActivity(new Intent(getActivity(), SetH5Activity.class));

                break;
            case R.id.bought_order_rl:
                Intent intent2 = new Intent(mContext, BoughtOrderActivity.class);
                intent2.putExtra("role", 2);
                intent2.putExtra("statusNo", 0);
                mContext.startActivity(intent2);
                break;

            case R.id.seller_order_rl:
                Intent intent3 = new Intent(mContext, BoughtOrderActivity.class);
                intent3.putExtra("role", 1);
                intent3.putExtra("statusNo", 0);
                mContext.startActivity(intent3);
                break;
            default:
                break;
        }
    }

    private void checkNum() {

    }

    /**
     * Called by EventBus on the main thread for each posted NotificationEvent while this fragment
     * is registered.
     */
    public void onEventMainThread(NotificationEvent notificationEvent) {
        checkNum();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds to whatever root view the base class returns, and onDestroyView unbinds it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;

    }

    /**
     * 跳转到指定的activity
     */
    public void toNativeActivity() {
        // Flag 1 replays the header click. Flag 2 opens the order web page, as rl_my_order_layout
        // does. Flag 3 opens the collected list only when the network is available and otherwise
        // shows a toast.
        switch (Constant.toNativeActivityFlag) {
            case 1:
                relativePersonalHead.performClick();
                break;
            case 2:
                Intent intent = new Intent(mContext,FlightWebAcitvity.class);
                intent.putExtra("url", Constant.ORDER_URL_RE);
                mContext.startActivity(intent);
                break;
            case 3:
                if (NetWorkUtils.isAvailable(mContext)) {
                    Intent intent3 = new Intent(mContext, CollectedActivity.class);
                    mContext.startActivity(intent3);
                } else {
                    ToastUtils.ShowInShort(mContext, "当前网络已经断开,请先连接网络");
                }
                break;
            default:
                break;
        }
        // Reset after every value, including unknown ones, so each setting of the flag is acted on
        // at most once.
        Constant.toNativeActivityFlag = 0;
    }

}
