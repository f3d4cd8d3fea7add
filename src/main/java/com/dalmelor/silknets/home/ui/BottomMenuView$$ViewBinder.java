/*
 * Connects the thirteen view fields of a BottomMenuView to views in its inflated layout, and
 * releases them again. bind finds each view by id in the source, casts it to the field's type and
 * assigns it. unbind nulls the same fields. BottomMenuView inflates into itself and then binds
 * itself, so the menu view is both target and source.
 */
package com.dalmelor.silknets.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class BottomMenuView$$ViewBinder<T extends com.dalmelor.silknets.home.ui.BottomMenuView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Home tab: the clickable container, the icon and the label, which change() recolors.
        view = finder.findRequiredView(source, R.id.btn_enter_home, "field 'btnEnterHomePage'");
        target.btnEnterHomePage = finder.castView(view, R.id.btn_enter_home, "field 'btnEnterHomePage'");
        view = finder.findRequiredView(source, R.id.img_home_icon, "field 'imgHomeIcon'");
        target.imgHomeIcon = finder.castView(view, R.id.img_home_icon, "field 'imgHomeIcon'");
        view = finder.findRequiredView(source, R.id.txt_home_name, "field 'txtHomeText'");
        target.txtHomeText = finder.castView(view, R.id.txt_home_name, "field 'txtHomeText'");
        // Travel tab, the same three views.
        view = finder.findRequiredView(source, R.id.btn_enter_travel, "field 'btnEnterTravelPage'");
        target.btnEnterTravelPage = finder.castView(view, R.id.btn_enter_travel, "field 'btnEnterTravelPage'");
        view = finder.findRequiredView(source, R.id.img_travel_icon, "field 'imgTravelIcon'");
        target.imgTravelIcon = finder.castView(view, R.id.img_travel_icon, "field 'imgTravelIcon'");
        view = finder.findRequiredView(source, R.id.txt_travel_name, "field 'txtTravelText'");
        target.txtTravelText = finder.castView(view, R.id.txt_travel_name, "field 'txtTravelText'");
        // Personal tab, the same three views.
        view = finder.findRequiredView(source, R.id.btn_enter_personal, "field 'btnEnterPersonalPage'");
        target.btnEnterPersonalPage = finder.castView(view, R.id.btn_enter_personal, "field 'btnEnterPersonalPage'");
        view = finder.findRequiredView(source, R.id.img_personal_icon, "field 'imgpersonalIcon'");
        target.imgpersonalIcon = finder.castView(view, R.id.img_personal_icon, "field 'imgpersonalIcon'");
        view = finder.findRequiredView(source, R.id.txt_personal_name, "field 'txtpersonalText'");
        target.txtpersonalText = finder.castView(view, R.id.txt_personal_name, "field 'txtpersonalText'");
        // Unread badges, whose visibility setChatMsgCount and setPushMsgCount control.
        view = finder.findRequiredView(source, R.id.txt_chat_message_count, "field 'txtChatMsgCount'");
        target.txtChatMsgCount = finder.castView(view, R.id.txt_chat_message_count, "field 'txtChatMsgCount'");
        view = finder.findRequiredView(source, R.id.txt_push_message_count, "field 'txtPushMsgCount'");
        target.txtPushMsgCount = finder.castView(view, R.id.txt_push_message_count, "field 'txtPushMsgCount'");
        // Radio group and root container; show() toggles the container's visibility.
        view = finder.findRequiredView(source, R.id.radbtn_switch, "field 'radbtnSwitch'");
        target.radbtnSwitch = finder.castView(view, R.id.radbtn_switch, "field 'radbtnSwitch'");
        view = finder.findRequiredView(source, R.id.linear_bottom_menu_container, "field 'linearRootView'");
        target.linearRootView = finder.castView(view, R.id.linear_bottom_menu_container, "field 'linearRootView'");
    }

    @Override
    public void unbind(T target) {
        // Drops all thirteen references. BottomMenuView's methods would fail on these null fields
        // until bind runs again.
        target.btnEnterHomePage = null;
        target.imgHomeIcon = null;
        target.txtHomeText = null;
        target.btnEnterTravelPage = null;
        target.imgTravelIcon = null;
        target.txtTravelText = null;
        target.btnEnterPersonalPage = null;
        target.imgpersonalIcon = null;
        target.txtpersonalText = null;
        target.txtChatMsgCount = null;
        target.txtPushMsgCount = null;
        target.radbtnSwitch = null;
        target.linearRootView = null;
    }
}
