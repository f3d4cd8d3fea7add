/*
 * Loads the country list, or one country's city list, for the picker, trying the ACache entry
 * first and falling back to the network. Both loaders read the cache, sort by first pinyin letter
 * and hand the list to the GlobalCityCallback with a type tag. Only when the cache holds nothing
 * and the network is available do they subscribe to GlobalCountryApis on a new thread, observe on
 * the main thread, write the fresh result back to the cache and report it. Each subscription joins
 * the caller's CompositeSubscription, so unsubscribing that composite stops pending callbacks.
 */
package com.dalmelor.silknets.common.picker.model;

import android.content.Context;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.ACacheUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GlobalCItyManager {
    private Context mContext;
    private GlobalCountryApis mCountryApi;
    private CompositeSubscription mCompositeSubscription;
    private GlobalCItyManager.GlobalCityCallback listener;


    /**
     * The CompositeSubscription must be non-null because both loaders add to it; the listener may
     * be null since every call to it is checked.
     */
    public GlobalCItyManager(Context mContext, CompositeSubscription mCompositeSubscription, GlobalCItyManager.GlobalCityCallback listener) {
        this.mContext = mContext;
        this.mCompositeSubscription = mCompositeSubscription;
        mCountryApi = new GlobalCountryApis();
        this.listener = listener;
    }

    //获取全球国家列表
    public void getCountryList() {
        List<CityInfoBean> countries = null;
        try {
            // A JSON parse failure is printed and treated like a cache miss, so the flow moves on
            // to the network.
            countries = ACacheUtils.readJsonArray2List(mContext,"GlobalCountrys",CityInfoBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // While the cache holds any items, the list is served from it and no request is made.
        if(ListUtils.NotEmpty(countries)){
            Collections.sort(countries, new GlobalCItyManager.GlobalCityComparator());
            if(listener != null ){
                listener.onSuccess(GlobalCItyManager.GlobalCityCallback.GLOBALCOUNTRY,countries);
            }
            return;
        }

        // When offline with an empty cache, the user sees only a toast and the listener receives
        // neither onSuccess nor onError.
        if(!NetWorkUtils.isAvailable(mContext)){
            ToastUtils.ShowInShort(mContext,mContext.getString(R.string.common_hint_not_network));
            return;
        }

        // Requests page 1 with size 1000 so the whole list comes in one call.
        Subscription subscription = mCountryApi.getCountries(1 ,1000)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CityInfoBean>>(){
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        if(listener != null ){
                            listener.onError();
                        }

                        LogUtils.e("//","onError: "+e);
                        ToastUtils.ShowInShort(mContext,"数据加载失败,请检查网络后重试");
                    }
                    @Override
                    public void onNext(List<CityInfoBean> countries) {
                        if (countries != null ){
                            try {
                                // Any non-null result is written to the cache, including an empty
                                // list. An empty entry fails the NotEmpty check on the next call,
                                // which therefore goes to the network again.
                                JSONArray jsonArray = JSONUtils.List2JsonArray(countries);
                                ACacheUtils.writeJsonArray(mContext,"GlobalCountrys",jsonArray,15);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // A null or empty result is reported through onError, the same way as a
                        // transport failure.
                        if (countries != null && countries.size()>0) {
                            Collections.sort(countries, new GlobalCityComparator());
                            if(listener != null ){
                                listener.onSuccess(GlobalCItyManager.GlobalCityCallback.GLOBALCOUNTRY,countries);
                            }
                        }else{
                            if(listener != null ){
                                listener.onError();
                            }

                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    //获取单个国家下城市列表
    public void getCityList(final String countryId) {
        // Follows the same flow as getCountryList but uses the raw countryId as the cache key, so
        // each country has its own entry.
        List<CityInfoBean> countries = null;
        try {
            countries = ACacheUtils.readJsonArray2List(mContext,countryId,CityInfoBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(ListUtils.NotEmpty(countries)){
            Collections.sort(countries, new GlobalCityComparator());
            if(listener != null ){
                listener.onSuccess(GlobalCItyManager.GlobalCityCallback.GlOBALCITY,countries);
            }
            return;
        }

        if(!NetWorkUtils.isAvailable(mContext)){
            ToastUtils.ShowInShort(mContext,mContext.getString(R.string.common_hint_not_network));
            return;
        }

        Subscription subscription = mCountryApi.getCities(countryId,1 ,1500)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CityInfoBean>>(){
                    @Override
                    public void onCompleted() {
                        LogUtils.e("//","onCompleted: ");
                    }
                    @Override
                    public void onError(Throwable e) {
                        if(listener != null ){
                            listener.onError();
                        }
                        ToastUtils.ShowInShort(mContext,"数据加载失败,请检查网络后重试");;
                    }
                    @Override
                    public void onNext(List<CityInfoBean> countries) {
                        // Unlike the country loader, this path writes the cache only for non-empty
                        // lists.
                        if (countries != null && countries.size()>0) {
                            try {
                                JSONArray jsonArray = JSONUtils.List2JsonArray(countries);
                                ACacheUtils.writeJsonArray(mContext,countryId,jsonArray,15);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            Collections.sort(countries, new GlobalCityComparator());
                            if(listener != null ){
                                listener.onSuccess(GlobalCItyManager.GlobalCityCallback.GlOBALCITY,countries);
                            }
                        }else{
                            if(listener != null ){
                                listener.onError();
                            }

                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Compares only the first pinyin character, so items sharing a letter keep their input order
     * because Collections.sort is stable. The comparison is case-sensitive: "A" sorts before "b".
     */
    private class GlobalCityComparator implements Comparator<CityInfoBean> {

        @Override
        public int compare(CityInfoBean lhs, CityInfoBean rhs) {
            String first = lhs.getPinyin().substring(0, 1);
            String second = rhs.getPinyin().substring(0, 1);
            return first.compareTo(second);
        }
    }


    /**
     *  具体数据的回调
     */
    public interface GlobalCityCallback {

        /**
         * Tags tell the listener which loader produced the data; GlobalSearchManager also reports
         * its results with GLOBALCOUNTRY.
         */
        int GLOBALCOUNTRY = 0;
        int GlOBALCITY = 1;

        void onSuccess(int type ,List<CityInfoBean> data);
        void onError();
    }
}
