/*
 * Lets a logged-in user change their nickname. It shows the current name, rejects an empty entry,
 * and posts the trimmed name with the user id and token. On a 200 code it writes the name into the
 * in-memory user info and shared preferences, then goes back. The network callback touches no
 * views itself; it sends message 0 (success) or 1 (failure) to a handler, which does the UI work.
 * The prompt field carries the submitted name from the request to that handler. ButterKnife binds
 * the views in onCreateView and unbinds them in onDestroyView.
 */
package com.dalmelor.silknets.personal.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.FluxFragment;
import com.dalmelor.silknets.common.interfaces.WhenAsyncFinishedCallBack;
import com.dalmelor.silknets.common.msg.ResponseMsg;
import com.dalmelor.silknets.common.ui.PromptedView;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.personal.activity.SettingActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class UserNicknameFragment extends FluxFragment implements View.OnClickListener {

    @Bind(R.id.edit_nickname)
    public EditText nickname;
    @Bind(R.id.txt_prompt)
    TextView txtPrompt;
    @Bind(R.id.txt_submit)
    TextView txtSubmit;
    @Bind(R.id.prompt_view_personal)
    PromptedView promptedView;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;
    private View view;
    /**
     * Trimmed nickname of the latest submit; the handler's success branch copies it into the user
     * info.
     */
    private String prompt;

    @Override
    protected void initData(Bundle savedState) {

    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        view = inflater.inflate(R.layout.fragment_user_nickname, container, false);
        return view;
    }

    @Override
    protected void iniComp(Bundle savedState) {
        promptedView.setPromptedText("正在同步用户信息");
        txtTitleContent.setText(getString(R.string.reset_name));
    }

    @Override
    protected void refreshView(Bundle savedState) {
        // The field is filled only for a logged-in user; otherwise it keeps the layout's initial
        // text.
        if (GlobalVariable.isLogined()) {
            nickname.setText(GlobalVariable.getUserInfo().getNickname());
        }
    }

    @Override
    protected void onStoreChange(Object event) {

    }

    @OnClick({R.id.ll_back_layout, R.id.txt_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                // Back only works when the host is SettingActivity; under any other host the tap
                // does nothing.
                if (mContext instanceof SettingActivity) {
                    ((SettingActivity) mContext).goBack();
                }
                break;
            case R.id.txt_submit:
                // The check uses the untrimmed length, so "  " (length 2) passes and editNickname
                // then sends it trimmed to "".
                if (nickname.length() < 1) {
                    txtPrompt.setVisibility(View.VISIBLE);
                    txtPrompt.setText("请输入昵称");
                } else {
                    editNickname();
                    // The error prompt is hidden as soon as the request starts, not when the reply
                    // arrives.
                    txtPrompt.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView runs before onDestroy, and its unbind nulls promptedView, so this guard
        // normally skips the call.
        if (promptedView != null) {
            promptedView.show(false);
        }
    }

    /**
     * Sends the entered nickname to the server and reports the result through the handler.
     */
    private void editNickname() {
        prompt = nickname.getText().toString().trim();
        promptedView.show(true);
        Map<String, Object> reqData = new HashMap<>();
        // Reads the user info without a login check, so a logged-in user is a precondition here.
        reqData.put("userId", GlobalVariable.getUserInfo().getUserId());
        reqData.put("name", prompt);
        OkHttpUtils.sendAsyncPostWithToken(ServerAddr.EDIT_DESPLACE,
                reqData, GlobalVariable.getUserInfo().token, new WhenAsyncFinishedCallBack() {
                    @Override
                    public void onSucced(String result) {
                        try {
                            // Only code 200 counts as success. Any other code, or a body without a
                            // readable code, leads to message 1.
                            int code = JSONUtils.getInt(result, "code");
                            if (code == 200) {
                                handler.sendEmptyMessageDelayed(0, 20);
                            } else {
                                handler.sendEmptyMessageDelayed(1, 20);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handler.sendEmptyMessageDelayed(1, 20);
                        }
                    }

                    @Override
                    public void onFailed(Request request, IOException e, ResponseMsg msg) {
                        handler.sendEmptyMessageDelayed(1, 20);
                    }
                });
    }

    /**
     * The handler uses the default Looper constructor, so messages are handled on the thread that
     * created the fragment.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(mContext, "修改昵称成功", Toast.LENGTH_SHORT).show();
                    // Both copies are updated: the in-memory user info and its Gson JSON under
                    // "userinfo", so the new name is there after a restart.
                    GlobalVariable.getUserInfo().setNickname(prompt);
                    String userInfoStr = GsonUtils.createJsonStr(GlobalVariable.getUserInfo());
                    ShareprefUtils.saveString(mContext, "userinfo", userInfoStr);
                    // The progress view is hidden on both outcomes while its views are still
                    // bound, before the page goes; a page already left is not gone back from again.
                    if (promptedView != null) {
                        promptedView.show(false);
                    }
                    if (promptedView != null && mContext instanceof SettingActivity) {
                        ((SettingActivity) mContext).goBack();
                    }
                    break;
                case 1:
                    // On failure only the progress view is hidden, leaving the user on the page to
                    // try again.
                    Toast.makeText(mContext, "修改昵称失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    if (promptedView != null) {
                        promptedView.show(false);
                    }
                    break;
            }
            // Returning true marks every message as handled, including a what other than 0 or 1.
            return true;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields are null until this call fills them from the root view built by the
        // base class.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the five fields, which is why the handler and onDestroy check
        // promptedView before using it.
        ButterKnife.unbind(this);
    }
}
