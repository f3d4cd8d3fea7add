/*
 * Shows a row of POI category tabs with one highlighted choice. Labels come from a string array
 * resource and pair by index with two fixed icon tables, one plain and one for the selected state.
 * onBindViewHolder gives the selected icon to the position equal to choseCount, and the holder
 * colors that label with the theme focus color. Taps are only reported to ChoosePoiInterface; the
 * highlight moves when setChoseCount is called.
 */
package com.dalmelor.silknets.newproject.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.dalmelor.silknets.newproject.home.ChoosePoiInterface;

public class NewHomePoiMenuAdapter extends RecyclerView.Adapter {

    /**
     * Stores the new selected index and rebinds every row, since both the old and the new row need
     * their icon and text color redrawn.
     */
    public void setChoseCount(int choseCount) {
        this.choseCount = choseCount;
        notifyDataSetChanged();
    }

    /**
     * Index of the highlighted tab. It starts at 0, so the first tab is selected until
     * setChoseCount changes it, and a value outside the list highlights nothing.
     */
    int choseCount;

    public NewHomePoiMenuAdapter(Context mContext, ChoosePoiInterface choosePoiInterface) {
        stringArray = mContext.getResources().getStringArray(R.array.new_home_poi_menus_name_text);
        // The two icon tables hold six entries each in the same order, so the label array may have
        // at most six items.
        imageArray = new int[]{R.mipmap.ic_home_poi_menu_all, R.mipmap.ic_home_poi_menu_play,
                R.mipmap.ic_home_poi_menu_hotel, R.mipmap.ic_home_poi_menu_food,
                R.mipmap.ic_home_poi_menu_video, R.mipmap.ic_home_poi_menu_strategy
        };
        choseImageArray = new int[]{R.mipmap.ic_home_poi_menu_all_chose, R.mipmap.ic_home_poi_menu_play_chose,
                R.mipmap.ic_home_poi_menu_hotel_chose, R.mipmap.ic_home_poi_menu_food_chose,
                R.mipmap.ic_home_poi_menu_video_chose, R.mipmap.ic_home_poi_menu_strategy_chose,
        };
        this.choosePoiInterface = choosePoiInterface;
    }

    ChoosePoiInterface choosePoiInterface;

    private String[] stringArray;
    @DrawableRes
    private int[] imageArray;
    @DrawableRes
    private int[] choseImageArray;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewHomePoiMenuVH(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For example, with choseCount 2, position 2 gets choseImageArray[2] and every other
        // position gets its plain icon.
        if (choseCount == position) {
            ((NewHomePoiMenuVH) holder).onBindData(choseImageArray[position],
                    stringArray[position], position, choseCount);
        } else {
            ((NewHomePoiMenuVH) holder).onBindData(imageArray[position], stringArray[position], position, choseCount);

        }
    }

    @Override
    public int getItemCount() {
        return stringArray == null ? 0 : stringArray.length;
    }

    class NewHomePoiMenuVH extends RecyclerView.ViewHolder {

        @Bind(R.id.imageView7)
        ImageView imageView7;
        @Bind(R.id.textView12)
        TextView textView12;


        public NewHomePoiMenuVH(ViewGroup parent) {
            // Inflated against the parent without attaching, so the row takes the parent's layout
            // parameters.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_new_home_poi_menu, parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void onBindData(@DrawableRes int drawableId, String menusName, final int position, int choseCount) {
            textView12.setText(menusName);
            imageView7.setImageDrawable(itemView.getResources().getDrawable(drawableId));
            if (choseCount == position) {
                textView12.setTextColor(itemView.getResources().getColor(R.color.theme_focus));
            } else {
                // Unselected labels get this fixed color, so a row rebound after losing the
                // selection drops the focus color.
                textView12.setTextColor(Color.parseColor("#535160"));
            }
            // The listener only reports the captured position; it does not change choseCount
            // itself.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choosePoiInterface.chose(position);
                }
            });
        }
    }
}
