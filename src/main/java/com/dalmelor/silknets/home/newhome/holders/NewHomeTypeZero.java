/*
 * Shows one home-feed item as a list row with a title, description, first image, star rating,
 * comment count and view count. The constructor inflates the row and binds its widgets. bindData
 * is then called for each item shown, and it can be called again when the row is reused. Each call
 * writes every widget and replaces the click listener. On a click, the item's type chooses which
 * screen opens and which id extra it receives.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.experience.view.ExperienceDetailActivity;
import com.dalmelor.silknets.home.newhome.NewHomeItemBean;
import com.dalmelor.silknets.jlkf.JlkfMainActivity;
import com.dalmelor.silknets.jlkf.circle.utils.GlideUtils;
import com.dalmelor.silknets.jlkf.mv.activitys.PlayActivity;
import com.dalmelor.silknets.jlkf.other.utils.NumberUtils;
import com.dalmelor.silknets.local.activity.LocalTripDetailActivity;
import com.dalmelor.silknets.newproject.poi.view.PoiDetailActivity;
import com.dalmelor.silknets.newproject.utils.ImageUrlUtil;
import com.dalmelor.silknets.newproject.widget.RatingStarView;
import com.dalmelor.silknets.poi.activity.POIDetailsActivity;

/**
 * A RecyclerView holder for the type-zero layout; its widget fields are filled by ButterKnife.bind
 * in the constructor.
 */
public class NewHomeTypeZero extends RecyclerView.ViewHolder {

    @Bind(R.id.txv_title)
    TextView txvTitle;
    @Bind(R.id.img_1)
    ImageView img1;
    @Bind(R.id.txv_content)
    TextView txvContent;
    @Bind(R.id.rs_view)
    RatingStarView rsView;
    @Bind(R.id.txv_commont)
    TextView txvCommont;
    @Bind(R.id.txv_click)
    TextView txvClick;

    /**
     * The context the holder was built with; it is used for image loading and for most of the
     * screens started on a click.
     */
    private Context mContext;


    public NewHomeTypeZero(Context context) {
        // The layout is inflated without a parent and is not attached; RecyclerView attaches
        // itemView when the row is shown.
        super(LayoutInflater.from(context).inflate(R.layout.item_new_home_type_zero, null));
        // This must come after super, because itemView is only set by the super constructor.
        ButterKnife.bind(this, itemView);
        this.mContext = context;
    }

