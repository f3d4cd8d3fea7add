/*
 * Shows the circles that match a search term received in the intent extra "search". onCreate binds
 * the views, puts the term into the title, hooks up item clicks and starts loadData. loadData
 * requests the search with the current user id, parses data.params.weCircle into ShowCricle
 * objects and posts them to the handler as message 4001. The handler puts an Adapter_AttenCri on
 * the list, or shows the no-result layout when it is empty. The list field is written by the
 * parser and read by the handler and item clicks, so a tapped position indexes the list the
 * adapter shows.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.circle.adapters.Adapter_AttenCri;
import com.dalmelor.silknets.jlkf.circle.beans.ShowCricle;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相关圈子界面
 */

public class RealativeCriActivity extends BaseActivity {
    @Bind(R.id.image_view_left)
    ImageView imageViewLeft;
    @Bind(R.id.text_view_center)
    TextView textViewCenter;
    @Bind(R.id.image_view_right)
    TextView imageViewRight;
    @Bind(R.id.iv_noresult)
    ImageView ivNoresult;
    @Bind(R.id.re_noresult)
    RelativeLayout re_noresult;
    private String search;
    @Bind(R.id.lv_content_reacri)
    ListView lvContentReacri;
    private List<ShowCricle> list;
    @Bind(R.id.topBar_ll)
    LinearLayout topBarLl;
    @Bind(R.id.activity_realative_cri)
    LinearLayout activityRealativeCri;
    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs on
     * that thread and may touch views, whichever thread delivers the network result.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 4001:
                    list = (List<ShowCricle>) msg.obj;
                    //判断数据是否为空
                    if (list.size() != 0) {
                        // A new adapter is made for each result, and the search term is passed
                        // along with the list.
                        Adapter_AttenCri adater = new Adapter_AttenCri(RealativeCriActivity.this, list, search);
                        lvContentReacri.setAdapter(adater);
                        adater.notifyDataSetChanged();
                    } else {
                        // With zero circles the list is hidden and the no-result layout is shown
                        // instead.
                        re_noresult.setVisibility(View.VISIBLE);
                        lvContentReacri.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realative_cri);
        ButterKnife.bind(this);
        // intview must run before loadData, because the request URL is built from the search field
        // that intview reads.
        intview();
        initEvent();
        loadData();
    }

    //加载数据
    private void loadData() {
        // The request carries the search term, the fixed argument "1" and the id of the current
        // user.
        OkHttpUtils.getInstance().get(Http.searchCri(search, "1", AppState.getInstance().getUserId()), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    JSONObject jsObj = new JSONObject(data);
                    // Each getJSONObject or getJSONArray throws a JSONException when its key is
                    // missing. The parse then ends in the catch below without posting a message.
                    JSONObject jsData = jsObj.getJSONObject("data");
                    JSONObject jsParams = jsData.getJSONObject("params");
                    JSONArray jscircles = jsParams.getJSONArray("weCircle");
                    list = new ArrayList<ShowCricle>();

                    for (int i = 0; i < jscircles.length(); i++) {
                        ShowCricle circle = new ShowCricle();
                        JSONObject jscircle = jscircles.getJSONObject(i);
                        // getString throws when a key is missing, so every circle must have all
                        // six keys. One incomplete entry stops the loop, and nothing is shown.
                        String cPhoto = jscircle.getString("cPhoto");
                        circle.setUrl(cPhoto);
                        String cPeople = jscircle.getString("cPeople");
                        circle.setAtten_num(cPeople);
                        String cTitle = jscircle.getString("cTitle");
                        circle.setCricletitle(cTitle);
                        String cDescription = jscircle.getString("cDescription");
                        circle.setcDescription(cDescription);
                        String cId = jscircle.getString("cId");
                        circle.setcId(cId);
                        circle.setIsValidate(jscircle.getString("isValidate"));
                        list.add(circle);
                    }
                    // Posting what 4001 hands the list to the handler, which builds the adapter on
                    // the main thread.
                    Message mesge = new Message();
                    mesge.what = 4001;
                    mesge.obj = list;
                    handler.sendMessage(mesge);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private void intview() {
        setTopBar(R.color.colorPurple);
        ButterKnife.bind(this);
        // If the extra is absent, search is null and the title becomes the text null followed by
        // the suffix.
        search = getIntent().getStringExtra("search");
        textViewCenter.setText(search + "相关圈子");
    }

    //列表item点击事件
    private void initEvent() {
        // position works as an index into list because the adapter was built from that same list.
        lvContentReacri.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // HomePageActivity receives six string extras taken from the tapped circle: url,
                // people, description, title, cid and isValidate.
                Intent intent = new Intent(RealativeCriActivity.this, HomePageActivity.class);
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
                startActivity(intent);
            }
        });
    }

    /**
     * Only the left image reacts, by closing the screen. Clicks on the center text and the right
     * view fall through the switch.
     */
    @OnClick({R.id.image_view_left, R.id.text_view_center, R.id.image_view_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_view_left:
                finish();
                break;

        }
    }
}
