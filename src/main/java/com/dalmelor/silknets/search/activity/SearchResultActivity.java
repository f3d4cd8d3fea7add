/*
 * Shows one category of results for a query. It reads "searchValue" and an int "title" from the
 * launching intent, sets a heading, and loads the matching fragment of six into
 * frame_search_result with the query in a Bundle. A filter overlay opens from the filter button.
 * Touching it, the back button or Back closes it. ShowFilterView and hideFilter let other code
 * toggle the filter button and overlay.
 */
package com.dalmelor.silknets.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseFragmentActivity;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.search.bean.RequestFilter;
import com.dalmelor.silknets.search.fragment.DestinationSearchFragment;
import com.dalmelor.silknets.search.fragment.EntertainmentSearchFragment;
import com.dalmelor.silknets.search.fragment.FoodSearchFragment;
import com.dalmelor.silknets.search.fragment.ShopSearchFragment;
import com.dalmelor.silknets.search.fragment.SpotSearchFragment;
import com.dalmelor.silknets.search.fragment.TravelNoteSearchFragment;
import com.dalmelor.silknets.search.ui.SearchFilter;

public class SearchResultActivity extends BaseFragmentActivity {
    private PageManager mPageManager;
    public static final String TAG = SearchResultActivity.class.getSimpleName();
    @Bind(R.id.btn_search_result_back)
    ImageView btnBack;
    @Bind(R.id.btn_filter_search)
    Button btnFilterSearch;
    @Bind(R.id.relative_filter)
    RelativeLayout relativeLayoutFilter;
    @Bind(R.id.txt_search_result)
    TextView txtSearchResult;
    @Bind(R.id.search_filter)
    SearchFilter searchFilter;
    @Bind(R.id.relative_search_result_title)
    RelativeLayout relativeTitle;

    public String searchValue;
    private RequestFilter filter = new RequestFilter(null, null, null, null, null);

    @Override protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_search_result;
    }

    @Override protected void initComp(Bundle savedInstanceState) {
        // Logs a "SearchResult" event to Umeng analytics each time the screen is set up.
        MobclickAgent.onEvent(this, "SearchResult");
        searchValue = getIntent().getStringExtra("searchValue");
        mPageManager = new PageManager(this, R.id.frame_search_result);
        // The code defaults to -1 when the extra is missing. For -1 or any value outside 0–5 no
        // case matches, so the heading is not set and no fragment loads.
        int type = getIntent().getIntExtra("title", -1);
        Bundle bundle = new Bundle();
        // Every category fragment receives the query under the same "searchValue" key.
        bundle.putString("searchValue", searchValue);
        switch (type) {
            case 0:
                // Example: searchValue "X" with type 0 shows "有关X的目的地" and loads
                // DestinationSearchFragment.
                txtSearchResult.setText("有关" + searchValue + "的目的地");
                mPageManager.switchFragment(DestinationSearchFragment.class, bundle, 2);
                break;
            case 1:
                txtSearchResult.setText("有关" + searchValue + "的景点");
                mPageManager.switchFragment(SpotSearchFragment.class, bundle, 2);
                break;
            case 2:
                txtSearchResult.setText("有关" + searchValue + "的美食");
                mPageManager.switchFragment(FoodSearchFragment.class, bundle, 2);
                break;
            case 3:
                txtSearchResult.setText("有关" + searchValue + "的购物");
                mPageManager.switchFragment(ShopSearchFragment.class, bundle, 2);
                break;
            case 4:
                txtSearchResult.setText("有关" + searchValue + "的玩乐");
                mPageManager.switchFragment(EntertainmentSearchFragment.class, bundle, 2);
                break;
            case 5:
                txtSearchResult.setText("有关" + searchValue + "的游记");
                mPageManager.switchFragment(TravelNoteSearchFragment.class, bundle, 2);
                break;
        }
        // The activity itself is the click listener; onClick tells the two buttons apart by view
        // id.
        btnBack.setOnClickListener(this);
        btnFilterSearch.setOnClickListener(this);
        // Any touch on the overlay hides it and is consumed, so it does not reach views behind.
        relativeLayoutFilter.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                relativeLayoutFilter.setVisibility(View.INVISIBLE);
                return true;
            }
        });
        searchFilter.setClickState();
        // Returning true consumes every touch on SearchFilter, so those events stop here instead
        // of passing on.
        searchFilter.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override protected void initData(Intent savedInstanceState) {

    }

    @Override protected void receiveData(Intent extra) {

    }

    @Override protected void restoreData(Intent savedInstanceState) {

    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search_result_back:
                // The back button first closes an open overlay and only finishes the activity when
                // none is showing.
                if(relativeLayoutFilter.getVisibility() == View.VISIBLE){
                    relativeLayoutFilter.setVisibility(View.INVISIBLE);
                }else{
                    finish();
                }
                break;
            case R.id.btn_filter_search:
                relativeLayoutFilter.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * isShow must not be null, since unboxing a null Boolean throws. Hiding uses GONE for both
     * views, removing them from layout; the other close paths use INVISIBLE.
     */
    public void ShowFilterView(Boolean isShow) {
        if (isShow) {
            btnFilterSearch.setVisibility(View.VISIBLE);
        } else {
            btnFilterSearch.setVisibility(View.GONE);
            relativeLayoutFilter.setVisibility(View.GONE);
        }
    }

    @Override public void onBackPressed() {
        // Back first closes an open filter overlay; only without one does the superclass handle it
        // and the activity finish.
        if(relativeLayoutFilter.getVisibility() == View.VISIBLE){
            relativeLayoutFilter.setVisibility(View.INVISIBLE);
        }else {
            super.onBackPressed();
            finish();
        }
    }

    public void hideFilter() {
        // INVISIBLE keeps the overlay's layout space, and the filter button's visibility is left
        // unchanged.
        relativeLayoutFilter.setVisibility(View.INVISIBLE);

    }
}
