/*
 * Shows a filter panel with a price range bar and four choice grids: play style, companions, day
 * range and month range. It records the user's picks in fields, and on confirm packs them into one
 * shared RequestFilter that it posts on RxBus. Each grid cell's tag records whether the cell is
 * selected, and the click listeners flip that tag and update the pick fields. Clicks are handled
 * only after setClickState is called, which none of the constructors do. After each change,
 * setConfirm recolors and enables or disables the confirm and clear buttons, and clearFilter puts
 * every pick back to its default.
 */
package com.dalmelor.silknets.search.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appyvet.rangebar.RangeBar;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.bus.RxBus;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.search.bean.RequestFilter;

import java.util.ArrayList;
import java.util.List;

public class SearchFilter extends LinearLayout {

    private View mRootView; //根布局
    private RangeBar price; // 价格选择器
    private GridView gridPlay ,gridPartner ,gridDays ,gridMonths; // 玩法 , 同行 , 天数 , 月份
    private TextView confirm , clear; // 确定 , 清空
    private Context context; // 上下文

    /**
     * Index 0 holds the minimum price and index 1 the maximum, each computed as a range bar pin
     * index times 500.
     */
    private List<Integer> serchPrice = new ArrayList<Integer>(); // 价格
    private List<String> searchPlay = new ArrayList<String>(); // 所选玩法
    private List<String> searchPartner = new ArrayList<String>(); // 所选同行
    /**
     * Index of the chosen day range in the day list, 0 to 3; the value 5 means no choice and
     * becomes a null day range on confirm.
     */
    private int searchDays = 5; // 所选天数
    /**
     * Same scheme as searchDays, applied to the month list.
     */
    private int searchMonths = 5; // 所选月份

    private static final String TAG = "SearchFilter";

    public SearchFilter(Context context) {
        super(context);
        this.context = context;
        initComp(context);
    }

