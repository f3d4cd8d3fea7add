/*
 * Shows another user's profile page: an avatar, name, gender icon and badge, a follow button, a
 * chat button and two swipeable tabs. onCreate binds the views, init reads the other user's id
 * from the "data" extra and builds both tab fragments with it, then loadData fetches the profile
 * and fills the header and the follow label. loadData and FocusOrCancle share conernState: each
 * successful follow or unfollow request flips it together with the button text. Following and
 * chatting need a login; without one, a Snackbar offers to open LoginActivity.
 */
package com.dalmelor.silknets.jlkf.travel.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.im.chatkit.activity.LCIMConversationActivity;
import com.dalmelor.silknets.im.chatkit.utils.LCIMConstants;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;
import com.dalmelor.silknets.jlkf.travel.adapters.PersonalPagerAdapter;
import com.dalmelor.silknets.jlkf.travel.beans.PersonalBean;
import com.dalmelor.silknets.jlkf.travel.controller.TravelController;
import com.dalmelor.silknets.jlkf.travel.fragments.DynamicFragment;
import com.dalmelor.silknets.jlkf.travel.fragments.PersonanlIforFragment;
import com.dalmelor.silknets.personal.activity.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 某人的动态
 */
public class PesonaActivity extends BaseActivity implements ViewPager.OnPageChangeListener{


