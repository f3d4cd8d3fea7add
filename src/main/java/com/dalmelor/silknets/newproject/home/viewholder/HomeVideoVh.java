/*
 * Shows one video entry of the home list and controls its inline playback. The constructor
 * inflates the item layout, binds its views and hides the fullscreen button, the comment count and
 * the rating view. bindData fills the text, cover and player for one entry, then resets the
 * overlay through stopVideo. Taps on the play area or the replay text go to onClick, which reaches
 * play. play and stopVideo both report the stored position to the optional VideoPlayCallback.
 */
package com.dalmelor.silknets.newproject.home.viewholder;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.home.newhome.NewHomeItemBean;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.jlkf.mv.activitys.NewPlayActivity;
import com.dalmelor.silknets.jlkf.other.utils.NumberUtils;
import com.dalmelor.silknets.newproject.utils.ImageUrlUtil;
import com.dalmelor.silknets.newproject.widget.RatingStarView;

public class HomeVideoVh extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.home_video_title_tv)
    TextView txvTitle;                      //标题
    @Bind(R.id.home_viedeo_pic_iv)
    SimpleDraweeView homeViedeoPicIv;       //封面图片
    @Bind(R.id.home_video_duration_tv)
    TextView homeVideoDurationTv;
    @Bind(R.id.home_video_rl)
    RelativeLayout homeVideoRl;             //点击播放
    @Bind(R.id.home_video_replay_tv)
    TextView homeVideoReplayTv;             //再播放一次
    @Bind(R.id.home_video_wifi_rl)
    RelativeLayout homeVideoWifiRl;         //非wifi网络提示及文件大小
    @Bind(R.id.home_viedeo_play_iv)
    ImageView homeViedeoPlayIv;             //播放按钮的图片
    @Bind(R.id.home_viedeo_pic_jvv)
    JZVideoPlayerStandard homeViedeoPicJvv; //播放视频的控件
    @Bind(R.id.home_video_file_size_tv)
    TextView homeVideoFileSizeTv;           //文件大小
    @Bind(R.id.txv_content)
    TextView txvContent;                    //内容
    @Bind(R.id.rs_view)
    RatingStarView rsView;                  //分享
    @Bind(R.id.txv_commont)
    TextView txvCommont;                    //多少评论
    @Bind(R.id.txv_click)
    TextView txvClick;                      //多少点击


    private String videoUrl = "";           //视频的链接
    /**
     * Stays -1 until bindData runs, so a stopVideo call before the first bind reports -1 to the
     * callback.
     */
    private int position = -1;              //当前控件的位置
    private Context mContext;

    private VideoPlayCallback callback;     //全局播放视频的回调接口

    public HomeVideoVh(ViewGroup parent, VideoPlayCallback callback) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_video, parent, false));
        ButterKnife.bind(this, itemView);

        mContext = parent.getContext();
        this.callback = callback;
        // The fullscreen button is a child of the player's own layout, so it is looked up inside
        // the player rather than in the item view.
        homeViedeoPicJvv.findViewById(R.id.fullscreen).setVisibility(View.GONE);//去除播放控件进入全屏
        //新接口的分享和评论
        txvCommont.setVisibility(View.GONE);
        rsView.setVisibility(View.GONE);
    }

    public void bindData(final NewHomeItemBean data, int position) {
        // Stored first because stopVideo below passes it to the callback. The callback then hears
        // the new position, not the one left from the entry this recycled holder showed before.
        this.position = position;
        //设置视频标题
        if (TextUtils.isEmpty(data.getTitle())) {
            txvTitle.setVisibility(View.GONE);
        } else {
            txvTitle.setText(data.getTitle());
            txvTitle.setVisibility(View.VISIBLE);
        }
        //设置视频内容
        if (TextUtils.isEmpty(data.getDesc())) {
            txvContent.setVisibility(View.GONE);
        } else {
            txvContent.setText(data.getDesc());
            txvContent.setVisibility(View.VISIBLE);
        }
        //设置视频的点击次数
        txvClick.setText(NumberUtils.formatNum(data.getViewNum()) + " 人看过");
        //设置视频的封面,list大于0表示支持多图回去第一张设计为封面
        if (data.getImages() != null && data.getImages().size() > 0) {
            // Only the first image is used. A null or empty list clears the cover, so a recycled
            // holder does not keep the previous entry's picture.
            homeViedeoPicIv.setImageURI(ImageUrlUtil.getImgFullFormatUri(itemView.getContext(), data.getImages().get(0)));
        } else {
            // The cast picks the Uri overload of setImageURI for the null argument.
            homeViedeoPicIv.setImageURI((Uri) null);
        }
        JZVideoPlayer.goOnPlayOnPause();       //停止所有的视频播放

        //设置视频的时长
        homeVideoDurationTv.setText(data.getPlayTime());
        // Resets the overlay for the new entry: the warning is hidden and the play area, which
        // play hides, is shown again.
        stopVideo();

        //设置视频播放监听控制播放和暂停
        videoUrl = data.getUrl();     //视频的链接
        homeVideoRl.setOnClickListener(this);
        homeVideoReplayTv.setOnClickListener(this);
        // Prepares the player with this entry's URL and an empty title; playback only begins when
        // play calls startVideo.
        homeViedeoPicJvv.setUp(data.getUrl(), 0, "");
        //设置视频播放的流量大小
        homeVideoFileSizeTv.setText(String.format("您正在使用非wifi网络，播放将消耗%s流量；", data.getFileSize()));

        // A new listener is set on each bind and captures this call's data, so a tap on the item
        // opens the detail screen for the entry currently shown.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewPlayActivity.actionStart(mContext, data.getId(), data.getUrl(), data.getTitle(),
                        data.getDesc(), data.getViewNum());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_video_rl:                        //点击播放
                // On a non-wifi network the video does not start; the play icon is hidden and the
                // size warning is shown. The replay text skips this check, so tapping it starts
                // playback on any network.
                if (!NetWorkUtils.isWifiConnected(itemView.getContext())) {
                    //非wifi网络
                    homeViedeoPlayIv.setVisibility(View.INVISIBLE);
                    homeVideoWifiRl.setVisibility(View.VISIBLE);
                    return;
                }
                play();
                break;
            case R.id.home_video_replay_tv:                 //重播
                play();
                break;
            default:
                break;
        }
    }

    /**
     * Tells the callback first, then starts the player and hides both the warning and the play
     * area so the video is visible.
     */
    private void play() {
        if (callback != null) {
            callback.playVideo(videoUrl, position);
        }
        homeViedeoPicJvv.startVideo();
        homeVideoWifiRl.setVisibility(View.GONE);
        homeVideoRl.setVisibility(View.GONE);
        homeViedeoPlayIv.setVisibility(View.VISIBLE);
    }

    public void stopVideo() {
        if (callback != null) {
            callback.stopVideo(position);
        }
        homeVideoWifiRl.setVisibility(View.GONE);
        homeVideoRl.setVisibility(View.VISIBLE);
    }


    public interface VideoPlayCallback {
        //播放视频的回调
        void playVideo(String url, int position);

        //停止视频的回调
        void stopVideo(int position);

        //进入详情
        void enterDetail();
    }
}
