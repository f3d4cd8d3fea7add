/*
 * Bottom navigation bar with home, travel and personal tabs plus two unread-count badges. Each
 * constructor inflates the layout into this view and binds its fields. Callers then attach tab
 * click listeners, call change to highlight the current tab, and update the badges and the bar's
 * visibility. The selected tab is held only in the icons and colors, not in a field.
 */
package com.dalmelor.silknets.home.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class BottomMenuView extends RelativeLayout {
    /**
     * Tab codes for change(). INVITATION has no case there, so passing it leaves every tab
     * unselected.
     */
    public static final int HOME = 0;
    public static final int TRAVEL = 1;
    public static final int PERSONAL = 2;
    public static final int INVITATION = 3;

    @Bind(R.id.btn_enter_home)
    RelativeLayout btnEnterHomePage ;
    @Bind(R.id.img_home_icon)
    ImageView imgHomeIcon;
    @Bind(R.id.txt_home_name)
    TextView txtHomeText ;

    @Bind(R.id.btn_enter_travel)
    RelativeLayout btnEnterTravelPage ;
    @Bind(R.id.img_travel_icon)
    ImageView imgTravelIcon ;
    @Bind(R.id.txt_travel_name)
    TextView txtTravelText ;

    @Bind(R.id.btn_enter_personal)
    RelativeLayout btnEnterPersonalPage;
    @Bind(R.id.img_personal_icon)
    ImageView imgpersonalIcon ;
    @Bind(R.id.txt_personal_name)
    TextView txtpersonalText ;

    @Bind(R.id.txt_chat_message_count)
    TextView txtChatMsgCount;
    @Bind(R.id.txt_push_message_count)
    TextView txtPushMsgCount;

    @Bind(R.id.radbtn_switch)
    RadioGroup radbtnSwitch;

    @Bind(R.id.linear_bottom_menu_container)
    LinearLayout linearRootView;

    public BottomMenuView(Context context) {
        super(context);
        initView(context);
    }

    public BottomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        // With this as root, the layout is attached to this view and inflate returns this. Binding
        // view therefore binds this view's own fields.
        View view = inflater.inflate(R.layout.layout_home_bottom_menu,this);
        ButterKnife.bind(view);
    }

    public void show(Boolean isShow) {

        // INVISIBLE keeps the bar's space in the layout, unlike GONE. A null argument throws on
        // unboxing.
        if(isShow){
            linearRootView.setVisibility(View.VISIBLE);
        }else{
            linearRootView.setVisibility(View.INVISIBLE);
        }
    }

    public void change(int type) {

        // All three tabs are reset first, so afterwards exactly one is highlighted, or none for a
        // code without a case. Example: change(TRAVEL) sets all three to the unselected look, then
        // switches the travel icon and text to the selected look.
        imgHomeIcon.setImageResource(R.mipmap.unselected_home_icon) ;
        txtHomeText.setTextColor(getResources().getColor(R.color.content));
        imgTravelIcon.setImageResource(R.mipmap.unselected_travel_icon);
        txtTravelText.setTextColor(getResources().getColor(R.color.content));
        imgpersonalIcon.setImageResource(R.mipmap.unselected_personal_icon);
        txtpersonalText.setTextColor(getResources().getColor(R.color.content));

        switch (type) {
            case HOME:
                imgHomeIcon.setImageResource(R.mipmap.ic_selected_home) ;
                txtHomeText.setTextColor(getResources().getColor(R.color.title));
                break;
            case TRAVEL:
                imgTravelIcon.setImageResource(R.mipmap.ic_selected_travel);
                txtTravelText.setTextColor(getResources().getColor(R.color.title));
                break;
            case PERSONAL:
                imgpersonalIcon.setImageResource(R.mipmap.ic_selected_personal);
                txtpersonalText.setTextColor(getResources().getColor(R.color.title));
                break;
            default:
                break;
        }
    }

    /**
     * Each setter replaces any listener on the whole tab container, not just on its icon.
     */
    public void SetPersonalClick(OnClickListener listener) {
        btnEnterPersonalPage.setOnClickListener(listener);
    }

    public void SetTravelClick(OnClickListener listener) {
        btnEnterTravelPage.setOnClickListener(listener);
    }

    public void SetHomeClick(OnClickListener listener) {
        btnEnterHomePage.setOnClickListener(listener);
    }

    public void setChatMsgCount(int count) {

        // A zero or negative count hides the badge with GONE and leaves its old text in place; a
        // count of 5 shows "5".
        if(count > 0){
            txtChatMsgCount.setText(String.valueOf(count));
            txtChatMsgCount.setVisibility(View.VISIBLE);
        }else{
            txtChatMsgCount.setVisibility(View.GONE);
        }
    }

    public void setPushMsgCount(int count) {

        // Same rule as the chat badge.
        if(count > 0){
            txtPushMsgCount.setText(String.valueOf(count));
            txtPushMsgCount.setVisibility(View.VISIBLE);
        }else{
            txtPushMsgCount.setVisibility(View.GONE);
        }
    }
}
