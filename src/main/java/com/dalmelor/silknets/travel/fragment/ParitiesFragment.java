/*
 * Converts an amount between two currencies picked in two spinners, using a rate fetched through
 * ConvertApi. languageList holds display names and financeType the matching currency codes at the
 * same indices, so a spinner position maps straight to a code. Tapping txt_translate runs
 * startConvert, which multiplies the entered number by a cached rate when the pair matches the
 * last successful fetch, and otherwise requests a new rate off the main thread and shows the
 * product on the main thread. Tapping txt_change swaps the two selections.
 */
package com.dalmelor.silknets.travel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.personal.async.ConvertApi;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ParitiesFragment extends BaseFragment {
    private static final String TAG = "ParitiesFragment";

    private Spinner spinnerLeft;
    private Spinner spinnerRight;
    private TextView txtTranslate;
    private TextView txtResult;
    private EditText editWord;
    private RelativeLayout txtChange;

    private List<String> languageList = new ArrayList<>();
    /**
     * Current spinner indices, kept up to date by the item-selected listeners; the defaults 0 and
     * 1 match the initial selections set in initComp.
     */
    private int leftPosition = 0;
    private int rightPosition = 1;

    /**
     * Holds the rate requests started by startConvert.
     */
    CompositeSubscription compositeSubscription;
    private ConvertApi convertApi;
    private List<String> financeType = new ArrayList<>();
    /**
     * The pair of indices whose rate is held in baseConvert; -1 means no rate has been fetched
     * yet.
     */
    private int lastLeftPosition = -1;
    private int lastRightPosition = -1;
    /**
     * Rate from the left currency to the right one as last returned by ConvertApi; 0.0 means no
     * cached rate.
     */
    private Double baseConvert = 0.0;
    /**
     * Formats results with at most four decimals and no trailing zeros, e.g. 2 × 0.123456 =
     * 0.246912 shows as 0.2469, and 3 × 2 shows as 6.
     */
    DecimalFormat df;

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // These three objects are recreated on every call, even when the existing root view is
        // returned.
        compositeSubscription = new CompositeSubscription();
        convertApi = new ConvertApi();
        df = new DecimalFormat("#.####");

        // The views and both lists are set up only once; a later call returns the cached
        // mRootView, so the lists are not filled twice.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_travel_module_parities, null);
            spinnerLeft = (Spinner) mRootView.findViewById(R.id.spinner_left);
            spinnerRight = (Spinner) mRootView.findViewById(R.id.spinner_right);
            txtTranslate = (TextView) mRootView.findViewById(R.id.txt_translate);
            txtResult = (TextView) mRootView.findViewById(R.id.txt_translate_result);
            txtChange = (RelativeLayout) mRootView.findViewById(R.id.txt_change);
            editWord = (EditText) mRootView.findViewById(R.id.edit_comment);

            // Order must match financeType below: the name at index i is for the currency whose
            // code is financeType at index i.
            languageList.add("人民币");
            languageList.add("港币");
            languageList.add("美元");
            languageList.add("韩元");
            languageList.add("泰铢");
            languageList.add("日元");
            languageList.add("澳门币");
            languageList.add("欧元");
            languageList.add("新加坡币");
            languageList.add("印度尼西亚币");
            languageList.add("菲律宾币");
            languageList.add("新西兰币");
            languageList.add("澳大利亚币");
            languageList.add("英镑");
            languageList.add("加拿大元");

            financeType.add("CNY");
            financeType.add("HKD");
            financeType.add("USD");
            financeType.add("KRW");
            financeType.add("THB");
            financeType.add("JPY");
            financeType.add("MOP");
            financeType.add("EUR");
            financeType.add("SGD");
            financeType.add("IDR");
            financeType.add("PHP");
            financeType.add("NZD");
            financeType.add("AUD");
            financeType.add("GBP");
            financeType.add("CAD");

            // Both spinners share one adapter over languageList.
            MySpinnerAdapter adapter = new MySpinnerAdapter(mContext, languageList);
            spinnerLeft.setAdapter(adapter);
            spinnerLeft.setSelection(0);
            spinnerRight.setAdapter(adapter);
            spinnerRight.setSelection(1);

            spinnerLeft.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    leftPosition = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            spinnerRight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    rightPosition = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // The fragment itself handles both clicks in onClick.
            txtTranslate.setOnClickListener(this);
            txtChange.setOnClickListener(this);
        }
        return mRootView;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void restoreData(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_translate:
                // Only non-blank text starts a conversion; whether it is a number is checked
                // later.
                if (!editWord.getText().toString().trim().isEmpty()) {
                    txtResult.setText("正在查询,请稍候...");
                    startConvert();
                } else {
                    ToastUtils.ShowInShort(mContext, "请输入查询的内容");
                }
                break;
            case R.id.txt_change:
                // Swaps by selecting each spinner at the other's index; the item-selected
                // listeners then update leftPosition and rightPosition.
                spinnerLeft.setSelection(rightPosition);
                spinnerRight.setSelection(leftPosition);
                break;
        }
    }

    private void startConvert() {
        // With the same currency on both sides the entered text is shown as is, and the method
        // then goes on to the cache check and request below.
        if (leftPosition == rightPosition) {
            txtResult.setText(editWord.getText().toString().trim());
        }
        // Reuse the cached rate when the currency pair has not changed
        if (lastLeftPosition != -1 && lastLeftPosition != -1) {
            // The cached rate is used only for the pair of the last fetch and only when it is
            // nonzero; e.g. rate 0.5 and input 20 show 10 without a request.
            if (lastLeftPosition == leftPosition && lastRightPosition == rightPosition && 0 != baseConvert) {
                try {
                    txtResult.setText(df.format(baseConvert * Double.parseDouble(editWord.getText().toString().trim())) + "");
                } catch (NumberFormatException e) {
                    txtResult.setText("");
                    ToastUtils.ShowInShort(mContext, "请输入查询的内容");
                }
                return;
            }
        }

        // The positions are copied into finals so the cache is tagged with the pair that was
        // actually requested, even if the spinners change before the reply.
        final int fromPosition = leftPosition;
        final int toPosition = rightPosition;
        // The request runs on a new thread and its callbacks on the main thread, where the
        // TextViews can be updated.
        Subscription subscribe = convertApi.getActionRule(financeType.get(fromPosition), financeType.get(toPosition)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Double>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the result is cleared and a toast is shown; the cached pair
                        // and rate are left as they were.
                        txtResult.setText("");
                        ToastUtils.ShowInShort(mContext, "查询失败,请稍后重试");
                    }

                    @Override
                    public void onNext(Double s) {
                        // Records the pair and rate so a later startConvert with the same pair
                        // skips the request.
                        lastLeftPosition = fromPosition;
                        lastRightPosition = toPosition;
                        baseConvert = s;
                        // Reads the input as it is when the reply arrives, not as it was when the
                        // request was made.
                        txtResult.setText(df.format(baseConvert * Double.parseDouble(editWord.getText().toString().trim())) + "");
                    }
                });
        compositeSubscription.add(subscribe);
    }

    /**
     * 适配器
     */
    class MySpinnerAdapter extends BaseAdapter {

        private Context context;
        private List<String> languageList;

        /**
         * Shows each string of the given list in the txt_word view of an
         * item_travel_module_translator row.
         */
        public MySpinnerAdapter(Context context, List<String> languageList) {
            super();
            this.context = context;
            this.languageList = languageList;

        }

        @Override
        public int getCount() {
            return languageList.size();
        }

        @Override
        public Object getItem(int position) {
            return languageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are simply the positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LanguageViewHodler hodler;
            // Rows are inflated once and then reused; the holder stored as the tag saves a
            // findViewById on each reuse.
            if (null == convertView) {
                hodler = new LanguageViewHodler();
                convertView = View.inflate(context, R.layout.item_travel_module_translator, null);
                hodler.txtWord = (TextView) convertView.findViewById(R.id.txt_word);
                convertView.setTag(hodler);
            } else {
                hodler = (LanguageViewHodler) convertView.getTag();
            }

            hodler.txtWord.setText(languageList.get(position));
            return convertView;
        }

        private class LanguageViewHodler {
            TextView txtWord;
        }
    }
}
