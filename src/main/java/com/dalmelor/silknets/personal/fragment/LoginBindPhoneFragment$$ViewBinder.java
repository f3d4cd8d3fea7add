/*
 * Binds the phone-binding fragment's views to its fields and attaches two click handlers. bind
 * looks up each view by id in the source, casts it to the field's type and stores it on the
 * target. Only the country-code text and the auth-code button get listeners, which call
 * getCountryCode and onAuthCodeClick on the target. unbind reverses the field assignments so the
 * fragment keeps no view references after its view is gone.
 */
package com.dalmelor.silknets.personal.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class LoginBindPhoneFragment$$ViewBinder<T extends com.dalmelor.silknets.personal.fragment.LoginBindPhoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup because each view is needed only long enough to
    // assign it and, for two of them, to attach a listener.
    View view;
    // findRequiredView throws when the id is not in the source, and castView throws when the view
    // is not of the field's type. The quoted text only names the binding in that error, so a
    // layout missing any of these ids fails here at bind time.
    view = finder.findRequiredView(source, R.id.img_cancel_set_info, "field 'imgCancelSetInfo'");
    target.imgCancelSetInfo = finder.castView(view, R.id.img_cancel_set_info, "field 'imgCancelSetInfo'");
    view = finder.findRequiredView(source, R.id.img_user_pic, "field 'imgUserPic'");
    target.imgUserPic = finder.castView(view, R.id.img_user_pic, "field 'imgUserPic'");
    view = finder.findRequiredView(source, R.id.user_avatar_rl, "field 'userAvatarRl'");
    target.userAvatarRl = finder.castView(view, R.id.user_avatar_rl, "field 'userAvatarRl'");
    // The description names both the field and the click method because this one view carries both
    // bindings.
    view = finder.findRequiredView(source, R.id.txt_country_phone_code, "field 'txtCountryPhoneCode' and method 'getCountryCode'");
    target.txtCountryPhoneCode = finder.castView(view, R.id.txt_country_phone_code, "field 'txtCountryPhoneCode'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap starts the country picker only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.getCountryCode(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rala_chose_country, "field 'ralaChoseCountry'");
    target.ralaChoseCountry = finder.castView(view, R.id.rala_chose_country, "field 'ralaChoseCountry'");
    view = finder.findRequiredView(source, R.id.edit_register_phoneNum, "field 'editRegisterPhoneNum'");
    target.editRegisterPhoneNum = finder.castView(view, R.id.edit_register_phoneNum, "field 'editRegisterPhoneNum'");
    view = finder.findRequiredView(source, R.id.linear_phoneNum_container, "field 'linearPhoneNumContainer'");
    target.linearPhoneNumContainer = finder.castView(view, R.id.linear_phoneNum_container, "field 'linearPhoneNumContainer'");
    view = finder.findRequiredView(source, R.id.edit_register_authcode, "field 'editRegisterAuthcode'");
    target.editRegisterAuthcode = finder.castView(view, R.id.edit_register_authcode, "field 'editRegisterAuthcode'");
    view = finder.findRequiredView(source, R.id.btn_require_authcode, "field 'btnRequireAuthcode' and method 'onAuthCodeClick'");
    target.btnRequireAuthcode = finder.castView(view, R.id.btn_require_authcode, "field 'btnRequireAuthcode'");
    // This uses the same debounce as the country-code view, so a rapid double tap on the auth-code
    // button opens one dialog through onAuthCodeClick.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onAuthCodeClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_authcode_container, "field 'linearAuthcodeContainer'");
    target.linearAuthcodeContainer = finder.castView(view, R.id.linear_authcode_container, "field 'linearAuthcodeContainer'");
    view = finder.findRequiredView(source, R.id.btn_register_complete, "field 'btnRegisterComplete'");
    target.btnRegisterComplete = finder.castView(view, R.id.btn_register_complete, "field 'btnRegisterComplete'");
    view = finder.findRequiredView(source, R.id.user_phone_info_ll, "field 'userPhoneInfoLl'");
    target.userPhoneInfoLl = finder.castView(view, R.id.user_phone_info_ll, "field 'userPhoneInfoLl'");
    view = finder.findRequiredView(source, R.id.bind_phone_username_tv, "field 'bindPhoneUsernameTv'");
    target.bindPhoneUsernameTv = finder.castView(view, R.id.bind_phone_username_tv, "field 'bindPhoneUsernameTv'");
  }

  /**
   * This clears every field that bind set, so the fragment holds no views once its view is
   * destroyed. The click listeners are not removed; they stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.imgCancelSetInfo = null;
    target.imgUserPic = null;
    target.userAvatarRl = null;
    target.txtCountryPhoneCode = null;
    target.ralaChoseCountry = null;
    target.editRegisterPhoneNum = null;
    target.linearPhoneNumContainer = null;
    target.editRegisterAuthcode = null;
    target.btnRequireAuthcode = null;
    target.linearAuthcodeContainer = null;
    target.btnRegisterComplete = null;
    target.userPhoneInfoLl = null;
    target.bindPhoneUsernameTv = null;
  }
}