    /**
     * Read once in init and sent with the profile request.
     */
    private String myUserId;//登录用户id
    /**
     * Taken from the intent extra "data"; passed to both fragments and to the follow requests.
     */
    private String hisUserId;//他人userid
    private DynamicFragment dynamicFragment; //他的动态
    @Bind(R.id.topBar_ll)
    LinearLayout topBarLl;
    @Bind(R.id.image_view_left)
    ImageView imageViewLeft;
    @Bind(R.id.bar)
    RelativeLayout bar;
    @Bind(R.id.li_bac)
    LinearLayout liBac;
    @Bind(R.id.iv_vip_travel)
    ImageView ivVipTravel;
    @Bind(R.id.re_icon_travel)
    RelativeLayout reIconTravel;
    @Bind(R.id.image_view_right)
    ImageView imageViewRight;
    @Bind(R.id.re_location_travel)
    RelativeLayout reLocationTravel;
    @Bind(R.id.li_item_travel)
    LinearLayout liItemTravel;
    @Bind(R.id.taylayout)
    SlidingTabLayout taylayout;
    @Bind(R.id.home_vp)
    ViewPager homeVp;
    @Bind(R.id.activity_pesona)
    RelativeLayout activityPesona;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.rb_conern_person)
    RadioButton rbConernPerson;
    @Bind(R.id.rb_chat_person)
    RadioButton rbChatPerson;
    @Bind(R.id.rb_rese_person)
    RadioButton rbResePerson;
    @Bind(R.id.iv_icon_perpage)
    RoundImageView ivIconPerpage;
    @Bind(R.id.tv_name_perpage)
    TextView tvNamePerpage;
    @Bind(R.id.iv_geder_perpage)
    ImageView ivGederPerpage;
    /**
     * Stays null until a profile response with code 200 carries a user; the chat button does
     * nothing while it is null.
     */
    private PersonalBean.DataEntity.ParamsEntity.UserEntity user;//他人的信息
    /**
     * Null until loadData succeeds; FocusOrCancle sends nothing for any value other than "1" or
     * "2".
     */
    private String conernState;//关注状态："1"已关注，"2"未关注

    /**
     * Order matters here: ButterKnife.bind needs the views from setContentView, and loadData uses
     * the two ids that init sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pesona);
        ButterKnife.bind(this);
        init();
        loadData();
    }

    /**
     * Requests page "1" of the other user's profile. Only a response with code 200 changes the
     * screen; other codes and onError leave the layout as it is. For example, conernState "2"
     * gives the label "关注", and any other value gives "已关注".
     */
    private void loadData() {
        String pageNo = "1";
        TravelController.getInstance().getPersonalInfor(myUserId, hisUserId, pageNo, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                // Gson parses the raw response string into PersonalBean before the code is
                // checked.
                PersonalBean personalBean = GsonUtils.GsonToBean(data, PersonalBean.class);
                if (personalBean.code == 200) {
                    conernState = personalBean.data.getParams().conernState;
                    if (conernState.equals("2")) {
                        rbConernPerson.setText("关注");
                    } else {
                        rbConernPerson.setText("已关注");
                    }

                    user = personalBean.data.getParams().getUser();
                    // Avatar, name and gender are set only when the response carries a user.
                    if (user != null) {
                        Glide.with(PesonaActivity.this).load(user.getIconurl()).into(ivIconPerpage);
                        tvNamePerpage.setText(user.getNickname());
                        // "男" shows the man icon, "女" the woman icon, and any other text hides the
                        // icon. A null gender leaves the icon as the layout has it.
                        if (user.gender != null) {
                            //性别
                            gender = user.getGender();
                            tvNamePerpage.setText(user.getNickname());
                            if (user.gender.equals("男")) {
                                ivGederPerpage.setImageResource(R.mipmap.man);
                            } else if (user.gender.equals("女")) {
                                ivGederPerpage.setImageResource(R.mipmap.woman);
                            } else  {
                                ivGederPerpage.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    // The badge is shown only for autonymState 3; a missing user also hides it.
                    if (user != null && user.getAutonymState() == 3) {
                        ivVipTravel.setVisibility(View.VISIBLE);
                    } else {
                        ivVipTravel.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    private void showVideoList(PersonalBean personalBean) {

    }


    private void init() {

        myUserId = AppState.getInstance().getUserId();
        // The starting intent must carry extras with the other user's id under the key "data".
        hisUserId = getIntent().getExtras().getString("data");
        setTopBar(getResources().getColor(R.color.theme_focus));
        dynamicFragment = new DynamicFragment();
        PersonanlIforFragment personanlIforFragment = new PersonanlIforFragment();
        // List order sets tab order: position 0 is the dynamic fragment and position 1 the info
        // fragment, and each gets the id under "hisId".
        List<Fragment> list = new ArrayList<>();

        Bundle bundleDynamic = new Bundle();
        bundleDynamic.putString("hisId", hisUserId);
        dynamicFragment.setArguments(bundleDynamic);
        Bundle bundlePesonaInfor = new Bundle();
        bundlePesonaInfor.putString("hisId", hisUserId);
        personanlIforFragment.setArguments(bundlePesonaInfor);

        list.add(dynamicFragment);
        list.add(personanlIforFragment);
        PersonalPagerAdapter adpater  = new PersonalPagerAdapter(getSupportFragmentManager(),list);
        homeVp.setAdapter(adpater);
        homeVp.addOnPageChangeListener(this);
        // This runs after setAdapter, because the tab layout builds its tabs from the pager's
        // adapter.
        taylayout.setViewPager(homeVp);

    }

    /**
     * The three page callbacks are empty, so changing tabs has no effect on this activity beyond
     * the pager itself.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private String gender;


    @OnClick({R.id.image_view_left, R.id.rb_conern_person, R.id.rb_chat_person,R.id.rb_rese_person})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.image_view_left:
                finish();
                break;
            case R.id.rb_conern_person:

                if (GlobalVariable.isLogined()){
                    FocusOrCancle();
                }else {
                    // The Snackbar is anchored to the chat button, and its action opens
                    // LoginActivity on top of this page.
                    Snackbar.make(rbChatPerson, "请前往登录！", Snackbar.LENGTH_SHORT)
                            .setAction("登录", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(PesonaActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                }
                            }).setActionTextColor(getResources().getColor(R.color.main_experience_title_ffd333)).show();

                }
                break;
            case R.id.rb_chat_person:
                if (GlobalVariable.isLogined()){
                    // A tap before the profile has loaded is ignored. The peer id is the numeric
                    // user id turned into a string by appending "".
                    if (user!=null) {
                        Intent intent = new Intent(PesonaActivity.this, LCIMConversationActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString(LCIMConstants.PEER_ID, user.getId() + "");
                        bundle.putString(LCIMConstants.PEER_USERNAME, user.getNickname());
                        bundle.putString(LCIMConstants.PEER_USERURL, user.getIconurl());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }else {
                    Snackbar.make(rbChatPerson, "请前往登录！", Snackbar.LENGTH_SHORT)
                            .setAction("登录", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(PesonaActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                }
                            }).setActionTextColor(getResources().getColor(R.color.main_experience_title_ffd333)).show();

                }
                break;

        }
    }

    /**
     * When conernState is "2", sends a POST to the add-follow address; when it is "1", sends a
     * DELETE to the remove address. Both carry userId and concernId = hisUserId. The literal comes
     * first in equals, so a null state falls through without an exception.
     */
    private void FocusOrCancle() {
        //关注
        if ("2".equals(conernState)) {
            //conernState为2的时候是关注
            HashMap<String, String> parmas = new HashMap<>();
            // The user id is read from AppState at click time rather than from myUserId, which
            // init stored when the page opened.
            parmas.put("userId", AppState.getInstance().getUserId());
            parmas.put("concernId", hisUserId);
            OkHttpUtils.getInstance().post(Http.addAtten(), parmas, new OnBaseDataListener<String>() {
                @Override
                public void onNewData(String data) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(data);
                        // The returned message is discarded, but if the key is missing a
                        // JSONException is thrown and the code check below is skipped.
                        jsonObject.getString("message");
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            rbConernPerson.setText("已关注");
                            toast("关注成功");
                            // Setting the state to "1" makes the next tap send the unfollow
                            // request.
                            conernState = "1";
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(String errorMsg) {
                    // A failed follow request shows the error text in a toast.
                    Toast.makeText(PesonaActivity.this, errorMsg, Toast.LENGTH_SHORT).show();

                }
            });
       // 取消关注
        } else if ("1".equals(conernState)) {

            HashMap<String, String> parmas = new HashMap<>();
            parmas.put("userId", AppState.getInstance().getUserId());
            parmas.put("concernId", hisUserId);
            OkHttpUtils.getInstance().delete(Http.delAtten(), parmas, new OnBaseDataListener<String>() {
                @Override
                public void onNewData(String data) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(data);
                        // Here the code is read before the message, but a missing key in either
                        // still skips the update.
                        int code = jsonObject.getInt("code");
                        jsonObject.getString("message");
                        if (code == 200) {
                            rbConernPerson.setText("关注");
                            toast("取消关注");
                            // Setting the state back to "2" makes the next tap follow again.
                            conernState = "2";
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String errorMsg) {

                }
            });

        }
    }


}
