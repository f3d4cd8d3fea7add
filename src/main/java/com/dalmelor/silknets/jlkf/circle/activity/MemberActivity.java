/*
 * Shows the members of one circle, with keyword search, pull-to-refresh and paged load-more.
 * onCreate reads the circle id, binds the views and starts a refresh, and the refresh listener
 * fetches page 1 through searchMenber. Each page-1 response can be filtered on the client by
 * nickname or by characterParser.getSelling of it, and the matched keyword is wrapped in a font
 * tag. The shared list mirrors what the adapter shows, so a row click can pick the userId. mPage
 * counts load-more pages and is stepped back when a page comes back empty or fails.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.base.CpBaseActivty;
import com.dalmelor.silknets.jlkf.circle.adapters.AdapterMember;
import com.dalmelor.silknets.jlkf.circle.beans.CircleMemberBean;
import com.dalmelor.silknets.jlkf.circle.controller.CircleController;
import com.dalmelor.silknets.jlkf.circle.utils.CharacterParser;
import com.dalmelor.silknets.jlkf.circle.utils.DebugUtils;
import com.dalmelor.silknets.jlkf.circle.widget.RefreshView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.jlkf.travel.activitys.PesonaActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈成员
 */

public class MemberActivity extends CpBaseActivty implements View.OnClickListener{

