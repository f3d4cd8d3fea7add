/*
 * Shows the user's published services as three swipeable list pages, under a tab row whose
 * highlighted tab follows the current page, with buttons to publish a new service and to open the
 * qualification screen. initComp sends both tab clicks and page changes to chooseItem, which
 * recolours the tabs and moves the pager, so a tap and a swipe end in the same state.
 * initFragmentList builds the three list fragments, reusing any the fragment manager restored, and
 * hands them to the pager adapter. When the publish screen returns, onActivityResult asks all
 * three lists to load again.
 */
package com.dalmelor.silknets.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseFragmentActivity;
import com.dalmelor.silknets.common.adapter.MyFragmentPagerAdapter;
import com.dalmelor.silknets.local.activity.LocalReleaseActivity;
import com.dalmelor.silknets.newproject.personal.SetInfoActivity;
import com.dalmelor.silknets.personal.bean.PublishServiceBean;
import com.dalmelor.silknets.personal.fragment.PublishServiceCertificationFragment;
import com.dalmelor.silknets.personal.fragment.PublishServiceListFragment;
import com.dalmelor.silknets.personal.fragment.PublishServicePersonalFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名: PublishServiceActivity
 * 描述: 发布服务(草稿箱)
 **/
public class PublishServiceActivity extends BaseFragmentActivity {

