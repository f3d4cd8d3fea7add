/*
 * Shows one home feed item as a text block with a horizontal strip of images, and opens the POI
 * details screen on tap. The constructor inflates the item layout, binds its views and sets up the
 * image list. bindData is then called per item to fill the views. The text block joins title and
 * description with the title enlarged and darkened, and shows the description alone when the title
 * is empty.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.home.newhome.NewHomeItemBean;
import com.dalmelor.silknets.home.newhome.adapter.NewHomeImageAdapter;
import com.dalmelor.silknets.poi.activity.POIDetailsActivity;

public class NewHomeCateVh extends RecyclerView.ViewHolder {
    @Bind(R.id.item_new_home_cate_tag_shadow_tv)
    View itemNewHomeCateTagShadowTv;
    @Bind(R.id.item_new_home_cate_tag_tv)
    LinearLayout itemNewHomeCateTagTv;
    @Bind(R.id.item_new_home_cate_rv)
    RecyclerView itemNewHomeCateRv;
    @Bind(R.id.item_new_home_travel_content_tv)
    TextView itemNewHomeTravelContentTv;
    private Context mContext;

    public NewHomeCateVh(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_new_home_cate, null));
        // The view fields stay null until this bind runs, so it must come before the setup lines
        // below that use itemNewHomeCateRv.
        ButterKnife.bind(this, itemView);
        mContext = context;
        // Stops this inner list from dispatching nested scroll events to its parents.
        itemNewHomeCateRv.setNestedScrollingEnabled(false);
        itemNewHomeCateRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

    }

    public void bindData(final NewHomeItemBean data) {
        if (data != null) {

            if(!StringUtils.isEmpty(data.getTitle())){
                // Four spaces separate title and description. For example, title "Lake" and desc
                // "Walk" give "Lake    Walk", and both spans cover indices 0 to 4, so only the
                // title is drawn 1.2 times larger and in #333333.
                SpannableString msp = new SpannableString(data.getTitle() + "    " + data.getDesc());
                msp.setSpan(new RelativeSizeSpan(1.2f), 0, data.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, data.getTitle().length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                itemNewHomeTravelContentTv.getPaint().setAntiAlias(true);
                itemNewHomeTravelContentTv.setText(msp);
            }else{
                itemNewHomeTravelContentTv.setText(data.getDesc());
            }

            if (data.getImages() != null && data.getImages().size() > 0) {
                itemNewHomeCateRv.setVisibility(View.VISIBLE);
                // A new adapter is created on every bind and given the whole item, so the strip
                // always matches the item currently shown.
                itemNewHomeCateRv.setAdapter(new NewHomeImageAdapter(data,mContext,1));
            } else {
                // GONE also removes the strip's space, so a reused holder does not keep the
                // previous item's pictures when the new item has none.
                itemNewHomeCateRv.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind and captures this call's data, so a recycled
            // holder opens the item it now shows; the id travels in the Id extra.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, POIDetailsActivity.class);
                    intent.putExtra("Id", data.getId());
                    mContext.startActivity(intent);
                }
            });


        }
    }
}
