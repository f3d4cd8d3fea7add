/*
 * Builds a city detail page inside CityActivity from the "Id" and "parent" arguments. On creation
 * it starts two chained tasks: a place-code lookup, then a weather fetch whose result reaches the
 * main-thread handler as a temperature for the header. In parallel it zips three API calls (city
 * details, a four-type POI search and a note search) into fields. formatPoi then sorts those
 * results into per-category lists, and flashUI turns them into stacked views. Scrolling fades in
 * the title bar, and a full-screen popup offers sharing the first city record to a chat.
 */
package com.dalmelor.silknets.poi.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.common.apis.CityApis;
import com.dalmelor.silknets.common.apis.SearchApis;
import com.dalmelor.silknets.common.ui.MyScrollView;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.personal.activity.LoginActivity;
import com.dalmelor.silknets.poi.activity.CityActivity;
import com.dalmelor.silknets.poi.activity.MorePoiInCityActivity;
import com.dalmelor.silknets.poi.bean.DestinationDetailsBean;
import com.dalmelor.silknets.poi.ui.CityHeadView;
import com.dalmelor.silknets.poi.ui.CityPoiView;
import com.dalmelor.silknets.poi.ui.GuideView;
import com.dalmelor.silknets.poi.ui.HotNoteView;
import com.dalmelor.silknets.poi.utils.GetYahooCityCodeSaxTools;
import com.dalmelor.silknets.poi.utils.GetYahooWeatherSaxTools;
import com.dalmelor.silknets.search.bean.SearchQuery;
import com.dalmelor.silknets.search.bean.SearchResult;
import com.dalmelor.silknets.search.bean.SearchSimple;
import com.dalmelor.silknets.travel.activity.Share2ChatActivity;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.utils.TravelDBHelper;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.StatusLine;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func3;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Depends on its host being a CityActivity: the back button, the loading and error windows and
 * fragment switching all cast mContext to that class.
 */
public class CityPoiFragment extends BaseFragment {
    private MyScrollView scrollView;
    private LinearLayout linearCity;
    private RelativeLayout rlTitleLayout;
    private ImageView imgBack;
    private TextView txtTitle;
    private ImageView imgAddToTrip;
    private ImageView imgShare;
    private ImageView imgLine;
    /**
     * Per-category buckets filled by formatPoi from poiData. They start empty and are only
     * appended to, so each holds the results of the single load started in initComp.
     */
    private List<SearchSimple> spotData = new ArrayList<>();
    private List<SearchSimple> foodData = new ArrayList<>();
    private List<SearchSimple> shopData = new ArrayList<>();
    private List<SearchSimple> entertainData = new ArrayList<>();
    /**
     * Raw results of the zipped calls in getCityData, assigned together in the zip function before
     * onCompleted reads them.
     */
    private List<SearchResult> poiData;
    private List<SearchResult> noteData;
    private CityHeadView headView;
    private String id;
    private String title;
    /**
     * Only its first element is used: as header data, as the share payload and as the title passed
     * to the more-POI screen.
     */
    public List<DestinationDetailsBean> cityData;
    private static final String TAG = "CityPoiFragment";
    /**
     * Message codes for handler; they only need to be distinct from each other.
     */
    private static final int WEATHER_OK = 3;
    private static final int SCROLL_TO_TOP = 2;
    private static final int WEATHER_FAILED = 4;
    /**
     * Filled by GetYahooWeatherSaxTools during SaxWeatherAsync and replaced with a new list in
     * each run's onPreExecute.
     */
    private ArrayList<HashMap<String, String>> weatherArrayList;
    private String CityCodeUrl;
    /**
     * Filled by GetYahooCityCodeSaxTools; SaxCityCodeAsync reads its "woeid" entry as the code for
     * the weather request.
     */
    private HashMap<String, String> cityCodeHashMap;
    private PopupWindow mPopupWindow;
    private PopupWindow mSharePop;
    /**
     * Scroll distance in pixels at which the title bar becomes fully opaque; the 400 default is
     * replaced in initComp with 185 dp converted to pixels.
     */
    private float height = 400;
    private float alphaValue;
    /**
     * Holds the zip subscription from getCityData so onDestroy can cancel it. It is created in
     * initData, so it must exist before initComp triggers the load.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Titles of the POI sections actually shown, in display order; handed to the more-POI and note
     * screens as tab titles.
     */
    private ArrayList<String> titleList = new ArrayList<>();

