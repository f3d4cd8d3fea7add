/*
 * Connects each of the thirteen views of a home video list item to the matching field of a
 * HomeVideoVh, and later clears them. The holder's constructor calls ButterKnife.bind, which runs
 * bind here with the item view as the source. bind looks up each id through the Finder and casts
 * the view to the field's declared type. unbind sets the same thirteen fields back to null so the
 * holder no longer references the views.
 */
package com.dalmelor.silknets.newproject.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayerStandard;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.newproject.widget.RatingStarView;

/**
 * The binder writes the holder's fields directly, so those fields must stay non-private and the
 * holder must stay in this package.
 */
public class HomeVideoVh$$ViewBinder<T extends HomeVideoVh> implements ButterKnife.ViewBinder<T> {
    public HomeVideoVh$$ViewBinder() {
    }

    /**
     * Every lookup is required: if an id is missing, the Finder throws with the quoted field
     * description. A layout without any of these views therefore fails at bind time rather than
     * with a null field later.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.home_video_title_tv, "field \'txvTitle\'");
        target.txvTitle = (TextView)finder.castView(view, R.id.home_video_title_tv, "field \'txvTitle\'");
        view = (View)finder.findRequiredView(source, R.id.home_viedeo_pic_iv, "field \'homeViedeoPicIv\'");
        target.homeViedeoPicIv = (SimpleDraweeView)finder.castView(view, R.id.home_viedeo_pic_iv, "field \'homeViedeoPicIv\'");
        view = (View)finder.findRequiredView(source, R.id.home_video_duration_tv, "field \'homeVideoDurationTv\'");
        target.homeVideoDurationTv = (TextView)finder.castView(view, R.id.home_video_duration_tv, "field \'homeVideoDurationTv\'");
        view = (View)finder.findRequiredView(source, R.id.home_video_rl, "field \'homeVideoRl\'");
        target.homeVideoRl = (RelativeLayout)finder.castView(view, R.id.home_video_rl, "field \'homeVideoRl\'");
        view = (View)finder.findRequiredView(source, R.id.home_video_replay_tv, "field \'homeVideoReplayTv\'");
        target.homeVideoReplayTv = (TextView)finder.castView(view, R.id.home_video_replay_tv, "field \'homeVideoReplayTv\'");
        view = (View)finder.findRequiredView(source, R.id.home_video_wifi_rl, "field \'homeVideoWifiRl\'");
        target.homeVideoWifiRl = (RelativeLayout)finder.castView(view, R.id.home_video_wifi_rl, "field \'homeVideoWifiRl\'");
        view = (View)finder.findRequiredView(source, R.id.home_viedeo_play_iv, "field \'homeViedeoPlayIv\'");
        target.homeViedeoPlayIv = (ImageView)finder.castView(view, R.id.home_viedeo_play_iv, "field \'homeViedeoPlayIv\'");
        // The video player is looked up like any other view. Casting it to JZVideoPlayerStandard
        // fails at bind time if the layout uses a different view class for that id.
        view = (View)finder.findRequiredView(source, R.id.home_viedeo_pic_jvv, "field \'homeViedeoPicJvv\'");
        target.homeViedeoPicJvv = (JZVideoPlayerStandard)finder.castView(view, R.id.home_viedeo_pic_jvv, "field \'homeViedeoPicJvv\'");
        view = (View)finder.findRequiredView(source, R.id.home_video_file_size_tv, "field \'homeVideoFileSizeTv\'");
        target.homeVideoFileSizeTv = (TextView)finder.castView(view, R.id.home_video_file_size_tv, "field \'homeVideoFileSizeTv\'");
        view = (View)finder.findRequiredView(source, R.id.txv_content, "field \'txvContent\'");
        target.txvContent = (TextView)finder.castView(view, R.id.txv_content, "field \'txvContent\'");
        view = (View)finder.findRequiredView(source, R.id.rs_view, "field \'rsView\'");
        target.rsView = (RatingStarView)finder.castView(view, R.id.rs_view, "field \'rsView\'");
        view = (View)finder.findRequiredView(source, R.id.txv_commont, "field \'txvCommont\'");
        target.txvCommont = (TextView)finder.castView(view, R.id.txv_commont, "field \'txvCommont\'");
        view = (View)finder.findRequiredView(source, R.id.txv_click, "field \'txvClick\'");
        target.txvClick = (TextView)finder.castView(view, R.id.txv_click, "field \'txvClick\'");
    }

    /**
     * Clears every field that bind filled; after this, any use of the holder's view fields would
     * hit null.
     */
    public void unbind(T target) {
        target.txvTitle = null;
        target.homeViedeoPicIv = null;
        target.homeVideoDurationTv = null;
        target.homeVideoRl = null;
        target.homeVideoReplayTv = null;
        target.homeVideoWifiRl = null;
        target.homeViedeoPlayIv = null;
        target.homeViedeoPicJvv = null;
        target.homeVideoFileSizeTv = null;
        target.txvContent = null;
        target.rsView = null;
        target.txvCommont = null;
        target.txvClick = null;
    }
}
