/*
 * Shows a favourites screen with three tabs, each backed by a CollectPoiFragment created with a
 * different number. initComp sets the bar title and makes the back row close the activity. It then
 * builds matching lists of tab titles and fragments, hands both to a VpFragmentAdapter on the
 * pager, and links the tab strip to that pager.
 */
package com.dalmelor.silknets.newproject.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.ui.NoScrollViewPager;
import com.dalmelor.silknets.newproject.adapter.VpFragmentAdapter;
import com.dalmelor.silknets.newproject.personal.view.CollectPoiFragment;

import java.util.ArrayList;

public class CollectedActivity extends BaseActivity {

  @Bind(R.id.txt_title_content) TextView txtTitleContent;
  @Bind(R.id.ll_back_layout) LinearLayout llBackLayout;
  @Bind(R.id.poi_map_tab_layout) TabLayout poiMapTabLayout;
  @Bind(R.id.poi_map_nsv) NoScrollViewPager poiMapNsv;
  @Override protected int initLayout(Bundle savedInstanceState) {
    return R.layout.collected_activity;
  }

  @Override protected void initComp(Bundle savedInstanceState) {
    setTopBar(getResources().getColor(R.color.theme_focus));
    txtTitleContent.setText("我的收藏");
    llBackLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });
    poiMapTabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
    // The titles and the fragments are added in the same order, so index 0 holds the first title
    // alongside newInstance(1), index 1 the hotel title alongside newInstance(2), and index 2 the
    // food title alongside newInstance(3). Reordering one list without the other would mismatch
    // them.
    ArrayList<String> mList = new ArrayList<>();
    mList.add("景点玩乐");
    mList.add("酒店");
    mList.add("美食");
    ArrayList<Fragment> fList = new ArrayList<>();
    CollectPoiFragment f1 = CollectPoiFragment.newInstance(1);
    CollectPoiFragment f2 = CollectPoiFragment.newInstance(2);
    CollectPoiFragment f3 = CollectPoiFragment.newInstance(3);
    fList.add(f1);
    fList.add(f2);
    fList.add(f3);
    VpFragmentAdapter mAdapter = new VpFragmentAdapter(getSupportFragmentManager(), fList, mList);
    poiMapNsv.setAdapter(mAdapter);
    // Runs after setAdapter, so the tab strip builds its tabs from an adapter that is already in
    // place.
    poiMapTabLayout.setupWithViewPager(poiMapNsv);
  }

  @Override protected void initData(Intent intent) {

  }

  @Override protected void receiveData(Intent intent) {

  }

  @Override protected void restoreData(Intent intent) {

  }


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @Bind fields through the view binder, after the superclass onCreate has run.
    ButterKnife.bind(this); //绑定ButterKnife
  }


  public class baseFadp extends FragmentPagerAdapter {

    public baseFadp(FragmentManager fm) {
      super(fm);
    }

    @Override public Fragment getItem(int position) {
      return null;
    }

    @Override public int getCount() {
      return 0;
    }
  }

  @Override public void onClick(View view) {

  }
}