    @Bind(R.id.viewpager_personal_publish_service)
    ViewPager viewpagerPersonalPublishService;
    @Bind(R.id.txt_tab_shelfing)
    TextView txtTabShelfing;
    @Bind(R.id.txt_tab_shelving)
    TextView txtTabShelving;
    @Bind(R.id.txt_tab_draft)
    TextView txtTabDraft;
    @Bind(R.id.img_tab_shelfing)
    ImageView imgTabShelfing;
    @Bind(R.id.img_tab_shelving)
    ImageView imgTabShelving;
    @Bind(R.id.img_tab_draft)
    ImageView imgTabDraft;
    @Bind(R.id.relative_tab_shelfing)
    RelativeLayout relativeTabShelfing;
    @Bind(R.id.relative_tab_shelving)
    RelativeLayout relativeTabShelving;
    @Bind(R.id.relative_tab_draft)
    RelativeLayout relativeTabDraft;
    @Bind(R.id.personal_publish_service_txt)
    TextView personalPublishServiceTxt;
    @Bind(R.id.txt_toqualification)
    TextView txtToqualification;
    @Bind(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;


    private static final int TEXT_COLOR_BLACK = R.color.theme_focus;
    private static final int TEXT_COLOR_GRAY = R.color.graytext;
    public static int PUBLISHCERTIFY = 1024;
    public static int PUBLISHLOCAL = 1023;
    /**
     * Order in this list is the pager order: index 0 is shelfing, 1 is shelving and 2 is draft.
     * The page listener and chooseItem rely on exactly this mapping.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    private PublishServiceCertificationFragment publishServiceCertificationFragment;
    private PublishServicePersonalFragment publishServicePersonalFragment;
    private MyFragmentPagerAdapter myFragmentPagerAdapter; // 填充适配器
    private List<PublishServiceBean> mlist;
    /**
     * Kept as fields so that reloadData and the adapter's reload callback reach the same fragment
     * instances that sit in fragmentList.
     */
    PublishServiceListFragment draftListFragment;
    PublishServiceListFragment shelvingListFragment;
    PublishServiceListFragment shelfingListFragment;
    private PublishServiceListFragment publishServiceListFragment;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_personal_publish_service;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        setTopBar(getResources().getColor(R.color.theme_focus));
        // The title comes from the starting intent's title_name extra; if the extra is missing,
        // getStringExtra returns null and the title shows empty.
        txtTitleContent.setText(getIntent().getStringExtra("title_name"));
        relativeTabShelfing.setOnClickListener(this);
        relativeTabShelving.setOnClickListener(this);
        relativeTabDraft.setOnClickListener(this);
        initFragmentList();
        /**
         *ViewPager监听
         **/
        viewpagerPersonalPublishService.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Normalises the position into 0..size-1 so that any value picks a tab: with three
                // pages, 4 gives 1, and -1 gives -1, which is corrected to 2 below. fragmentList
                // must not be empty here, or the modulo divides by zero.
                int newPosition = position % fragmentList.size();
                if (newPosition < 0) {
                    newPosition += fragmentList.size();
                }
                // The page index doubles as the tab index. Setting the page that is already
                // current does not fire this listener again, so calling chooseItem from here does
                // not loop.
                if (newPosition == 0) {
                    chooseItem(true, false, false, newPosition);
                } else if (newPosition == 1) {
                    chooseItem(false, true, false, newPosition);
                } else {
                    chooseItem(false, false, true, newPosition);
                }
            }
        });

        llBackLayout.setOnClickListener(this);
        personalPublishServiceTxt.setOnClickListener(this);
    }

    /**
     *Fragment
     */
    private void initFragmentList() {
        // These two fragments are built here but are not added to fragmentList, so the pager does
        // not show them.
        publishServiceCertificationFragment = new PublishServiceCertificationFragment(this);
        publishServicePersonalFragment = new PublishServicePersonalFragment(this);
        // The second argument is the status given to a newly created page: position 0 gets 1,
        // position 1 gets 0 and position 2 gets 2, so position and status differ for the first two
        // tabs.
        shelfingListFragment = listPage(0, 1);
        shelvingListFragment = listPage(1, 0);
        draftListFragment = listPage(2, 2);
        fragmentList.add(shelfingListFragment);
        fragmentList.add(shelvingListFragment);
        fragmentList.add(draftListFragment);

        FragmentManager fragmentManager = getSupportFragmentManager();
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(fragmentManager, fragmentList);
        // On reload, the list is rebuilt from the same three instances in the same order, so
        // indexes and the tab mapping stay valid after setPagerItems.
        myFragmentPagerAdapter.setOnReloadListener(new MyFragmentPagerAdapter.OnReloadListener() {
            @Override
            public void onReload() {
                fragmentList.clear();
                fragmentList.add(shelfingListFragment);
                fragmentList.add(shelvingListFragment);
                fragmentList.add(draftListFragment);
                myFragmentPagerAdapter.setPagerItems(fragmentList);
            }

        });

        viewpagerPersonalPublishService.setAdapter(myFragmentPagerAdapter);
        viewpagerPersonalPublishService.setCurrentItem(0);
        // A limit of 2 on each side of the current page covers all three pages from any position,
        // since the farthest page is two away, so no page is destroyed while swiping.
        viewpagerPersonalPublishService.setOffscreenPageLimit(2);

        txtToqualification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublishServiceActivity.this, SetInfoActivity.class);
                intent.putExtra("isFromUser", true);
                // Request code 2000 is not handled in onActivityResult, so returning from that
                // screen does not reload the lists.
                startActivityForResult(intent, 2000);
            }
        });
    }

    /**
     * The list page that the system restored after a recreation, or a new one.
     */
    private PublishServiceListFragment listPage(int position, int publishStatus) {
        // Looks for a page the fragment manager already holds under a tag built from the pager id
        // and the position. After recreation this picks up the restored instance instead of
        // creating a duplicate. A reused page keeps the status it was created with, and
        // publishStatus is then ignored.
        Fragment page = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager_personal_publish_service + ":" + position);
        return page != null ? (PublishServiceListFragment) page : new PublishServiceListFragment(this, publishStatus);
    }

    public void reloadData(){
        // Each list is told to load again with the same argument, 1. This needs initFragmentList
        // to have run first, because these fields are null before that.
        shelfingListFragment.initServiceDate(1);
        shelvingListFragment.initServiceDate(1);
        draftListFragment.initServiceDate(1);
    }

    public MyFragmentPagerAdapter getAdapter(){
        return  myFragmentPagerAdapter;
    }

    @Override
    protected void initData(Intent intent) {
    }

    @Override
    protected void receiveData(Intent intent) {
    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal_publish_service_txt:
                //发布服务按钮
                MobclickAgent.onEvent(PublishServiceActivity.this, "031");
                Intent intent = new Intent(PublishServiceActivity.this, LocalReleaseActivity.class);
                // A result for this request code triggers reloadData in onActivityResult.
                startActivityForResult(intent,LocalReleaseActivity.EDITLOCALTRIP);
                break;
            case R.id.relative_tab_shelfing:
                chooseItem(true, false, false, 0);
                break;
            case R.id.relative_tab_shelving:
                chooseItem(false, true, false, 1);
                break;
            case R.id.relative_tab_draft:
                //草稿箱
                chooseItem(false, false, true, 2);
                break;
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }

    /**
     * 标题点击处理
     */
    private void chooseItem(boolean vacationChose, boolean freelineChose, boolean ticketChose, int currentItem) {
        // The three flags map in order to the shelfing, shelving and draft tabs. Callers pass
        // exactly one true, and it matches currentItem.
        titleChoseOrNot(txtTabShelfing, imgTabShelfing, vacationChose);
        titleChoseOrNot(txtTabShelving, imgTabShelving, freelineChose);
        titleChoseOrNot(txtTabDraft, imgTabDraft, ticketChose);
        viewpagerPersonalPublishService.setCurrentItem(currentItem);
    }

    /**
     * 标题恢复处理
     */
    private void titleChoseOrNot(TextView textView, ImageView bottomLineIV, boolean chose) {
        if (chose) {
            textView.setTextColor(getResources().getColor(R.color.theme_focus));
            bottomLineIV.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(getResources().getColor(R.color.graytext));
            // INVISIBLE, unlike GONE, keeps the underline's space, so the tab row does not shift
            // when the selection moves.
            bottomLineIV.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload happens for any result code, including a cancelled return.
        if(requestCode== LocalReleaseActivity.EDITLOCALTRIP){
            reloadData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the matching ViewBinder; those fields hold null until
        // this has run.
        ButterKnife.bind(this);
    }
}
