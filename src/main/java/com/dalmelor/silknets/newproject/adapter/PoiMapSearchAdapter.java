/*
 * Shows a fixed menu of five search categories, and tapping one opens PoiMapActivity for the city
 * given to the constructor. The row count is the constant 5 with no backing list. onBindViewHolder
 * passes each row's position to ViewHolder.bind, whose switch picks the icon, the label and the
 * search type for that row. Each click sends the city under "poi_city_name" and the type under
 * "poi_search_type", with positions 0 to 4 sending types 4 to 8.
 */
package com.dalmelor.silknets.newproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.newproject.poi.view.PoiMapActivity;

public class PoiMapSearchAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The only constructor assigns the city unconditionally, so this initial value never reaches
     * the rows, and a null argument is sent on as a null extra.
     */
    private String mCity = "北京";

    public PoiMapSearchAdapter(Context context, String city) {
        this.mContext = context;
        this.mCity = city;
    }

    /**
     * viewType is not used, so all five rows share one layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflaters = LayoutInflater.from(mContext);
        return new PoiMapSearchAdapter.ViewHolder(inflaters.inflate(R.layout.item_poi_map_search,parent,false));

    }

    /**
     * The cast holds because onCreateViewHolder creates only this ViewHolder type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PoiMapSearchAdapter.ViewHolder) holder).bind(position, mContext, mCity);
    }

    /**
     * This count must match the cases in bind. A position with no case would keep a reused row's
     * icon, label and click target.
     */
    @Override
    public int getItemCount() {
        return 5;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.poi_search_iv)
        ImageView poiSearchIv;
        @Bind(R.id.poi_search_tv)
        TextView poiSearchTv;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Each case sets all three of icon, label and listener, so a reused row is fully
         * overwritten. The type sent is the position plus 4, so position 2 shows 自然与公园 and sends
         * 6.
         */
        public void bind(int position, final Context mContext, final String mCity) {
            switch (position) {
                case 0:
                    poiSearchIv.setImageResource(R.mipmap.ic_poi_account);
                    poiSearchTv.setText("景点与地标");
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The extra names are plain strings, so renaming one here must be
                            // matched wherever PoiMapActivity reads it.
                            Intent intent = new Intent(mContext, PoiMapActivity.class);
                            intent.putExtra("poi_city_name", mCity);
                            intent.putExtra("poi_search_type", 4);
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                case 1:
                    poiSearchIv.setImageResource(R.mipmap.ic_poi_action);
                    poiSearchTv.setText("户外活动");
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, PoiMapActivity.class);
                            intent.putExtra("poi_city_name", mCity);
                            intent.putExtra("poi_search_type", 5);
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                case 2:
                    poiSearchIv.setImageResource(R.mipmap.ic_poi_nature_search);
                    poiSearchTv.setText("自然与公园");
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, PoiMapActivity.class);
                            intent.putExtra("poi_city_name", mCity);
                            intent.putExtra("poi_search_type", 6);
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                case 3:
                    poiSearchIv.setImageResource(R.mipmap.ic_poi_group);
                    poiSearchTv.setText("跟团游览");
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, PoiMapActivity.class);
                            intent.putExtra("poi_city_name", mCity);
                            intent.putExtra("poi_search_type", 7);
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                case 4:
                    poiSearchIv.setImageResource(R.mipmap.ic_poi_local_mall);
                    poiSearchTv.setText("购物");
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, PoiMapActivity.class);
                            intent.putExtra("poi_city_name", mCity);
                            intent.putExtra("poi_search_type", 8);
                            mContext.startActivity(intent);
                        }
                    });
                    break;
            }
        }

    }

}
