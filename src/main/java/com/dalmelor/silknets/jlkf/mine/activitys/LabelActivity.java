/*
 * Shows a three-column grid of category names, lets the user pick one, and returns the pick to the
 * caller on leaving. onCreate calls initView, initEvent and initData in that order. initView
 * creates the adapter and reads the "mvId" extra, initEvent moves the selection on a tap, and
 * initData asks the presenter for the categories. Results arrive through the HomeTypeView
 * callbacks: addType fills the grid and preselects the entry whose id equals mvid, and
 * showLoadFailMsg shows an error. Back and the title's left button both go through onLeftClick,
 * which puts the selected name and id into the result.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbero.tools.ClickUtils;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.mine.adapters.LabelAdapter;
import com.dalmelor.silknets.jlkf.mv.presenter.HomeTypePresenterImpl;
import com.dalmelor.silknets.jlkf.mv.view.HomeTypeView;
import com.dalmelor.silknets.jlkf.other.bean.HomeTypeBean;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LabelActivity extends BaseActivity implements HomeTypeView{
    @Bind(R.id.label_rv)
    RecyclerView labelRv;
    private LabelAdapter adapter;
    private List<String> datas;
    private HomeTypePresenterImpl homeTypePresenter;
    private List<HomeTypeBean> liveSignBeen;
    /**
     * Category id from the "mvId" extra; addType preselects the entry with this id, and it is 0
     * when the extra is absent.
     */
    private int mvid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label);
        ButterKnife.bind(this);
        // initView must run before initEvent, because initEvent calls setOnClickListener on the
        // adapter that initView creates.
        initView();
        initEvent();
        initData();
    }

    private void initData() {
        homeTypePresenter = new HomeTypePresenterImpl(this);
        homeTypePresenter.getHomeType();
    }

    private void initEvent() {
        adapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                // Only type 0 moves the selection, and any other type is ignored;
                // notifyDataSetChanged redraws every cell so the old highlight clears.
                switch (type) {
                    case 0://组件点击
                        adapter.setSelectPos(pos);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    private void initView() {
        supportTitle(true);
        title.setTitleText("分类");
        title.setLeftImage(R.mipmap.back1);
        ButterKnife.bind(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        labelRv.setLayoutManager(manager);
        datas = new ArrayList<>();

        adapter = new LabelAdapter(this, datas);
        labelRv.setAdapter(adapter);
        // actionStart adds no extras, so activities opened through it get mvid 0.
        mvid = getIntent().getIntExtra("mvId",0);
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LabelActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onLeftClick(View view) {
        if (liveSignBeen == null || adapter.getSelectPos() >= liveSignBeen.size()) {
            finish();
            return;
        }
        Intent intent = new Intent();
        // Back returns a result once addType has run with a non-empty list; before that, or when
        // the list is empty, the activity closes without one.
        intent.putExtra("lab", adapter.data.get(adapter.getSelectPos()));
        // The same position indexes both lists safely because addType fills adapter.data in the
        // same order as liveSignBeen.
        intent.putExtra("mvId", liveSignBeen.get(adapter.getSelectPos()).id);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same result logic as the title button. The null view is never read
        // there, and finish() closes the activity instead of super.onBackPressed().
        onLeftClick(null);
    }

    @Override
    public void addType(List<HomeTypeBean> dataBeens) {
        List<String> datas = new ArrayList<>();
        liveSignBeen = dataBeens;
        // With ids [3, 7, 9] and mvid 7, selectPos becomes 1. If no id matches it stays 0, and if
        // ids repeat, the last match wins.
        int selectPos = 0;
        for (int i = 0; i < liveSignBeen.size(); i++) {
            datas.add(liveSignBeen.get(i).name);
            if (liveSignBeen.get(i).id == mvid){
                selectPos = i;
            }
        }
        // The adapter's list is cleared and refilled in place rather than replaced.
        adapter.data.clear();
        adapter.data.addAll(datas);
        adapter.setSelectPos(selectPos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailMsg(String string) {
        showDialogs(string);
    }
}