    public SearchFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initComp(context);

    }

    public SearchFilter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initComp(context);

    }

    // 初始化控件
    private void initComp(Context mContext){

        // Attaches the layout to this view, so mRootView refers to this SearchFilter itself, and
        // the lookups below find children inside it.
        mRootView = View.inflate(mContext, R.layout.layout_filter,this);


        // 价格选择器
        price = (RangeBar) mRootView.findViewById(R.id.ranger_search_price);

        // 玩法
        gridPlay = (GridView) mRootView.findViewById(R.id.grid_play);

        // 同行
        gridPartner = (GridView) mRootView.findViewById(R.id.grid_partner);

        // 天数
        gridDays = (GridView) mRootView.findViewById(R.id.grid_days);

        // 月份
        gridMonths = (GridView) mRootView.findViewById(R.id.grid_months);

        // 确定
        confirm = (TextView) mRootView.findViewById(R.id.btn_filter_confirm);

        // 清除
        clear = (TextView) mRootView.findViewById(R.id.btn_filter_clear);

        // 初始化各种状态内容
        play.add("自由行");
        play.add("徒步");
        play.add("自驾");
        play.add("跟团");
        play.add("毕业游");
        play.add("穷游");
        play.add("小资");
        play.add("其他");

        partner.add("家人");
        partner.add("朋友");
        partner.add("情侣");
        partner.add("独自游");

        // Order matters: each label's index is the case that the confirm handler maps to a range,
        // so index 0 becomes 1 to 4 days and index 3 becomes 13 to 200.
        day.add("1-4");
        day.add("5-8");
        day.add("9-12");
        day.add("更长");

        // Month labels use the same index scheme: index 0 becomes months 1 to 3 and index 3
        // becomes months 10 to 12 on confirm.
        month.add("1-3");
        month.add("4-6");
        month.add("7-9");
        month.add("10-12");



        // 绑定adapter
        gridPlay.setAdapter(new FilterAdapter(play));
        gridPartner.setAdapter(new FilterAdapter(partner));
        gridDays.setAdapter(new FilterAdapter(day));
        gridMonths.setAdapter(new FilterAdapter(month));

        // 起始价格
        serchPrice.add(0,0);
        serchPrice.add(1,50000);

        // 监听价格选择器 ( 默认选中 0 - 50000 )
        price.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
                                              int rightPinIndex, String leftPinValue, String rightPinValue) {
                // 计算金额
                serchPrice.add(0,leftPinIndex * 500);
                serchPrice.add(1,rightPinIndex * 500);

                setConfirm();
            }
        });



    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    // 自定义 filter Adapter
    class FilterAdapter extends BaseAdapter{


        /**
         * Tag scheme shared with the click listeners: a cell whose tag equals its position is
         * unselected, and a selected cell's tag is the list size plus its position. With 8 play
         * labels, cell 2 has tag 2 when off and tag 10 when on.
         */
        private TextView btnFilter;
        private List<String> mList;
        /**
         * Position to draw as selected; the list size, one past the last position, means no cell
         * is selected.
         */
        private int mPosition;

        public FilterAdapter(List<String> mList){

            this.mList = mList;

            this.mPosition = mList.size();
        }

        public FilterAdapter(List<String> mList ,int position){

            this.mList = mList;

            this.mPosition = position;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // 布局文件
                convertView = View.inflate(context, R.layout.item_search_module_filter, null);
            }

            // btn
            btnFilter = (TextView) convertView.findViewById(R.id.btn_filter);

            // Each new or recycled cell starts out marked unselected; the branch below overrides
            // this for the chosen position.
            convertView.setTag(position);

            // 添加内容
            btnFilter.setText(mList.get(position));

            // mPosition 为 mList.size() 时表示没有选中项
            if (mPosition == position){
                btnFilter.setBackgroundResource(R.drawable.bg_button_filter_select);
                // Marks the cell as selected in the tag scheme, so the first click on it is read
                // as a deselect.
                convertView.setTag(mList.size() + position);
            } else {
                // Clearing the background matters for recycled cells that were earlier drawn as
                // selected.
                btnFilter.setBackgroundResource(0);
            }

            return convertView;
        }
    }

    /**
     * Label sources for the grids; the click handlers also look up the chosen label here by
     * position.
     */
    List<String> play = new ArrayList<String>();
    List<String> partner = new ArrayList<String>();
    List<String> day = new ArrayList<String>();
    List<String> month = new ArrayList<String>();

    /**
     * This one instance is reused: each confirm overwrites all of its fields and posts the same
     * object.
     */
    private RequestFilter filter = new RequestFilter(null,null,(String[])null,(int[])null,(int[])null);

    // 设置点击事件
    public void setClickState(){
        // 选中更改选中状态
        gridPlay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tag equal to the position means the cell is off, so this click selects it and
                // adds its label; otherwise the click deselects it and removes the label. Several
                // play styles can be picked at once.
                if ((int)view.getTag() == position){
                    searchPlay.add(play.get(position));
                    view.setBackgroundResource(R.drawable.bg_button_filter_select);
                    view.setTag(parent.getCount() + position);



                }else {
                    searchPlay.remove(play.get(position));
                    view.setBackgroundResource(R.drawable.bg_button_filter_normal);
                    view.setTag(position);


                }
                setConfirm();
            }
        });

        gridPartner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same multi-select toggle as the play grid, applied to companions.
                if ((int)view.getTag() == position){
                    searchPartner.add(partner.get(position));
                    view.setBackgroundResource(R.drawable.bg_button_filter_select);
                    view.setTag(parent.getCount() + position);



                }else {
                    searchPartner.remove(partner.get(position));
                    view.setBackgroundResource(R.drawable.bg_button_filter_normal);
                    view.setTag(position);


                }
                setConfirm();
            }
        });

        gridDays.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The day range is single-choice: selecting rebuilds the adapter with the new
                // index marked, which redraws every cell and resets the tags of the other cells to
                // unselected.
                if ((int)view.getTag() == position){
                    searchDays = position;
                    gridDays.setAdapter(new FilterAdapter(day , searchDays));



                }else {
                    // Deselecting returns the value to 5, which means no choice.
                    searchDays = 5;

                    view.setBackgroundResource(R.drawable.bg_button_filter_normal);
                    view.setTag(position);

                }

                setConfirm();

            }
        });

        gridMonths.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-choice handling as the day grid, applied to months.
                if ((int)view.getTag() == position){
                    searchMonths = position;
                    gridMonths.setAdapter(new FilterAdapter(month , searchMonths));

                }else {
                    searchMonths = 5;
                    view.setBackgroundResource(R.drawable.bg_button_filter_normal);
                    view.setTag(position);

                }
                setConfirm();


            }
        });

        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] price = {serchPrice.get(0) , serchPrice.get(1)};

                // Empty pick lists become null arrays rather than empty ones.
                if (searchPartner.size() > 0){
                    String[] patner = new String[searchPartner.size()];
                    for (int i = 0;i < searchPartner.size() ;i++){
                        patner[i] = searchPartner.get(i);
                    }
                    filter.setPartner(patner);
                }else {
                    String[] patner = null;
                    filter.setPartner(patner);
                }
                if (searchPlay.size() > 0){
                    String[] play = new String[searchPlay.size()];
                    for (int i = 0;i < searchPlay.size() ;i++){
                        play[i] = searchPlay.get(i);
                    }
                    filter.setPlay(play);
                }else {
                    filter.setPlay((String[])null);
                }

                int[] days = new int[2];
                // Maps the grid index to a day range; 5 yields null, and any other unlisted value
                // leaves the array as {0, 0}.
                switch (searchDays){
                    case 0:
                        days[0] = 1;
                        days[1] = 4;
                        break;
                    case 1:
                        days[0] = 5;
                        days[1] = 8;
                        break;
                    case 2:
                        days[0] = 9;
                        days[1] = 12;
                        break;
                    case 3:
                        // The last label sets no upper limit, so 200 days is used as the ceiling.
                        days[0] = 13;
                        days[1] = 200;
                        break;
                    case 5:
                        days = null;
                        break;
                    default:
                        break;
                }
                int[] months = new int[2];

                    switch (searchMonths){
                        case 0:
                            months[0] = 1;
                            months[1] = 3;
                            break;
                        case 1:
                            months[0] = 4;
                            months[1] = 6;
                            break;
                        case 2:
                            months[0] = 7;
                            months[1] = 9;
                            break;
                        case 3:
                            months[0] = 10;
                            months[1] = 12;
                            break;
                        case 5:
                            months = null;
                            break;
                        default:
                            break;
                    }


                filter.setPrice(price);
                filter.setDay(days);
                filter.setMonth(months);
                RxBus.getDefault().post(filter);
                LogUtils.i(TAG,"sure" + filter.toString());
            }
        });

        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a reset no pick differs from its default, so both buttons stay disabled
                // until the next change calls setConfirm.
                clearFilter();
                confirm.setClickable(false);
                clear.setClickable(false);

            }
        });

        // Returning true consumes every touch that reaches the panel itself, so taps on its blank
        // areas do not fall through to views behind it.
        mRootView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    // 更改 text clickable
    private void setConfirm(){


        // The buttons become active when any pick differs from its start value: a play or
        // companion label, a day or month index above 0, or a price range narrower than 0 to
        // 50000.
        if (searchPlay.size() > 0 || searchPartner.size() > 0 || searchDays > 0 || searchMonths > 0 || serchPrice.get(0) > 0 || serchPrice.get(1) < 50000){

            confirm.setBackgroundResource(R.drawable.bg_button_filter_select);
            clear.setTextColor(getResources().getColor(R.color.subtitle));

            confirm.setClickable(true);
            clear.setClickable(true);

        }else{
            confirm.setBackgroundResource(R.drawable.bg_button_filter_confirm_normal);
            clear.setTextColor(getResources().getColor(R.color.normal_day));
            confirm.setClickable(false);
            clear.setClickable(false);
        }

    }

    // 清空筛选
    private void clearFilter(){
        // Same insert-at-front reset as in initComp, which puts 0 and 50000 back at indexes 0 and
        // 1.
        serchPrice.add(0,0);
        serchPrice.add(1,50000);
        searchPlay.clear();
        searchPartner.clear();
        searchDays = 5;
        searchMonths = 5;

        // New one-argument adapters redraw every cell as unselected and reset the tags that the
        // click listeners rely on.
        gridPlay.setAdapter(new FilterAdapter(play));
        gridPartner.setAdapter(new FilterAdapter(partner));
        gridDays.setAdapter(new FilterAdapter(day));
        gridMonths.setAdapter(new FilterAdapter(month));

        confirm.setBackgroundResource(R.drawable.bg_button_filter_confirm_normal);
        clear.setTextColor(getResources().getColor(R.color.normal_day));
    }

}
