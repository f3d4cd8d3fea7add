/*
 * Screen for setting up a live broadcast, where the user types a title and picks a category tag
 * before the start button turns on. onCreate binds the views, installs a text watcher and a
 * tag-selection listener, then asks LiveSignPresenterImpl for the tags. The presenter calls back
 * addSigns, which fills the TagFlowLayout. Pressing start shows a progress dialog and hands the
 * title and the selected tag's id to LivePresenterImpl; its getLiveInfo or showLoadFailMsg
 * callback dismisses the dialog. The start button's enabled state is worked out again from both
 * inputs whenever either one changes.
 */
package com.dalmelor.silknets.jlkf.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.jlkf.live.presenter.LivePresenter;
import com.dalmelor.silknets.jlkf.live.presenter.LivePresenterImpl;
import com.dalmelor.silknets.jlkf.live.presenter.LiveSignPresenter;
import com.dalmelor.silknets.jlkf.live.presenter.LiveSignPresenterImpl;
import com.dalmelor.silknets.jlkf.live.view.LiveSignView;
import com.dalmelor.silknets.jlkf.live.view.LiveView;
import com.dalmelor.silknets.jlkf.other.bean.LiveBean;
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 准备直播
 */

public class PrepareLivingActivity extends BaseActivity implements LiveSignView, LiveView {

    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;
    @Bind(R.id.living_title_et)
    EditText titleEt;
    @Bind(R.id.living_start_btn)
    Button startBtn;

    @Bind(R.id.living_fl)
    TagFlowLayout flowLayout;

    /**
     * Position of the most recently reported selected tag. It is put back when the user deselects
     * everything, so one tag stays chosen.
     */
    private int lastSelectedPos;
    private LiveSignPresenter liveSignPresenter;
    private LivePresenter livePresenter;
    /**
     * Tags from the presenter, in the same order as the adapter's labels, so a selected position
     * indexes straight into this list.
     */
    private List<LiveSignBean> liveSignBeen;

    private TagAdapter<String> tagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_living);
        // Binding must come before initEvent, which uses titleEt and flowLayout.
        ButterKnife.bind(this);
        txtTitleContent.setText("直播信息");
        setTopBar(getResources().getColor(R.color.theme_focus));
        // initEvent runs before initData, so both listeners are already in place when the tag
        // request goes out.
        initEvent();
        initData();
    }

    private void initData() {
        liveSignPresenter = new LiveSignPresenterImpl(this);
        liveSignPresenter.setContext(this);
        liveSignPresenter.getLiveSigns("0", "1", "30");
        livePresenter = new LivePresenterImpl(this);
    }

    //添加事件
    private void initEvent() {
        titleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Start is enabled only when the title is non-empty and at least one tag is
                // selected. The tag listener below repeats the same test, so either input can turn
                // the button on or off.
                if (s.length() > 0
                        && flowLayout.getSelectedList().size() > 0) {
                    startBtn.setEnabled(true);
                } else {
                    startBtn.setEnabled(false);
                }
                if (s.length() == 19) {
                    toast("标题最多只能输入20个字符");
                }
            }
        });
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Leaves lastSelectedPos holding the last element the iterator returns; an empty
                // set leaves it unchanged.
                Iterator<Integer> iterator = selectPosSet.iterator();
                while (iterator.hasNext()) {
                    lastSelectedPos = iterator.next();
                }
                // keep the last selected tag when everything got deselected
                if (selectPosSet.size() == 0) {
                    selectPosSet.add(lastSelectedPos);
                    // Pushing the set back through the adapter redraws that tag as checked. For
                    // example, tapping the only selected tag 2 leaves an empty set, and 2 is put
                    // back.
                    tagAdapter.setSelectedList(selectPosSet);
                }
                if (titleEt.getText().length() > 0
                        && flowLayout.getSelectedList().size() > 0) {
                    startBtn.setEnabled(true);
                } else {
                    startBtn.setEnabled(false);
                }
            }
        });
    }

    /**
     * Launches this screen from the given context with no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PrepareLivingActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.ll_back_layout, R.id.living_start_btn})
    public void click(View view) {
        switch (view.getId()) {
            // Back closes the screen and hides the soft keyboard.
            case R.id.ll_back_layout:
                finish();
                hideSoftKeyboard();
                break;
            case R.id.living_start_btn:
                //创建直播
                DialogUtil.showProgess(this);
                // The first element of the selected set picks the tag. With selection {3},
                // liveSignBeen.get(3).id is sent as a string. A tag can only be selected after
                // addSigns has installed the adapter, so liveSignBeen is set by the time start is
                // enabled.
                livePresenter.getLiveInfo(titleEt.getText().toString(),
                        liveSignBeen.get(flowLayout.getSelectedList().iterator().next()).id + "");
                break;
        }
    }

    @Override
    public void addSigns(List<LiveSignBean> liveSignBeen) {
        // Copies each tag's name into a label list in the same order and installs a new adapter.
        // An empty list shows no tags.
        List<String> datas = new ArrayList<>();
        this.liveSignBeen = liveSignBeen;
        for (int i = 0; i < liveSignBeen.size(); i++) {
            datas.add(liveSignBeen.get(i).name);
        }
        tagAdapter = new TagAdapter<String>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                getLayoutInflater();
                // Each tag is a TextView inflated from R.layout.tv. flowLayout is passed as the
                // parent only for layout params, with attach false, because the flow layout adds
                // the view itself.
                TextView tv = (TextView)
                        LayoutInflater.from(PrepareLivingActivity.this)
                                .inflate(R.layout.tv, flowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        flowLayout.setAdapter(tagAdapter);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // Closes the progress dialog shown by the start click before showing the error message.
        DialogUtil.dismissProgess();
        showDialogs(msg);
    }

    @Override
    public void getLiveInfo(LiveBean liveBean) {
        // Only closes the progress dialog; the returned LiveBean is not used here.
        DialogUtil.dismissProgess();
    }
}
