/*
 * Drives the home screen's main feature menu as a RecyclerView list. The constructor loads the
 * menu labels from a string array resource and pairs them by index with a fixed table of four
 * icons. getItemCount follows the label count, and onBindViewHolder hands the icon and label at
 * each position to the holder. The holder's click listener decides what to open from the position
 * alone, either a web screen, the POI map or a toast.
 */
package com.dalmelor.silknets.newproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.util.Cfg;
import com.dalmelor.silknets.common.utils.Constant;
import com.dalmelor.silknets.jlkf.circle.utils.ToastUtil;
import com.dalmelor.silknets.newproject.activitys.FlightWebAcitvity;
import com.dalmelor.silknets.newproject.activitys.TansferWebAcitvity;
import com.dalmelor.silknets.newproject.api.Main2LiveCallback;
import com.dalmelor.silknets.newproject.poi.view.PoiMapActivity;

/**
 * 首页主要功能菜单
 *
 */
public class NewHomeMenuAdapter extends RecyclerView.Adapter {
    private Main2LiveCallback callback;

    /**
     * Labels come from resources while icons are fixed here, so entry i of each array describes
     * the same menu item. The label array must not be longer than the icon array, because every
     * bound position indexes both arrays.
     */
    public NewHomeMenuAdapter(Context mContext, Main2LiveCallback callBack) {
        stringArray = mContext.getResources().getStringArray(R.array.new_home_menus_name_text);
        imageArray = new int[]{R.mipmap.ic_flight_home, R.mipmap.ic_hotel_home, R.mipmap.ic_train_home,
                R.mipmap.ic_map_home};
        this.callback = callBack;
    }

    private String[] stringArray;
    @DrawableRes
    private int[] imageArray;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewHomeMenuVH(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NewHomeMenuVH) holder).onBindData(imageArray[position], stringArray[position], position);
    }

    @Override
    public int getItemCount() {
        // The row count is the label count, and a null label array gives an empty list.
        return stringArray == null ? 0 : stringArray.length;
    }

    /**
     * Holds one menu row. ButterKnife.bind fills its three view fields in the constructor, so they
     * are ready before onBindData runs.
     */
    class NewHomeMenuVH extends RecyclerView.ViewHolder {

        @Bind(R.id.item_new_home_menus_iv)
        ImageView itemNewHomeMenusIv;
        @Bind(R.id.item_new_home_menus_hot_iv)
        ImageView itemNewHomeMenusHotIv;
        @Bind(R.id.item_new_home_menus_tv)
        TextView itemNewHomeMenusTv;

        public NewHomeMenuVH(ViewGroup parent) {
            // The row is inflated without a parent, so it is not attached here; RecyclerView adds
            // it to the list itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_home_menus_iv, null));
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the label and icon, then replaces any earlier click listener. Holders are recycled,
         * so the listener captures this call's position and a tap acts on the item currently
         * shown.
         */
        public void onBindData(@DrawableRes int drawableId, String menusName, final int position) {
            itemNewHomeMenusTv.setText(menusName);
            itemNewHomeMenusIv.setImageDrawable(itemView.getResources().getDrawable(drawableId));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions 0 and 1 both open FlightWebAcitvity with its title hidden and
                    // differ only in the URL passed. Position 2 opens TansferWebAcitvity with a
                    // URL and no title flag. Position 3 opens PoiMapActivity for the city in
                    // Cfg.localityCityName. Positions 4, 5 and 7 show a short "coming soon" toast,
                    // and any other position does nothing.
                    switch (position) {
                        case 0:
                            Intent intent = new Intent(itemView.getContext(), FlightWebAcitvity.class);
                            intent.putExtra("isTitleVisible", false);
                            intent.putExtra("url", Constant.FLIGHT_URL_RE);
                            itemView.getContext().startActivity(intent);
                            break;
                        case 1:
                            Intent intent2 = new Intent(itemView.getContext(), FlightWebAcitvity.class);
                            intent2.putExtra("isTitleVisible", false);
                            intent2.putExtra("url", Constant.HETOL_URL_RE);
                            itemView.getContext().startActivity(intent2);
                            break;
                        case 2:
                            Intent intent3 = new Intent(itemView.getContext(), TansferWebAcitvity.class);
                            intent3.putExtra("url", Constant.TRAIN_URL_RE);
                            itemView.getContext().startActivity(intent3);
                            break;
                        case 3:
                            Intent intent1 = new Intent(itemView.getContext(), PoiMapActivity.class).putExtra("poi_city_name",Cfg.localityCityName);
                            itemView.getContext().startActivity(intent1);
                            break;
                        case 4:
                            ToastUtil.getInstance(itemView.getContext()).shortToast("即将上线，敬请期待");
                            break;
                        case 5:
                            ToastUtil.getInstance(itemView.getContext()).shortToast("即将上线，敬请期待");
                            break;
                        case 7:
                            ToastUtil.getInstance(itemView.getContext()).shortToast("即将上线，敬请期待");
                            break;


                    }
                }
            });
        }
    }
}