    /**
     * A null item changes nothing, so the views and the click listener stay as the last call left
     * them.
     */
    public void bindData(final NewHomeItemBean data) {
        if (data != null) {
            // A null or empty title hides the view. The else branch sets VISIBLE again because a
            // reused row may have hidden it for an earlier item.
            if (TextUtils.isEmpty(data.getTitle())) {
                txvTitle.setVisibility(View.GONE);
            } else {
                txvTitle.setText(data.getTitle());
                txvTitle.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(data.getDesc())) {
                txvContent.setVisibility(View.GONE);
            } else {
                txvContent.setText(data.getDesc());
                txvContent.setVisibility(View.VISIBLE);
            }

            // Both counts go through NumberUtils.formatNum before a fixed Chinese suffix is added.
            txvCommont.setText(NumberUtils.formatNum(data.getCommentNum()) + " 条评论");
            txvClick.setText(NumberUtils.formatNum(data.getViewNum()) + " 人看过");
            // With no images nothing is loaded and the image view is cleared, so a recycled row
            // does not show the previous item's picture.
            if (data.getImages() != null && data.getImages().size() > 0) {
                // Only the first image is shown. Its URL is built from the item view's context,
                // and it is loaded through the GlideUtils instance for mContext.
                GlideUtils.getInstance(mContext).load(ImageUrlUtil.getOriginalFormatUrl(itemView.getContext(), data.getImages().get(0)), img1);
            } else {
                img1.setImageDrawable(null);
            }
            // The star count is set to 5 before the rating is applied.
            rsView.setStarNum(5);
            rsView.setRating(data.getStar());
            // The listener is replaced on every bind and captures this call's data, so a reused
            // row opens the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cases 1 to 4 fall straight into default, so they open PlayActivity with the
                    // id and url. So do 0, negatives and anything above 16; for example, type 17
                    // plays. Types 5 and 8 both open POIDetailsActivity with "Id".
                    switch (data.getType()){
                        case 1 :
                        case 2 :
                        case 3 :
                        case 4 :
                        default:
                            PlayActivity.actionStart(mContext,data.getId(),data.getUrl());
                            break;
                        case 5:
                            // poi
                            Intent intent= new Intent(mContext, POIDetailsActivity.class);
                            intent.putExtra("Id",data.getId());
                            mContext.startActivity(intent) ;
                            break;
                        case 6:
                            // Types 6 and 7 start the screen by action string alone. The target is
                            // whatever activity declares that action. If none does, startActivity
                            // throws ActivityNotFoundException.
                            Intent intent2 = new Intent();
                            intent2.setAction("home.activity.TravelNoteActivity");
                            intent2.putExtra("Id", data.getId());
                            mContext.startActivity(intent2);
                            break;
                        case 7:
                            //城市
                            Intent intent3=new Intent();
                            intent3.setAction("search.activity.CityActivity");
                            intent3.putExtra("Id", data.getId());
                            // The item title is passed along as "parent".
                            intent3.putExtra("parent", data.getTitle());
                            mContext.startActivity(intent3);
                            break;
                        case 8:
                            //景点
                            Intent intent4= new Intent(mContext, POIDetailsActivity.class);
                            intent4.putExtra("Id",data.getId());
                            mContext.startActivity(intent4) ;
                            break;
                        case 9:
                            Intent intent9 = new Intent(mContext, ExperienceDetailActivity.class);
                            intent9.putExtra("detailId", data.getId());
                            ((JlkfMainActivity) mContext).startActivityForResult(intent9, 0x30);
                            break;

                        case 10:
                            // Types 10 to 13 all open LocalTripDetailActivity with the same
                            // "posttripid" extra.
                            Intent intent10 = new Intent(mContext, LocalTripDetailActivity.class);
                            intent10.putExtra("posttripid", data.getId());
                            mContext.startActivity(intent10);
                            break;

                        case 11://本地向导
                            Intent intent11 = new Intent(mContext, LocalTripDetailActivity.class);
                            intent11.putExtra("posttripid", data.getId());
                            mContext.startActivity(intent11);
                            break;
                        case 12://用车推荐
                            Intent intent12 = new Intent(mContext, LocalTripDetailActivity.class);
                            intent12.putExtra("posttripid", data.getId());
                            mContext.startActivity(intent12);
                            break;
                        case 13:
                            Intent intent13 = new Intent(mContext, LocalTripDetailActivity.class);
                            intent13.putExtra("posttripid", data.getId());
                            mContext.startActivity(intent13);
                            break;
                        case 14:
                            // Types 14, 15 and 16 send NEW_POI_TYPE 1, 3 and 2 in that order, so
                            // the extra does not follow the case order. These cases start from
                            // itemView's context rather than mContext.
                            Intent intent14 = new Intent(itemView.getContext(), PoiDetailActivity.class);
                            intent14.putExtra("NEW_POI_TYPE", 1);
                            intent14.putExtra("NEW_POI_ID", data.getId());  //传递id
                            itemView.getContext().startActivity(intent14);
                            break;
                        case 15:
                            Intent intent15 = new Intent(itemView.getContext(), PoiDetailActivity.class);
                            intent15.putExtra("NEW_POI_TYPE", 3);
                            intent15.putExtra("NEW_POI_ID", data.getId());  //传递id
                            itemView.getContext().startActivity(intent15);
                            break;
                        case  16:
                            Intent intent16 = new Intent(itemView.getContext(), PoiDetailActivity.class);
                            intent16.putExtra("NEW_POI_TYPE", 2);
                            intent16.putExtra("NEW_POI_ID", data.getId());//传递id
                            itemView.getContext().startActivity(intent16);
                            break;
                    }
                }
            });
        }
    }
}