    private CityApis mCityApis=new CityApis();
    private SearchApis mSearchApis=new SearchApis();

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is built once and kept. If the view is requested again, the same tree is
        // returned without repeating the network loads.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_poi_module_city_poi, null);
            scrollView = (MyScrollView) mRootView.findViewById(R.id.scoll_city_poi);
            linearCity = (LinearLayout) mRootView.findViewById(R.id.linear_city);
            imgBack= (ImageView) mRootView.findViewById(R.id.btn_city_back);
            txtTitle= (TextView) mRootView.findViewById(R.id.txt_city_title);
            imgAddToTrip= (ImageView) mRootView.findViewById(R.id.img_city_add_city_2_trip);
            imgShare= (ImageView) mRootView.findViewById(R.id.img_city_share);
            imgLine= (ImageView) mRootView.findViewById(R.id.img_view);
            rlTitleLayout= (RelativeLayout) mRootView.findViewById(R.id.rl_title_layout);

            imgBack.setOnClickListener(this);
            imgAddToTrip.setOnClickListener(this);
            imgShare.setOnClickListener(this);
            // Fixes the fade distance. For example, at density 2.0 this gives 370 px, so the title
            // reaches full opacity after 370 px of scrolling.
            height = DensityUtil.dip2px(mContext,185);

            scrollView.setOnScrollViewListener(new MyScrollView.ScrollViewListener() {

                @Override
                public void onScrollChange(int l, int t, int oldl, int oldt) {
                    changeTitle(t);
                }
            });

            // Without arguments nothing is loaded, and the page stays empty apart from the share
            // popup.
            Bundle bundle = getArguments();
            if (bundle != null) {

                id = bundle.getString("Id");
                title=bundle.getString("parent");

                // With no network only the error window is shown; neither the weather chain nor
                // getCityData is started.
                if (NetWorkUtils.isAvailable(mContext)) {

                    if(mContext instanceof CityActivity)
                        ((CityActivity)mContext).showLoadingWindow();

                    // The place name is inserted into the query as given. SaxCityCodeAsync reads
                    // this field, so it must be set before the task executes.
                    CityCodeUrl = "http://query.yahooapis.com/v1/public/yql?q=select%20*%20from%20geo.places%20where%20text%3D'" + title + "'&diagnostics=true";
                    // Starts the weather chain: this task resolves a place code, then its
                    // onPostExecute launches SaxWeatherAsync.
                    new SaxCityCodeAsync().execute();

                    // Runs independently of the weather chain. The two may finish in either order,
                    // which is why both the handler and flashUI create headView lazily.
                    getCityData();



                } else {
                    if(mContext instanceof CityActivity){
                        ((CityActivity)mContext).showErrorWindow();
                    }
                }

            }

