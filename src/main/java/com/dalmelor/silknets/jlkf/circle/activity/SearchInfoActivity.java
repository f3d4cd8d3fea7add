/*
 * Runs the search screen. Typed keywords are kept in a local SQLite records table and shown as a
 * history list. A search sends the keyword and the current user id to a server, and the JSON reply
 * fills a circles list and a topics list. gotoSearch parses the reply and posts message 3001 for
 * circles, 3002 for topics and 3003 for no result to handler, which switches section visibility
 * and builds adapters for the results. The search text, both result lists and the history cursor
 * are fields shared by these callbacks, and each new search or history query replaces what the
 * last one left.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.circle.adapters.Adapter_AttenCri;
import com.dalmelor.silknets.jlkf.circle.adapters.Adapter_AttenTit;
import com.dalmelor.silknets.jlkf.circle.adapters.CursorAdapterHistory;
import com.dalmelor.silknets.jlkf.circle.beans.ShowCricle;
import com.dalmelor.silknets.jlkf.circle.beans.TitleInfo;
import com.dalmelor.silknets.jlkf.circle.widget.ListViewForScrollView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页搜索主页面
 */

public class SearchInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created when the activity is constructed, with the activity as context. Every history read
     * and write below goes through it.
     */
    private SearchSQLiteOpenHelper helper = new SearchSQLiteOpenHelper(this);
    /**
     * Holds the writable handle only while insertData or deleteData runs; each of them closes it
     * straight away.
     */
    private SQLiteDatabase db;
    /**
     * The latest history cursor. Each queryData call replaces it and hands it to a fresh adapter.
     */
    private Cursor cursor;
    @Bind(R.id.topBar_ll)
    LinearLayout topBarLl;
    @Bind(R.id.tv_cancle_search)
    TextView tvCancleSearch;
    @Bind(R.id.et_input_search)
    EditText etInputSearch;
    @Bind(R.id.iv_del_search)
    ImageView iv_del_search;
    @Bind(R.id.iv_noresult)
    ImageView ivNoresult;
    @Bind(R.id.re_noresult)
    RelativeLayout re_noresult;
    @Bind(R.id.re_history_search)
    RelativeLayout re_history_search;
    @Bind(R.id.lv_history_search)
    ListViewForScrollView lvHistorySearch;
    @Bind(R.id.tv_more1_real)
    TextView tvMore1Real;
    @Bind(R.id.re_cricle_real)
    RelativeLayout reCricleReal;
    @Bind(R.id.lv_searchcri_real)
    ListViewForScrollView lvSearchcriReal;
    @Bind(R.id.tv_more2_real)
    TextView tvMore2Real;
    @Bind(R.id.re_title_real)
    RelativeLayout reTitleReal;
    @Bind(R.id.lv_searchtit_real)
    ListViewForScrollView lvSearchtitReal;
    @Bind(R.id.activity_search_info)
    LinearLayout activitySearchInfo;
    /**
     * Trimmed text of the input box, refreshed on every edit. The search action and both "more"
     * buttons read it, so it stays null until the user first types.
     */
    private String search;
    //  世界圈集合
    private List<ShowCricle> list;
    //    首页圈子标题数据集合
    private List<TitleInfo> listTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, which looks up every view in it. The
        // init calls come after bind because they use the bound fields.
        setContentView(R.layout.activity_search_info);
        ButterKnife.bind(this);

        initView();
        initEvent();
        initData();

    }

    protected void initData() {

    }

    /**
     * Wires the Enter key, text changes, history taps and the search action, and loads the full
     * history once.
     */
    private void initEvent() {

        etInputSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter counts, so the matching key-up does not store
                // the keyword a second time. Enter saves the keyword to history but does not send
                // a search; the request starts from the editor's search action.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The trimmed text is checked for an exact match first, so typing "cat" twice
                    // stores one record. Once a new record is inserted, the history reloads with
                    // an empty filter, listing every record, newest first.
                    boolean hasData = hasData(etInputSearch.getText().toString().trim());
                    if (!hasData) {
                        insertData(etInputSearch.getText().toString().trim());
                        queryData("");
                    }
                }
                // Returning false leaves the key event unconsumed, so the editor still handles it
                // as usual.
                return false;
            }
        });
        etInputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing "  tea " sets search to "tea", which then shows the delete
                // icon.
                search = etInputSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    iv_del_search.setVisibility(View.VISIBLE);

                } else {
                    // An empty box hides the delete icon and reloads the whole history. Non-empty
                    // text does not filter the history list.
                    iv_del_search.setVisibility(View.GONE);
                    queryData(search);
                }
            }
        });
        lvHistorySearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The keyword is read back from the tapped row's text view, not from the cursor.
                TextView textView = (TextView) view.findViewById(R.id.tv_title_search);
                String name = textView.getText().toString();
                // setText fires afterTextChanged, which updates search before the request is sent,
                // so the "more" buttons later pass the tapped keyword too.
                etInputSearch.setText(name);
                gotoSearch(name);
            }
        });
        // Fills the history list with every stored record when the screen opens.
        queryData("");
        etInputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action sends a request, and it uses the search field as last set
                // by the text watcher. Returning false lets the editor's default handling
                // continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    gotoSearch(search);

                }
                return false;
            }
        });
    }

    /**
     * 网络请求数据 展示搜索出来的数据
     */
    private void gotoSearch(String keyword) {
        // The request URL is built from the keyword and the current user id. onError does nothing,
        // so a failed request leaves the screen as it was.
        OkHttpUtils.getInstance().get(Http.searchTitAndCri(keyword, AppState.getInstance().getUserId()), new OnBaseDataListener<String>() {
            // Item counts for the two sections. Each gotoSearch call creates a new listener, so
            // these counts are not shared between searches.
            private int length1;
            private int length;

            @Override
            public void onNewData(String data) {
                try {

                    // The list field is replaced before parsing, and the handler receives this
                    // same list through the message.
                    list = new ArrayList<>();
                    JSONObject object = new JSONObject(data);
                    JSONObject object1 = object.getJSONObject("data");
                    JSONObject params = object1.getJSONObject("params");
                    /**
                     * 解析搜索出来的关联圈子信息
                     */
                    JSONArray weCircle = params.getJSONArray("weCircle");

                    // Shows at most six circles. For example, 9 circles give 6 rows and show the
                    // "more" button, while exactly 6 give 6 rows with the button hidden, because
                    // only 7 or more count as overflow.
                    if (weCircle.length() < 7) {
                        length1 = weCircle.length();
                        tvMore1Real.setVisibility(View.GONE);
                    } else if (weCircle.length() >= 7) {
                        length1 = 6;
                        tvMore1Real.setVisibility(View.VISIBLE);
                    }
                    for (int i = 0; i < length1; i++) {
                        ShowCricle cricle = new ShowCricle();
                        JSONObject cricles = weCircle.getJSONObject(i);

                        String cPhoto = cricles.getString("cPhoto"); //url
                        cricle.setUrl(cPhoto);

                        String cPeople = cricles.getString("cPeople"); //atten_num
                        cricle.setAtten_num(cPeople);

                        String cTitle = cricles.getString("cTitle"); //cricletitle
                        cricle.setCricletitle(cTitle);

                        String cDescription = cricles.getString("cDescription");
                        cricle.setcDescription(cDescription);

                        String cId = cricles.getString("cId");
                        cricle.setcId(cId);
                        cricle.setIsValidate(cricles.getString("isValidate"));

                        list.add(cricle);

                    }
                    // Circles are posted before topics are parsed. If topic parsing throws, the
                    // circle message is already queued, and the 3003 sent from the catch block
                    // then hides the circle section again.
                    Message message = new Message();
                    message.what = 3001;
                    message.obj = list;
                    handler.sendMessage(message);

                    JSONArray circleTopic = params.getJSONArray("circleTopic");
                    /**
                     * 解析搜索相关话题标题
                     */
                    if (circleTopic.length() < 7) {
                        length = circleTopic.length();
                        tvMore2Real.setVisibility(View.GONE);
                    } else {
                        length = 6;
                        tvMore2Real.setVisibility(View.VISIBLE);
                    }
                    listTitle = new ArrayList<>();
                    for (int i = 0; i < length; i++) {
                        TitleInfo titleInfo = new TitleInfo();
                        JSONObject topic = circleTopic.getJSONObject(i);

                        String ctTitle = topic.getString("ctTitle");
                        titleInfo.setTitle(ctTitle);
                        // getJSONObject throws if the key is missing, and it never returns null. A
                        // topic without weUser therefore aborts the whole parse and takes the
                        // catch path.
                        JSONObject weUser = topic.getJSONObject("weUser");
                        String avatar = weUser.getString("avatar");
                        titleInfo.setAvatar(avatar);
                        String joinState = topic.getString("joinState");
                        titleInfo.setJoinState(joinState);
                        String ctTime = topic.getString("ctTime");
                        titleInfo.setUpdate_time(ctTime);
                        String ctComment = topic.getString("ctComment");
                        titleInfo.setCtComment(ctComment);
                        /**
                         *   读取id  和圈子的名称
                         */
                        String ctId = topic.getString("ctId");
                        titleInfo.setCtId(ctId);


                        // optJSONObject returns null for a missing key instead of throwing, so a
                        // topic without a circle still appears, with an empty circle name and no
                        // url set.
                        JSONObject weCircle1 = topic.optJSONObject("weCircle");
                        if (weCircle1 != null) {

                            String cTitle = weCircle1.getString("cTitle");
                            titleInfo.setCir_name(cTitle);

                            String cPhoto = weCircle1.getString("cPhoto");
                            titleInfo.setUrl(cPhoto);

                        } else {
                            titleInfo.setCir_name("");

                        }


                        listTitle.add(titleInfo);
                    }

                    Message message1 = new Message();
                    message1.what = 3002;
                    message1.obj = listTitle;
                    handler.sendMessage(message1);

                    // Sent after 3001 and 3002 on the same handler, so it is handled last, and the
                    // no-result panel is the final state when both lists came back empty.
                    if (list.size() == 0 && listTitle.size() == 0) {
                        Message message2 = new Message();
                        message2.what = 3003;
                        handler.sendMessage(message2);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    Message message3 = new Message();
                    message3.what = 3003;
                    handler.sendMessage(message3);
                }
            }

            @Override
            public void onError(String code) {
            }
        });
    }

    private void initView() {
        // Colors the top bar with the theme focus color.
        setTopBar(getResources().getColor(R.color.theme_focus));
        // Replaces the debounced listener the binder attached to the cancel button, so taps on it
        // reach onClick without debouncing.
        tvCancleSearch.setOnClickListener(this);

    }

    /**
     * Reached both from the binder's listeners and as the activity's own listener, and branches on
     * the view id. The input box is bound to this method but has no case, so tapping it does
     * nothing here.
     */
    @Override
    @OnClick({R.id.tv_cancle_search, R.id.et_input_search, R.id.iv_del_search,R.id.tv_more1_real,R.id.tv_more2_real})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_del_search:
                // Clearing the text triggers afterTextChanged, which hides the delete icon and
                // shows the full history again.
                etInputSearch.setText("");
                break;
            case R.id.tv_cancle_search:
                hideSoftKeyboard();
                finish();
                break;
            case R.id.tv_more1_real:
                Intent intent1 = new Intent(this, RealativeCriActivity.class);
                // Passes the current search text to the related-circles screen. It is null if
                // nothing has been typed yet.
                intent1.putExtra("search",search);
                startActivity(intent1);
                break;
            case R.id.tv_more2_real:
                Intent intent2 = new Intent(this, RealativeTitActivity.class);
                intent2.putExtra("search",search);
                startActivity(intent2);
                break;
        }
    }

    /**
     * 插入一条记录
     */
    private void insertData(String tempName) {

        // The keyword goes in as a bound ? argument, so quotes in it need no escaping. The
        // database is opened and closed on every insert.
        db = helper.getWritableDatabase();
        db.execSQL("insert into records(name) values(?)", new Object[]{tempName});
        db.close();

    }

    private void queryData(final String tempName) {
        // id is aliased to _id because CursorAdapter needs a column with that name. The LIKE
        // pattern matches any record containing tempName, so an empty tempName becomes "%%" and
        // matches every record. Ordering by id descending lists the newest first.
        cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name like ? order by id desc ", new String[]{"%" + tempName + "%"});
        // An empty history hides the history section. A non-empty one shows it and hides the
        // no-result panel and the circle results, but leaves the topic section untouched.
        if (cursor.getCount() == 0) {
            re_history_search.setVisibility(View.GONE);
        } else {
            re_history_search.setVisibility(View.VISIBLE);
            re_noresult.setVisibility(View.GONE);
            reCricleReal.setVisibility(View.GONE);
            lvSearchcriReal.setVisibility(View.GONE);
            lvHistorySearch.setVisibility(View.VISIBLE);

        }

        // A new adapter is built for each query on the new cursor. The content-observer flag lets
        // the adapter refresh when the cursor's data changes.
        CursorAdapterHistory cursorAdapter = new CursorAdapterHistory(SearchInfoActivity.this, cursor, helper, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        lvHistorySearch.setAdapter(cursorAdapter);
        cursorAdapter.notifyDataSetChanged();

    }

    /**
     * 返回一个boolean，判断数据库中是否已经存在该条记录
     */
    private boolean hasData(String tempName) {
        // Uses exact equality, not LIKE. moveToNext returns true when at least one row matches.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name =?", new String[]{tempName});
        //判断是否有下一个
        return cursor.moveToNext();
    }

    /**
     * 清空记录的方法
     */
    private void deleteData() {
        // Removes every history record at once.
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();
    }

    /**
     * 展示数据的handler
     */
    private Handler handler = new Handler() {
        // The handler was created on the thread that built the activity, so these view changes run
        // on that thread's looper no matter which thread posted the message.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Circle results. An empty list hides only the circle section; showing the
                // no-result panel is left to message 3003.
                case 3001:
                    re_noresult.setVisibility(View.GONE);
                    list = (List<ShowCricle>) msg.obj;
                    if (list.size() == 0) {
                        lvSearchcriReal.setVisibility(View.GONE);
                        reCricleReal.setVisibility(View.GONE);

                    } else if (list.size() != 0) {
                        re_noresult.setVisibility(View.GONE);
                        re_history_search.setVisibility(View.GONE);
                        lvHistorySearch.setVisibility(View.GONE);
                        hideSoftKeyboard();
                        reCricleReal.setVisibility(View.VISIBLE);
                        lvSearchcriReal.setVisibility(View.VISIBLE);
                        Adapter_AttenCri adater = new Adapter_AttenCri(SearchInfoActivity.this, list,search);
                        lvSearchcriReal.setAdapter(adater);
                        adater.notifyDataSetChanged();


                        // The click listener reads the list field when the click happens. Rows map
                        // to the same indices because the adapter was built from this list.
                        lvSearchcriReal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(SearchInfoActivity.this, HomePageActivity.class);
                                if (list.size() != 0) {
                                    String url = list.get(position).getUrl();
                                    String people = list.get(position).getPeople();
                                    String description = list.get(position).getcDescription();
                                    String cricletitle = list.get(position).getCricletitle();
                                    String cid = list.get(position).getcId();
                                    String isValidate = list.get(position).getIsValidate();


                                    intent.putExtra("url", url);
                                    intent.putExtra("people", people);
                                    intent.putExtra("description", description);
                                    intent.putExtra("title", cricletitle);
                                    intent.putExtra("cid", cid);
                                    intent.putExtra("isValidate", isValidate);

                                }
                                startActivity(intent);

                            }
                        });

                    }

                    break;
                // Topic results, handled the same way as circles. A tap opens the topic detail
                // screen with its id and join state.
                case 3002:
                    re_noresult.setVisibility(View.GONE);
                    listTitle = (List<TitleInfo>) msg.obj;
                    if (listTitle.size() != 0) {
                        re_noresult.setVisibility(View.GONE);
                        re_history_search.setVisibility(View.GONE);
                        lvHistorySearch.setVisibility(View.GONE);
                        hideSoftKeyboard();
                        reTitleReal.setVisibility(View.VISIBLE);
                        lvSearchtitReal.setVisibility(View.VISIBLE);
                        Adapter_AttenTit adaterTit = new Adapter_AttenTit(SearchInfoActivity.this, listTitle,search);
                        lvSearchtitReal.setAdapter(adaterTit);
                        adaterTit.notifyDataSetChanged();

                        lvSearchtitReal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(SearchInfoActivity.this, CricleDetialActivity.class);
                                if (listTitle.size() != 0) {
                                    String ctId = listTitle.get(position).getCtId();
                                    String joinState = listTitle.get(position).getJoinState();
                                    intent.putExtra("ctId", ctId);
                                    intent.putExtra("joinState", joinState);
                                    startActivity(intent);

                                }
                            }
                        });

                    } else {
                        lvSearchtitReal.setVisibility(View.GONE);
                        reTitleReal.setVisibility(View.GONE);

                    }

                    break;
                // No result. Hides the history and circle sections and shows the panel, but leaves
                // the topic section as it was.
                case 3003:
                    re_history_search.setVisibility(View.GONE);
                    re_noresult.setVisibility(View.VISIBLE);
                    reCricleReal.setVisibility(View.GONE);
                    lvSearchcriReal.setVisibility(View.GONE);
                    lvHistorySearch.setVisibility(View.GONE);
                    break;

            }
        }
    };

}
