/*
 * Shows the topics that match a search term received in the intent extra "search". onCreate binds
 * the views, sets the title from the term, starts loadData and attaches the item click listener.
 * loadData requests the search with the current user id, parses data.params.circleTopic into
 * TitleInfo objects and posts listTitle to the handler as message 5001. The handler puts an
 * Adapter_AttenTit on that list. The listTitle field is written by the parser and read by the
 * handler and by item clicks, which open CricleDetialActivity for the tapped topic.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.circle.adapters.Adapter_AttenTit;
import com.dalmelor.silknets.jlkf.circle.beans.TitleInfo;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相关话题界面
 */

public class RealativeTitActivity extends BaseActivity {
    @Bind(R.id.image_view_left)
    ImageView imageViewLeft;
    @Bind(R.id.text_view_center)
    TextView textViewCenter;
    @Bind(R.id.image_view_right)
    TextView imageViewRight;
    @Bind(R.id.lv_content_reactit)
    ListView lvContentReactit;
    @Bind(R.id.activity_realative_tit)
    LinearLayout activityRealativeTit;
    @Bind(R.id.topBar_ll)
    LinearLayout topBarLl;
    private String search;
    private List<TitleInfo> listTitle;
    /**
     * Built on the main thread along with the activity, so handleMessage runs there and may set
     * the adapter, whichever thread parsed the response.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5001:
                    listTitle = (List<TitleInfo>) msg.obj;
                    // There is no separate empty case here: with zero topics the adapter is simply
                    // set on an empty list.
                    Adapter_AttenTit adaterTit = new Adapter_AttenTit(RealativeTitActivity.this, listTitle, search);
                    lvContentReactit.setAdapter(adaterTit);
                    adaterTit.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realative_tit);
        ButterKnife.bind(this);
        initView();
        // initView runs first so that search is set before the request URL is built. The click
        // listener is attached after loadData starts and reads listTitle only when an item is
        // tapped.
        loadData();
        initEvent();
    }

    //列表点击事件
    private void initEvent() {
        lvContentReactit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RealativeTitActivity.this, CricleDetialActivity.class);
                // The topic id and the user's join state (which decides whether they may comment)
                // are passed on; the detail screen loads everything else itself.
                String ctId = listTitle.get(position).getCtId();
                intent.putExtra("ctId", ctId);
                intent.putExtra("joinState", listTitle.get(position).getJoinState());
                startActivity(intent);
            }
        });
    }

    //加载数据
    private void loadData() {
        OkHttpUtils.getInstance().get(Http.searchTit(search, "1", AppState.getInstance().getUserId()), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    // A missing data, params or circleTopic key throws before listTitle is
                    // assigned, so the finally block then posts the field's current value, null on
                    // the first load.
                    JSONObject objectData = object.getJSONObject("data");
                    JSONObject objectParams = objectData.getJSONObject("params");
                    JSONArray titles = objectParams.getJSONArray("circleTopic");
                    listTitle = new ArrayList<TitleInfo>();
                    for (int i = 0; i < titles.length(); i++) {
                        TitleInfo title = new TitleInfo();
                        JSONObject tit = titles.getJSONObject(i);
                        // getString throws on any missing key among the seven it reads here, which
                        // ends the loop. The topics parsed up to that point stay in listTitle.
                        String ctId = tit.getString("ctId");
                        title.setCtId(ctId);
                        String cirId = tit.getString("cirId");
                        title.setCirId(cirId);
                        String ctTitle = tit.getString("ctTitle");
                        title.setTitle(ctTitle);
                        String ctTime = tit.getString("ctTime");
                        title.setUpdate_time(ctTime);
                        String praise = tit.getString("praise");
                        title.setPraise(praise);
                        String ctComment = tit.getString("ctComment");
                        title.setCtComment(ctComment);
                        String ctContent = tit.getString("ctContent");
                        title.setCtContent(ctContent);
                        // optString gives an empty string instead of throwing when joinState is
                        // absent, so that key is optional.
                        title.setJoinState(tit.optString("joinState"));
                        // A topic without "weCircle" takes the else branch.
                        JSONObject weCircle1 = tit.optJSONObject("weCircle");
                        if (weCircle1 != null) {
                            // When weCircle is present, its cTitle and cPhoto are both required,
                            // and a missing one throws like the fields above.
                            String cTitle = weCircle1.getString("cTitle");
                            title.setCir_name(cTitle);
                            String cPhoto = weCircle1.getString("cPhoto");
                            title.setUrl(cPhoto);
                        } else {
                            // Without a circle the name is set to blank and no url is set.
                            title.setCir_name("");
                        }
                        listTitle.add(title);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Posting from finally sends 5001 whether or not parsing succeeded. The
                    // handler then gets a full list, a partial one after an error mid-loop, or
                    // null when the error came first.
                    Message message = new Message();
                    message.what = 5001;
                    message.obj = listTitle;
                    handler.sendMessage(message);
                }

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    //初始化控件
    private void initView() {
        setTopBar(R.color.colorPurple);
        // If the extra is absent, search is null and the title reads null followed by the suffix.
        search = getIntent().getStringExtra("search");
        textViewCenter.setText(search + "相关话题");
    }

    /**
     * All four bound views send their clicks here, but only the left image acts, by finishing the
     * screen.
     */
    @OnClick({R.id.image_view_left, R.id.text_view_center, R.id.image_view_right, R.id.activity_realative_tit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_view_left:
                finish();
                break;

        }
    }
}
