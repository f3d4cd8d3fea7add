package com.dalmelor.silknets.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.travel.fragment.ParitiesFragment;
import com.dalmelor.silknets.travel.fragment.ToDoFragment;
import com.dalmelor.silknets.travel.fragment.TranslateFragment;

public class ToolsActivity extends BaseActivity{
    public PageManager pagerManager;
    private RelativeLayout relativeTranslate;
    private RelativeLayout relativeParities;
    private RelativeLayout relativeToDo;
    private ImageView imgTranslate;
    private ImageView imgParities;
    private ImageView imgToDo;
    private ImageView back;
    private Bundle bundle;
    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_tools;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        // Runs first so the extras are saved before any tab can be tapped.
        initData(getIntent());
        relativeTranslate = (RelativeLayout)findViewById(R.id.relative_translate);
        relativeParities = (RelativeLayout) findViewById(R.id.relative_parities);
        relativeToDo = (RelativeLayout) findViewById(R.id.relative_toDo);
        imgTranslate = (ImageView) findViewById(R.id.img_translate);
        imgParities = (ImageView) findViewById(R.id.img_parities);
        imgToDo = (ImageView)findViewById(R.id.img_toDo);
        back = (ImageView) findViewById(R.id.img_tool_back);
        relativeTranslate.setOnClickListener(this);
        relativeToDo.setOnClickListener(this);
        relativeParities.setOnClickListener(this);
        back.setOnClickListener(this);
        pagerManager = new PageManager(this, R.id.frame_tools);
        // The translate tab is open at start, so its icon starts in the selected state.
        pagerManager.switchFragment(TranslateFragment.class, null, 1);
        imgTranslate.setBackgroundResource(R.drawable.translate_selected);
    }

    @Override
    protected void initData(Intent intent) {
        bundle  = intent.getExtras();
    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    public void onClick(View v) {
        // Each tab case sets all three icons, selected for the tapped tab and unselected for the
        // others, so only one looks active.
        switch (v.getId()){
            case R.id.img_tool_back:
                finish();
                break;
            case R.id.relative_translate:
                imgTranslate.setBackgroundResource(R.drawable.translate_selected);
                imgParities.setBackgroundResource(R.drawable.parities_unselect);
                imgToDo.setBackgroundResource(R.drawable.todo_unselect);
                pagerManager.switchFragment(TranslateFragment.class, null, 0);
                break;
            case R.id.relative_parities:
                // Opening the parities or to-do tab records an analytics event through Umeng's
                // MobclickAgent; the translate tab records none.
                MobclickAgent.onEvent(this, "GoPatiPage");
                imgTranslate.setBackgroundResource(R.drawable.translate_unselect);
                imgParities.setBackgroundResource(R.drawable.parities_selected);
                imgToDo.setBackgroundResource(R.drawable.todo_unselect);
                pagerManager.switchFragment(ParitiesFragment.class, null, 0);
                break;
            case R.id.relative_toDo:
                MobclickAgent.onEvent(this, "GoTodoPage");
                imgTranslate.setBackgroundResource(R.drawable.translate_unselect);
                imgParities.setBackgroundResource(R.drawable.parities_unselect);
                imgToDo.setBackgroundResource(R.drawable.todo_selected);
                // Only this tab gets the launch extras; the other tabs are opened with no
                // arguments.
                pagerManager.switchFragment(ToDoFragment.class, bundle, 3);
                break;
        }
    }
}
