/*
 * Runs a three-part search screen for hosts, live broadcasts and videos. The keyboard's search key
 * hands the typed keyword to SearchPresenterImpl, which reports back through the SearchTitleView
 * callbacks implemented here. Each section has its own list, adapter and RecyclerView, built in
 * initView. The add callbacks fill a list, reveal that section's title and "more" row, and hide
 * the no-result panel, while the noResult callbacks clear and hide sections. pageNo is shared by
 * the search, refresh and load-more paths and decides whether video results replace or extend the
 * list.
 */
package com.dalmelor.silknets.jlkf.mv.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbero.tools.ClickUtils;
import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.mv.adapter.SearchAdapter;
import com.dalmelor.silknets.jlkf.mv.adapter.SearchHostAdapter;
import com.dalmelor.silknets.jlkf.mv.adapter.SearchLiveAdapter;
import com.dalmelor.silknets.jlkf.mv.presenter.SearchPresenter;
import com.dalmelor.silknets.jlkf.mv.presenter.SearchPresenterImpl;
import com.dalmelor.silknets.jlkf.mv.utils.DividerItemDecoration;
import com.dalmelor.silknets.jlkf.mv.view.SearchTitleView;
import com.dalmelor.silknets.jlkf.other.bean.LiveHostBean;
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;
import com.dalmelor.silknets.jlkf.other.bean.SearchBean;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.jlkf.travel.activitys.PesonaActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchTitleView, XRecyclerView.LoadingListener {


    @Bind(R.id.search_title_ll)
    LinearLayout titleLl;
    @Bind(R.id.search_title_ll2)
    LinearLayout titleLl2;
    @Bind(R.id.search_title_ll3)
    LinearLayout titleLl3;
    @Bind(R.id.cancle_tv)
    TextView cancleTv;
    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.search_del_iv)
    ImageView delIv;
    @Bind(R.id.search_rv)
    RecyclerView searchRv;
    @Bind(R.id.search_rv2)
    RecyclerView searchRv2;
    @Bind(R.id.search_rv3)
    RecyclerView searchRv3;

    @Bind(R.id.search_more_rl)
    RelativeLayout moreRl1;
    @Bind(R.id.search_more_rl2)
    RelativeLayout moreRl2;
    @Bind(R.id.search_more_rl3)
    RelativeLayout moreRl3;
    @Bind(R.id.noresult_rl)
    RelativeLayout noresultRl;
    @BindColor(R.color.theme_focus)
    int themeFocusCor;
    /**
     * Created in initView with this activity as its view, so its results come back through the add
     * and noResult methods below.
     */
    private SearchPresenter searchPresenter;
    private List<SearchBean> datas;
    private List<LiveHostBean> hostDatas;
    private List<LiveSignBean.LiveBroadBean> liveDatas;
    private SearchAdapter searchAdapter;
    private SearchHostAdapter searchHostAdapter;
    private SearchLiveAdapter searchLiveAdapter;
    /**
     * Sent as text to loadMvList, so every request from this screen asks for 6 items per page.
     */
    private String pageSize = "6";
    /**
     * Page sent with the next request, starting at 1. A value of 1 makes addMvs replace the video
     * list, and any higher value makes it append.
     */
    private int pageNo = 1;

    /**
     * Set only when a search is submitted from the keyboard. Refresh, load-more and the "more"
     * screens therefore use the last submitted text even if the field was edited afterwards. It is
     * null until the first search.
     */
    private String keyword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setContentView(R.layout.activity_search_jlkf_2);
        // Binding has to come before initView and initEvent, which use the bound views at once.
        ButterKnife.bind(this);
        initView();
        // initEvent must follow initView because it registers listeners on adapters that initView
        // creates.
        initEvent();
    }

    /**
     * Each RecyclerView gets its own LinearLayoutManager because a layout manager can be attached
     * to only one RecyclerView. The list fields passed to the adapters here are later cleared and
     * refilled in place by the callbacks rather than replaced.
     */
    private void initView() {
        setTopBar(getResources().getColor(R.color.theme_focus));
        searchPresenter = new SearchPresenterImpl(this);
        datas = new ArrayList<SearchBean>();
        searchAdapter = new SearchAdapter(this,datas);
        hostDatas = new ArrayList<LiveHostBean>();
        searchHostAdapter = new SearchHostAdapter(this,hostDatas);
        liveDatas = new ArrayList<LiveSignBean.LiveBroadBean>();
        searchLiveAdapter = new SearchLiveAdapter(this,liveDatas);

        LinearLayoutManager manager =new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        searchRv.setLayoutManager(manager);
        searchRv.setAdapter(searchHostAdapter);
        searchRv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        LinearLayoutManager manager2 =new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        searchRv2.setLayoutManager(manager2);
        searchRv2.setAdapter(searchLiveAdapter);
        searchRv2.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));


        LinearLayoutManager manager3 =new LinearLayoutManager(this);
        manager3.setOrientation(LinearLayoutManager.VERTICAL);
        searchRv3.setLayoutManager(manager3);
        searchRv3.setAdapter(searchAdapter);
        searchRv3.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    protected void initEvent() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and consumed. Returning false lets other
                // actions take their default handling. Empty text shows a prompt and sends no
                // request. The request uses the current pageNo, which is not reset to 1 here.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    if(!TextUtils.isEmpty(searchEt.getText().toString())){
                        keyword = searchEt.getText().toString();
                        searchPresenter.loadMvList(keyword,""+pageNo,pageSize);
                    }else{
                        Toast.makeText(SearchActivity.this,"请输入搜索内容",Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon shows only while the field has text. The limit toast fires only
                // when the length is exactly 40, so it appears once each time the text reaches
                // that length.
                if(s.toString().length()>0){
                    delIv.setVisibility(View.VISIBLE);
                    if(s.toString().length()==40){
                        toast("最多输入50个字符");
                    }
                }else{
                    delIv.setVisibility(View.GONE);
                }
            }
        });

        searchAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    case 0:
                        // Only type 0 is acted on. The item's id and video URL are read from the
                        // adapter's own data list at pos and passed to PlayActivity.
                        PlayActivity.actionStart(SearchActivity.this,""+searchAdapter.data.get(pos).id,searchAdapter.data.get(pos).videoUrl);
                        break;
                }
            }
        });


        searchHostAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    case 0://进入个人空间
                        Intent intent = new Intent(SearchActivity.this, PesonaActivity.class);
                        // The host's userid travels to PesonaActivity as the "data" extra.
                        intent.putExtra("data",searchHostAdapter.data.get(pos).userid);
                        startActivity(intent);
                        break;
                }
            }
        });
        searchLiveAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    case 0:
                        LiveSignBean.LiveBroadBean bean = searchLiveAdapter.data.get(pos);
                        break;
                }
            }
        });
    }


    /**
     * Receives the five clicks wired by the binder. Cancel hides the keyboard before finishing the
     * screen.
     */
    @OnClick({R.id.cancle_tv,R.id.search_del_iv,R.id.search_more_rl,R.id.search_more_rl2,R.id.search_more_rl3})
    public void click(View view){
        switch (view.getId()){
            case R.id.cancle_tv:
                hideSoftKeyboard();
                finish();
                break;
            case R.id.search_del_iv:
                // Setting empty text triggers afterTextChanged, which hides the delete icon again.
                searchEt.setText("");
                break;
            case R.id.search_more_rl:
                // Passes the last submitted keyword, which is null if no search has been made yet.
                MoreHostsActivity.actionStart(SearchActivity.this, keyword);
                break;
            case R.id.search_more_rl2:
                break;
            case R.id.search_more_rl3:
                SearchMoreMvActivity.actionStart(SearchActivity.this, keyword);
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void addMvs(List<SearchBean> newsList) {

        // On page 1 the old videos are dropped first. On a later page new items are appended, so a
        // second page of 6 after a first of 6 leaves 12 items.
        if(pageNo == 1){
            datas.clear();
        }
        datas.addAll(newsList);
        titleLl3.setVisibility(View.VISIBLE);
        moreRl3.setVisibility(View.VISIBLE);
        noresultRl.setVisibility(View.GONE);
        searchAdapter.setKey(keyword);
        hideSoftKeyboard();
    }



    @Override
    public void addLives(List<LiveSignBean.LiveBroadBean> lives) {
        // Hosts and live broadcasts are always replaced, whatever pageNo is.
        liveDatas.clear();
        liveDatas.addAll(lives);
        titleLl2.setVisibility(View.VISIBLE);
        moreRl2.setVisibility(View.VISIBLE);
        noresultRl.setVisibility(View.GONE);
        searchLiveAdapter.setKey(keyword);
        hideSoftKeyboard();
    }

    @Override
    public void addLiveHosts(List<LiveHostBean> hosts) {
        hostDatas.clear();
        hostDatas.addAll(hosts);
        titleLl.setVisibility(View.VISIBLE);
        moreRl1.setVisibility(View.VISIBLE);
        noresultRl.setVisibility(View.GONE);
        searchHostAdapter.setKey(keyword);
        hideSoftKeyboard();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(String msg) {
        showDialogs(msg);
    }

    @Override
    public void noResult() {
        noResultHosts();
        noResultlives();
        noResultMvs();
        noresultRl.setVisibility(View.VISIBLE);
        hideSoftKeyboard();
    }

    @Override
    public void noResultHosts() {
        // Only an empty first page clears the hosts section. On a later page the existing hosts
        // stay, and only the keyboard is hidden.
        if(pageNo == 1){
            hostDatas.clear();
            searchHostAdapter.notifyDataSetChanged();
            titleLl.setVisibility(View.GONE);
            moreRl1.setVisibility(View.GONE);
            hideSoftKeyboard();
        }else{
            hideSoftKeyboard();
        }
    }

    @Override
    public void noResultlives() {
        if(pageNo == 1){
            liveDatas.clear();
            searchLiveAdapter.notifyDataSetChanged();
            titleLl2.setVisibility(View.GONE);
            moreRl2.setVisibility(View.GONE);
            hideSoftKeyboard();
        }else{
            hideSoftKeyboard();
        }
    }

    @Override
    public void noResultMvs() {
        if(pageNo == 1){
            datas.clear();
            searchAdapter.notifyDataSetChanged();
            titleLl3.setVisibility(View.GONE);
            moreRl3.setVisibility(View.GONE);
            hideSoftKeyboard();
        }else{
            hideSoftKeyboard();
        }
    }

    @Override
    public void onRefresh() {


        // The check looks at the field's current text, but the request sends keyword, the last
        // submitted search.
        if(TextUtils.isEmpty(searchEt.getText().toString())){
            Toast.makeText(this,"请输入搜索内容",Toast.LENGTH_SHORT).show();
        }else{
            pageNo = 1;
            searchPresenter.loadMvList(keyword,""+pageNo,pageSize);
        }

    }

    @Override
    public void onLoadMore() {
        // pageNo is raised before the request, so the first load-more asks for page 2 and addMvs
        // then appends rather than replaces.
        searchPresenter.loadMvList(keyword,""+(++pageNo),pageSize);
    }
}
