/*
 * Shows one video entry of the new home list and opens the player when the entry is tapped. The
 * constructor inflates the item layout, binds the annotated fields through ButterKnife and keeps
 * the context. For each position, bindData then fills in the title, play time, click count,
 * description and first image. It also replaces the click listener, so a tap starts PlayActivity
 * with this entry's id and url.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.home.newhome.NewHomeItemBean;
import com.dalmelor.silknets.jlkf.mv.activitys.PlayActivity;
import com.dalmelor.silknets.newproject.utils.ImageUrlUtil;

/**
 * 新版首页视频列表item
 */
public class NewHomeVideoVh extends RecyclerView.ViewHolder {
    @Bind(R.id.item_new_home_video_sdv)
    SimpleDraweeView itemNewHomeVideoSdv;
    @Bind(R.id.item_new_home_video_time_tv)
    TextView itemNewHomeVideoTimeTv;
    @Bind(R.id.item_new_home_video_view_num_tv)
    TextView itemNewHomeVideoViewNumTv;
    @Bind(R.id.item_new_home_cate_tag_iv)
    ImageView itemNewHomeCateTagIv;
    @Bind(R.id.item_new_home_cate_tag_tv)
    LinearLayout itemNewHomeCateTagTv;
    @Bind(R.id.item_new_home_rl)
    RelativeLayout itemNewHomeRl;
    @Bind(R.id.item_new_home_video_title_tv)
    TextView itemNewHomeVideoTitleTv;
    @Bind(R.id.item_new_home_video_content_tv)
    TextView itemNewHomeVideoContentTv;

    /**
     * Context passed to the constructor; it is used only to start PlayActivity on click.
     */
    private Context mContext;

    public NewHomeVideoVh(Context context) {
        // Inflated with a null parent, so the item is not attached to anything here; the
        // RecyclerView attaches it when it lays out the holder.
        super(LayoutInflater.from(context).inflate(R.layout.item_new_home_video, null));
        ButterKnife.bind(this, itemView);
        mContext = context;
    }

    public void bindData(final NewHomeItemBean data) {
        // A null bean leaves the views showing whatever the holder last displayed, including the
        // old click listener.
        if (data == null) {
            return;
        }
        itemNewHomeVideoTitleTv.setText(data.getTitle());
        itemNewHomeVideoTimeTv.setText(data.getPlayTime());
        itemNewHomeVideoViewNumTv.setText(data.getClickNum());
        itemNewHomeVideoContentTv.setText(data.getDesc());

        // Only the first image is shown; with no images the picture is cleared on this recycled
        // view.
        if (data.getImages() != null && data.getImages().size() > 0) {
            String url = data.getImages().get(0);
            itemNewHomeVideoSdv.setImageURI(ImageUrlUtil.getImgFullFormatUri(itemView.getContext(), url));
        } else {
            itemNewHomeVideoSdv.setImageURI((Uri) null);
        }
        // A new listener is set on every bind. It captures this call's data, so a recycled holder
        // opens the entry it currently shows rather than an earlier one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayActivity.actionStart(mContext, data.getId(), data.getUrl());
            }
        });
    }
}