    /**
     * Filled by ButterKnife.bind in onCreate; none of these views can be used before that call.
     */
    @Bind(R.id.tt_tt)
    View ttTt;
    @Bind(R.id.image_view_left)
    ImageView imageViewLeft;
    @Bind(R.id.text_view_center)
    TextView textViewCenter;
    @Bind(R.id.et_search_member)
    EditText etSearchMember;
    @Bind(R.id.iv_del_member)
    ImageView ivDelMember;
    @Bind(R.id.lv_content_member)
    ListView lvContentMember;
    @Bind(R.id.refresh_header)
    TwinklingRefreshLayout refreshHeader;
    @Bind(R.id.iv_noresult)
    ImageView ivNoresult;
    @Bind(R.id.re_noresult)
    RelativeLayout reNoresult;
    @Bind(R.id.activity_member)
    LinearLayout activityMember;
    private AdapterMember adapterMember;
    /**
     * Kept equal to the adapter's contents so a row position maps to the same member. A page-1
     * search replaces it and load-more appends to it.
     */
    private List<CircleMemberBean.DataBean.ParamsBean.VCircleMemberBean> list = new ArrayList<>();
    CharacterParser characterParser;
    /**
     * onCreate overwrites this with the intent extra, which may be null. Both searches then send
     * "1" in its place.
     */
    String wcId = "1";
    /**
     * The last page asked for by load-more; a page-1 search resets it to 1.
     */
    int mPage = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        wcId = getIntent().getStringExtra("wcId");
        // Must run before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    private void initView() {
        supportTitle(true);
        characterParser = CharacterParser.getInstance();
        textViewCenter.setText("成员");
        list = new ArrayList<>();
        adapterMember = new AdapterMember(this);
        lvContentMember.setAdapter(adapterMember);
        // Starts the layout's refresh state; finishRefreshing in the search callbacks ends it.
        refreshHeader.startRefresh();
    }

    /**
     * 搜索成员
     */

    private void searchMenber(String pageId) {
        // A page-1 search drops paging progress, so the next load-more asks for page 2.
        mPage = 1;

        CircleController.getInstance().searchCircleMenber(etSearchMember.getText().toString(), wcId == null
                ? "1" : wcId, pageId, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String o) {
                refreshHeader.finishRefreshing();
                // The keyword is read again when the response arrives, so it can differ from the
                // text sent if the user kept typing.
                String keyWord = etSearchMember.getText().toString();
                CircleMemberBean circleMemberBean = GsonUtils.GsonToBean(o, CircleMemberBean.class);
                List<CircleMemberBean.DataBean.ParamsBean.VCircleMemberBean>
                        vCircleMember = circleMemberBean.getData().getParams().getVCircleMember();
                // A null member list is treated as empty so the size check and the adapter below
                // still work.
                if (vCircleMember == null) {
                    vCircleMember = new ArrayList<>();
                }

                // This tests the unfiltered response. A non-empty response whose local filter
                // matches nothing shows an empty list, not the no-result view.
                if (vCircleMember.size() == 0){
                    reNoresult.setVisibility(View.VISIBLE);
                    refreshHeader.setVisibility(View.GONE);
                }else {
                    reNoresult.setVisibility(View.GONE);
                    refreshHeader.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(keyWord)){
                    adapterMember.setList(vCircleMember);
                    list = vCircleMember;
                }else {
                    List<CircleMemberBean.DataBean.ParamsBean.VCircleMemberBean>
                            templist = new ArrayList<>();
                    // Keeps members whose nickname, or its getSelling form, contains the keyword
                    // regardless of case. For example, keyword "ab" and nickname "xAbc" match
                    // because "XABC" contains "AB".
                    for (CircleMemberBean.DataBean.ParamsBean.VCircleMemberBean memberBean : vCircleMember){

                        String tempNick = memberBean.getNickName();
                        DebugUtils.prinlnLogRe("getUsername"+memberBean.getNickName());
                        if (tempNick.toUpperCase().indexOf(
                                keyWord.toUpperCase()) != -1 || characterParser
                                .getSelling(tempNick).toUpperCase()
                                .contains(keyWord.toUpperCase())) {

                            // replace is case-sensitive and uses the raw keyword. In the example
                            // above, "xAbc" gets no tag, and the member is listed without
                            // highlight.
                            String textColor = "<font color=#fc6200>"
                                    + keyWord.toString() + "</font>";
                            tempNick = tempNick.replace(keyWord, textColor);
                            // The highlighted markup is written into the bean itself, so the
                            // stored list holds the tagged nickname.
                            memberBean.setNickName(tempNick);
                            templist.add(memberBean);
                        }
                    }

                    adapterMember.setList(templist);
                    list = templist;
                }

            }

            @Override
            public void onError(String msg) {
                // Ends the refresh and leaves the current list on screen unchanged.
                refreshHeader.finishRefreshing();
                showToask("查询成员失败");
            }
        });

    }

    /**
     * 搜索成员
     */

    private void searchMenberMore(String pageId) {

        // Unlike searchMenber, this leaves mPage alone, because onLoadMore has already advanced it
        // to pageId.
        CircleController.getInstance().searchCircleMenber(etSearchMember.getText().toString(), wcId == null
                ? "1" : wcId, pageId, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(final String o) {
                // The response is handled 500 ms later on the handler, and load-more is finished
                // at that point.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshHeader.finishLoadmore();
                        CircleMemberBean circleMemberBean = GsonUtils.GsonToBean(o, CircleMemberBean.class);
                        List<CircleMemberBean.DataBean.ParamsBean.VCircleMemberBean>
                                vCircleMember = circleMemberBean.getData().getParams().getVCircleMember();
                        // An empty page steps mPage back, so the next load-more asks for the same
                        // page again. For example, mPage 3 becomes 2, and the next attempt
                        // requests page 3.
                        if (vCircleMember == null || vCircleMember.size() == 0) {
                            showToask("没有更多");
                            if (mPage>1){
                                mPage = mPage-1;
                            }
                        } else {
                            // Appends to the shared list and hands that same list to the adapter,
                            // keeping positions aligned for row clicks.
                            list.addAll(vCircleMember);
                            adapterMember.setList(list);
                        }
                    }
                },500);

            }

            @Override
            public void onError(String msg) {
                refreshHeader.finishLoadmore();
                // A failed page is undone in the same way, so it is retried on the next load-more.
                if (mPage>1){
                    mPage = mPage-1;
                }
                showToask("查询成员失败");
            }
        });

    }


    private void initEvent() {

        etSearchMember.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, searches page 1 again, which also
                // resets mPage.
                searchMenber("1");

                // INVISIBLE keeps the delete icon's space in the layout, so the search box does
                // not shift.
                if (!(TextUtils.isEmpty(etSearchMember.getText().toString()))) {
                    ivDelMember.setVisibility(View.VISIBLE);
                } else {
                    ivDelMember.setVisibility(View.INVISIBLE);
                }
            }
        });

        imageViewLeft.setOnClickListener(this);
        ivDelMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text already fires afterTextChanged's page-1 search, so the next
                // line requests page 1 a second time.
                etSearchMember.setText("");
                searchMenber("1");
            }
        });
        etSearchMember.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the IME search action with non-empty text searches. Returning false lets
                // the default editor action handling go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String sendSearch = etSearchMember.getText().toString();
                    if (!TextUtils.isEmpty(sendSearch)) {

                        searchMenber("1");
                    }
                }
                return false;
            }
        });
        lvContentMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The position indexes list, which holds the filtered or appended members the
                // adapter was last given.
                bundle.putString("data",list.get(position).getUserId());
                openActivity(PesonaActivity.class,bundle);
            }
        });

        refreshHeader.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                searchMenber("1");
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // The page is advanced before the request; searchMenberMore steps it back on an
                // empty page or an error.
                mPage = mPage+1;
                searchMenberMore(mPage+"");
            }
        });
        //刷新相关布局


        RefreshView headerView = new RefreshView(this);
        // Replaces the layout's default header and footer with RefreshView and LoadingView.
        refreshHeader.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(this);
        refreshHeader.setBottomView(loadingView);
    }

    @Override
    public void onClick(View v) {
        // Only the left title image is handled here; it closes the activity and hides the soft
        // keyboard.
        switch (v.getId()){
            case R.id.image_view_left:
                finish();
                hideSoftKeyboard();
                break;
        }
    }
}