            // The share popup is built whatever the arguments or network state, so the share
            // button always has a window to show.
            initSharePop();

        }
        return mRootView;
    }

    /**
     * Maps scroll offset t to title opacity t/height. The title text doubles as a state flag: it
     * is empty below the threshold and equals title above it, so text and icons are swapped only
     * when the threshold is crossed, not on every scroll event. Example: with height 370, t = 185
     * gives alpha 0.5 and the gray icons; t = 370 gives alpha 1.0, the title and the yellow icons.
     */
    private void changeTitle(int t) {
        alphaValue = t/height;
        txtTitle.setAlpha(alphaValue);
        imgLine.setAlpha(alphaValue);
        if(alphaValue<1){
            if(!TextUtils.isEmpty(txtTitle.getText())){
                txtTitle.setText("");
                imgBack.setImageResource(R.mipmap.ic_personal_back);
                imgShare.setImageResource(R.mipmap.ic_gray_cycle_share);
                imgAddToTrip.setImageResource(R.drawable.ic_gray_add);

            }
        }else {
            if(TextUtils.isEmpty(txtTitle.getText())){
                txtTitle.setText(title);
                txtTitle.setTextColor(getResources().getColor(R.color.white));
                imgBack.setImageResource(R.mipmap.ic_personal_back);
                imgShare.setImageResource(R.drawable.ic_yellow_share);
                imgAddToTrip.setImageResource(R.drawable.ic_yellow_add);

            }
        }
    }

    /**
     * Must run before getCityData adds its subscription to this container.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mCompositeSubscription=new CompositeSubscription();
    }

    @Override
    protected void restoreData(Bundle savedInstanceState) {

    }


    @Override
    public void onClick(View v) {
        // Back returns through the host activity. Share opens the full-screen popup anchored on
        // the title view.
        switch (v.getId()){
            case R.id.btn_city_back:
                ((CityActivity)mContext).goBack();
                break;
            case R.id.img_city_share:

                mSharePop.showAtLocation(txtTitle, Gravity.FILL,0,0);

                break;
        }

    }

    /**
     * Builds the full-screen share sheet once. Tapping anywhere on its background dismisses it,
     * while the share icon and the cancel text have their own handlers.
     */
    private void initSharePop() {

        View view2 = LayoutInflater.from(mContext).inflate(R.layout
                        .layout_share_to_chatgroup, null);

        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mSharePop.dismiss();

            }
        });

        mSharePop = new PopupWindow(view2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT, true);


        // Touchable but not focusable, with an interceptor that returns false, so touches reach
        // the popup's own views as usual.
        mSharePop.setTouchable(true);

        mSharePop.setFocusable(false);

        mSharePop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        mSharePop.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popupwindow));

        ImageView imgShare = (ImageView) view2.findViewById(R.id.img_share_to_chatgrounp);
        // Sharing requires, in order, a logged-in user, at least one stored trip for that user and
        // loaded city data; if the city data is missing, nothing is started. The popup is
        // dismissed after each of these outcomes.
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(GlobalVariable.isLogined()) {

                    List<Trip> userTripList = TravelDBHelper.getUserTrips(mContext);

                    if (userTripList != null && !userTripList.isEmpty()) {

                        if (cityData != null && cityData.size() > 0) {
                            Intent intent = new Intent(mContext, Share2ChatActivity.class);
                            DestinationDetailsBean detailsBean = cityData.get(0);
                            // The receiving activity gets type 7 together with the first city
                            // record as the "city" extra.
                            intent.putExtra("type", 7);
                            intent.putExtra("city", detailsBean);
                            startActivity(intent);
                        }

                    }else{

                        ToastUtils.ShowInShort(mContext, "请先创建行程");

                    }
                }else{
                    // Login prompt with two buttons; only position 1, the second button, opens
                    // LoginActivity.
                    new AlertView("注意", "请先登陆", null, new String[]{"取消", "登陆"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener(){
                        @Override
                        public void onItemClick(Object o,int position){
                            if (1 == position) {
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                            }
                        }
                    }).show();
                }

                mSharePop.dismiss();

            }
        });

        TextView txtShareCancel = (TextView) view2.findViewById(R.id.txt_share_cancel);
        txtShareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mSharePop.dismiss();

            }
        });
    }

    /**
     * Receives results from SaxWeatherAsync and the delayed scroll request from flashUI, and runs
     * them on the thread that created the fragment.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {


                case SCROLL_TO_TOP:
                    scrollView.smoothScrollTo(0, 0);
                    break;
                case WEATHER_OK:
                    // The map is the first parsed weather entry; its "low" and "high" values are
                    // shown as, for example, "12 / 20°C".
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    if (result != null) {
                        // Created here if the weather arrives before flashUI runs. flashUI then
                        // reuses this instance, so the temperature set now is kept.
                        if (headView == null) {
                            headView = new CityHeadView(mContext);
                        }
                        headView.setCityTemp(result.get("low") + " / " + result.get("high") + "°C");
                    }
                    break;
                case WEATHER_FAILED:
                    if (headView == null) {
                        headView = new CityHeadView(mContext);
                    }
                    // Placeholder text shown when no weather entry was parsed.
                    headView.setCityTemp("暂无数据");
                    break;

            }

            // Returning false lets the Handler go on to its own handleMessage after this callback.
            return false;
        }
    });


    /**
     * 顶部的初始化浮窗
     */
    public void initGuideWindow() {
        // Shows first-use hints in sequence: the share hint if the "share" flag is unset,
        // otherwise the add-to-trip hint if its flag is unset; if both flags are set, neither
        // image is made visible.
        View view2 = LayoutInflater.from(mContext).inflate(R.layout
                .layout_pop_city, null);

        mPopupWindow = new PopupWindow(view2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT, true);

        mPopupWindow.setTouchable(true);

        mPopupWindow.setFocusable(false);

        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        ImageView imgShare = (ImageView) view2.findViewById(R.id.img_share);
        ImageView imgAdd2Trip = (ImageView) view2.findViewById(R.id.img_add2trip);
        if(!ShareprefUtils.getBoolean(mContext,"share")){
            imgShare.setVisibility(View.VISIBLE);
        }else{
            if(!ShareprefUtils.getBoolean(mContext,"add2trip")){
                imgAdd2Trip.setVisibility(View.VISIBLE);
            }
        }

        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.popup_wd2));

        // Each tap records the visible hint as seen. After the share hint, it advances to the
        // add-to-trip hint if that one is still unseen; otherwise the popup closes. Example: with
        // both flags unset, the first tap saves "share" and swaps the images, and the second saves
        // "add2trip" and dismisses.
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(imgShare.getVisibility()==View.VISIBLE){
                    ShareprefUtils.saveBoolea(mContext,"share",true);
                    if(!ShareprefUtils.getBoolean(mContext,"add2trip")){

                        imgShare.setVisibility(View.GONE);
                        imgAdd2Trip.setVisibility(View.VISIBLE);
                    }else{
                        mPopupWindow.dismiss();
                    }
                }else if(imgAdd2Trip.getVisibility()==View.VISIBLE){
                    ShareprefUtils.saveBoolea(mContext,"add2trip",true);
                    mPopupWindow.dismiss();
                }

            }
        });

        mPopupWindow.showAtLocation(txtTitle, Gravity.FILL_HORIZONTAL, 0, 0);
        // Marked as seen as soon as the window opens, before any hint is tapped.
        ShareprefUtils.saveBoolea(mContext,"isEverInCity",true);

    }

    // Keeps the SAX reader from resolving external entities in downloaded XML
    private static void disableExternalEntities(XMLReader reader) {
        // A reader that rejects either feature throws here; the exception is printed and parsing
        // goes on with the reader's defaults.
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the weather feed for the place code passed to execute and parses it into
     * weatherArrayList. Parser setup runs on the main thread in onPreExecute and the download and
     * parse in doInBackground. The outcome is forwarded to handler from onPostExecute.
     */
    private class SaxWeatherAsync extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
        SAXParserFactory factory = null;
        SAXParser saxParser = null;
        XMLReader xmlReader = null;
        GetYahooWeatherSaxTools tools = null;

        String WeatherUrl = null;

        @Override
        protected void onPreExecute() {


            try {
                factory = SAXParserFactory.newInstance();
                saxParser = factory.newSAXParser();
                xmlReader = saxParser.getXMLReader();
                disableExternalEntities(xmlReader);
                // A fresh list for each run. The same list is handed to the SAX handler and
                // returned, so the result is whatever the handler added before parsing stopped.
                weatherArrayList = new ArrayList<HashMap<String, String>>();
                tools = new GetYahooWeatherSaxTools(weatherArrayList);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
            String citycode = params[0];
            WeatherUrl = "http://weather.yahooapis.com/forecastrss?w=" + citycode + "&u=c";
            LogUtils.i(TAG, WeatherUrl);
            // A non-200 status or any exception leaves the list empty or partly filled. It is
            // returned either way, so failure shows up only as a missing first entry.
            try {
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(WeatherUrl);
                HttpResponse httpResponse = httpClient.execute(httpGet);
                StatusLine statusLine = httpResponse.getStatusLine();
                if (statusLine.getStatusCode() == 200) {
                    HttpEntity httpEntity = httpResponse.getEntity();
                    InputStream inputStream = httpEntity.getContent();
                    xmlReader.setContentHandler(tools);
                    xmlReader.parse(new InputSource(new InputStreamReader(inputStream)));
                } else {
                    LogUtils.e("error", "Failed to ic_download file");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return weatherArrayList;
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> result) {
            // Only the first parsed entry is used. An empty or null result becomes WEATHER_FAILED,
            // so the header still gets a text.
            if (result!=null&&result.size()>0) {
                Message message=Message.obtain();
                message.obj = result.get(0);
                LogUtils.d(TAG, "weather: " + result.get(0).get("low") + " / " + result.get(0).get("high") + "°C");
                message.what=WEATHER_OK;
                handler.sendMessage(message);
            } else {
                Message message=Message.obtain();
                message.what=WEATHER_FAILED;
                handler.sendMessage(message);
            }

        }

    }

    /**
     * Looks up the place code for title through CityCodeUrl and chains into SaxWeatherAsync with
     * it.
     */
    private class SaxCityCodeAsync extends AsyncTask<String, Void, String> {
        SAXParserFactory factory = null;
        SAXParser saxParser = null;
        XMLReader xmlReader = null;
        GetYahooCityCodeSaxTools tools = null;

        @Override
        protected void onPreExecute() {


            try {
                factory = SAXParserFactory.newInstance();
                saxParser = factory.newSAXParser();
                xmlReader = saxParser.getXMLReader();
                disableExternalEntities(xmlReader);
                // Replaced on each run. After parsing, doInBackground reads its "woeid" entry,
                // which is null if the handler stored none.
                cityCodeHashMap = new HashMap<String, String>();
                tools = new GetYahooCityCodeSaxTools(cityCodeHashMap);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(CityCodeUrl);
                HttpResponse httpResponse = httpClient.execute(httpGet);
                StatusLine statusLine = httpResponse.getStatusLine();
                if (statusLine.getStatusCode() == 200) {
                    HttpEntity httpEntity = httpResponse.getEntity();
                    InputStream inputStream = httpEntity.getContent();
                    xmlReader.setContentHandler(tools);
                    xmlReader.parse(new InputSource(new InputStreamReader(inputStream)));
                } else {
                    LogUtils.e("error", "Failed to ic_download file");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returned even after a failed request, so the weather task always starts; its outcome
            // then decides between WEATHER_OK and WEATHER_FAILED.
            return cityCodeHashMap.get("woeid");
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, as AsyncTask requires for execute.
            new SaxWeatherAsync().execute(result);
        }

    }

    /**
     * Loads the page data in one step: city details, a search over four POI types and a note
     * search, each subscribed on its own new thread. zip waits for one item from each source, and
     * its function stores all three lists into fields and emits a null marker. The subscriber
     * ignores items and decides in onCompleted, on the main thread, whether to build the page or
     * show the error window.
     */
    private void getCityData() {

        // An empty token is sent when no user is logged in.
        String token="";
        if(GlobalVariable.isLogined())
            token=GlobalVariable.getUserInfo().token;

        Observable<List<DestinationDetailsBean>> listObservableCity=mCityApis.getCities(id,token)
                .subscribeOn(Schedulers.newThread());

        SearchQuery searchPoiQuery=new SearchQuery();
        searchPoiQuery.types=new ArrayList<>();
        searchPoiQuery.types.add("spot");
        searchPoiQuery.types.add("food");
        searchPoiQuery.types.add("shop");
        searchPoiQuery.types.add("entertaining");
        // Both searches use the city title from the arguments as the query text.
        searchPoiQuery.searchQuery=title;
        Observable<List<SearchResult>> listObservablePoi=mSearchApis.search(1,2,searchPoiQuery)
                .subscribeOn(Schedulers.newThread());

        SearchQuery searchNoteQuery=new SearchQuery();
        searchNoteQuery.types=new ArrayList<>();
        searchNoteQuery.types.add("note");
        searchNoteQuery.searchQuery=title;
        Observable<List<SearchResult>> listObservableNote=mSearchApis.search(1,5,searchNoteQuery)
                .subscribeOn(Schedulers.newThread());

        // The zip function runs on a background thread, so the fields it sets are read only after
        // observeOn moves completion to the main thread.
        Subscription subscribe = Observable.zip(listObservableCity, listObservablePoi, listObservableNote, new Func3<List<DestinationDetailsBean>, List<SearchResult>, List<SearchResult>, Object>() {
            @Override
            public Object call(List<DestinationDetailsBean> destinationDetailsBeen,List<SearchResult> searchPoi,List<SearchResult> searchNote) {
                cityData=destinationDetailsBeen;
                poiData=searchPoi;
                noteData=searchNote;
                return null;
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // The zip completes after its single emission. An empty or missing city
                        // list is handled the same way as a failure.
                        if (cityData != null && cityData.size() > 0) {
                            // 分类poi
                            formatPoi();
                            flashUI();
                        } else {
                            mRootView.setVisibility(View.GONE);
                            ((CityActivity)mContext).dismissLoadingWindow();
                            ((CityActivity)mContext).showErrorWindow();

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failing call fails the whole zip, which hides the page and replaces
                        // the loading window with the error window.
                        mRootView.setVisibility(View.GONE);
                        ((CityActivity)mContext).dismissLoadingWindow();
                        ((CityActivity)mContext).showErrorWindow();

                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });

        // Kept so onDestroy can cancel a load still in flight.
        mCompositeSubscription.add(subscribe);

    }

    /**
     * Sorts each result into its category list by its type string, keeping each result's object.
     * Other types are dropped. The lists are appended to without clearing, so a second call would
     * duplicate entries.
     */
    private void formatPoi() {
        if (poiData != null && poiData.size() > 0) {

            for (SearchResult poi : poiData) {

                if (poi.type.equals("spot"))
                    spotData.add(poi.object);
                else if (poi.type.equals("food"))
                    foodData.add(poi.object);
                else if (poi.type.equals("shop"))
                    shopData.add(poi.object);
                else if (poi.type.equals("entertaining"))
                    entertainData.add(poi.object);
            }
        }

    }

    /**
     * Builds the page top to bottom in linearCity: header, guide entry, one section for each
     * non-empty POI category in the fixed order spot, food, shop, entertaining, then hot notes.
     * formatPoi must run first, since the sections are read from the category lists.
     */
    private void flashUI() {
        if(headView==null)
            headView = new CityHeadView(mContext);
        // The header is added before cityData is checked; the empty-data branch then hides the
        // whole root view.
        linearCity.addView(headView);

        if (cityData != null && cityData.size() > 0) {
            headView.setCityHeadData(mContext, cityData.get(0));
            //poi guide


            GuideView guideView = new GuideView(mContext);
            linearCity.addView(guideView);

            // Opens the city guide fragment through the host's page manager with the city id and
            // title.
            guideView.setGuideClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", id);
                    bundle.putString("title",title);
                    ((CityActivity)mContext).mPageManager.switchFragment(CityGuideFragment.class, bundle, 2);
                }
            });

            //CityPoi
            if (spotData != null && spotData.size() > 0) {

                CityPoiView poiView = new CityPoiView(mContext);
                poiView.setPoiData(mContext, spotData, "景点");
                // beginId is fixed per category (spot 0, food 1, shop 2, entertaining 3) and is
                // passed to the more-POI screen.
                int beginId=0;
                switch2MorePoi(poiView,spotData,beginId);

                linearCity.addView(poiView);
                // Titles are added in the same order as the sections appear.
                titleList.add("景点");
            }


            if (foodData != null && foodData.size() > 0) {

                CityPoiView poiView = new CityPoiView(mContext);
                poiView.setPoiData(mContext, foodData, "美食");
                int beginId=1;
                switch2MorePoi(poiView,foodData,beginId);

                linearCity.addView(poiView);
                titleList.add("美食");
            }


            if (shopData != null && shopData.size() > 0) {
                CityPoiView poiView = new CityPoiView(mContext);
                poiView.setPoiData(mContext, shopData, "购物");
                int beginId=2;
                switch2MorePoi(poiView,shopData,beginId);

                linearCity.addView(poiView);
                titleList.add("购物");
            }

            if (entertainData != null && entertainData.size() > 0) {
                CityPoiView poiView = new CityPoiView(mContext);
                poiView.setPoiData(mContext, entertainData, "玩乐");
                int beginId=3;
                switch2MorePoi(poiView,entertainData,beginId);

                linearCity.addView(poiView);
                titleList.add("玩乐");

            }

            //HotNote
            if (noteData != null && noteData.size() > 0) {
                HotNoteView hotNoteView = new HotNoteView(mContext);
                hotNoteView.setNoteData(mContext, noteData);
                // The note list screen gets the city id, the shown POI titles and the city title
                // as its search keyword.
                hotNoteView.setMoreClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Id", id);
                        bundle.putStringArrayList("tabTitle", titleList);
                        bundle.putString("keyword", title);
                        ((CityActivity)mContext).mPageManager.switchFragment(TravelNoteListInCityFragment.class, bundle, 2);
                    }
                });
                linearCity.addView(hotNoteView);
            }


        ((CityActivity)mContext).dismissLoadingWindow();

        if(!ShareprefUtils.getBoolean(mContext,"isEverInCity")){
            if(ShareprefUtils.getBoolean(mContext,"share")){
                if(!ShareprefUtils.getBoolean(mContext,"add2trip")){
                }

            }
            }
        // Sent with a 20 ms delay, so the scroll to top is handled in a later pass of the message
        // loop, after the views just added.
        handler.sendEmptyMessageDelayed(SCROLL_TO_TOP,20);

        } else {
            mRootView.setVisibility(View.GONE);
            ((CityActivity)mContext).dismissLoadingWindow();

            ((CityActivity)mContext).showErrorWindow();


        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the first-use hint window when the page leaves the foreground; the share popup is
        // left as it is.
        if(mPopupWindow!=null)
            mPopupWindow.dismiss();

    }

    private void switch2MorePoi(CityPoiView poiView,List<SearchSimple> poiList,int beginId) {
        // Attaches the "more" handler for one POI section. The listener reads cityData and
        // titleList when clicked, so it carries the full list of shown titles even though sections
        // are added one by one.
        poiView.setMorePoiListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, MorePoiInCityActivity.class);
                intent.putExtra("Id", id);
                intent.putExtra("title", cityData.get(0).cn_title);
                intent.putExtra("beginId",beginId);
                intent.putStringArrayListExtra("tabTitle",titleList);
                startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds this fragment to the view returned by BaseFragment; it is unbound again in
        // onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the zip subscription, so a result arriving after destruction no longer reaches
        // the page callbacks.
        if(mCompositeSubscription!=null)
            mCompositeSubscription.unsubscribe();
    }
}
