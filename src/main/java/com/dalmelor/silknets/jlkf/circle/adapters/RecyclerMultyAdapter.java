/*
 * Feeds a RecyclerView with a user's history records, each either a broadcast post or a followed
 * circle, chosen per item by the number in its difference type. setList copies and sorts the
 * records, and onCreateViewHolder inflates the matching left-hand layout. onBindViewHolder fills
 * in dates, counts, text and images and wires taps to the OnAdaterCilck callback. For posts,
 * initView builds the nine-grid image adapter from a comma-separated picture field. It reads the
 * shared sendHolder field, so it depends on onBindViewHolder having set that field first.
 */
package com.dalmelor.silknets.jlkf.circle.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.circle.beans.CommentListBean;
import com.dalmelor.silknets.jlkf.circle.beans.MyPerPageInfo;
import com.dalmelor.silknets.jlkf.circle.beans.PerPageInfo;
import com.dalmelor.silknets.jlkf.circle.utils.GlideUtils;
import com.dalmelor.silknets.jlkf.circle.utils.PerPageComparator;
import com.dalmelor.silknets.jlkf.mine.utils.ChangeStringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerMultyAdapter extends RecyclerView.Adapter<RecyclerMultyAdapter.BaseViewHolder> {

    private Context context;

    /**
     * Starts as an empty list of its own unless the two-argument constructor swaps in the caller's
     * list, which setList would then clear and refill.
     */
    private List<MyPerPageInfo.DataBean.ParamsBean.HisRecordsBean> list=new ArrayList<>();
    /**
     * Set through setOnAdaterCilck; while it is null, taps on rows do nothing.
     */
    OnAdaterCilck onAdaterCilck;
    public  RecyclerMultyAdapter(Context context) {
        this.context = context;
    }

    public RecyclerMultyAdapter(Context context, List<MyPerPageInfo.DataBean.ParamsBean.HisRecordsBean> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * A null argument leaves the adapter empty. Otherwise the records are copied, ordered by
     * PerPageComparator, and the whole view is redrawn.
     */
    public void setList(List<MyPerPageInfo.DataBean.ParamsBean.HisRecordsBean> list) {
        this.list.clear();
        if (list!=null){
            this.list.addAll(list);
        }
        Collections.sort(this.list,new PerPageComparator());
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        View itemView = null;
        // Only the two NewsTypes have a layout and holder here.
        switch (viewType) {
            case PerPageInfo.NewsTypes.NEWS_TYPE_SEND:
                itemView = LayoutInflater.from(context).inflate(R.layout.adapter_send_left, parent, false);
                holder = new SendViewHolder(itemView);
                break;
            case PerPageInfo.NewsTypes.NEWS_TYPE_ATTEN:
                itemView = LayoutInflater.from(context).inflate(R.layout.adapter_atten_left, parent, false);
                holder = new AttenViewHolder(itemView);
                break;
                default:
                    break;
        }
        return holder;
    }

    /**
     * The holders bound most recently for each type, shared between onBindViewHolder and initView
     * rather than passed along.
     */
    private SendViewHolder sendHolder;
    private AttenViewHolder attenHolder;
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        //根据不同的类型 初始化不同的ViewHolder，逻辑写在这里面的
        switch (getItemViewType(position)) {
            case PerPageInfo.NewsTypes.NEWS_TYPE_SEND:
                if(holder instanceof SendViewHolder)
                    sendHolder = (SendViewHolder) holder;
                final MyPerPageInfo.DataBean.ParamsBean.HisRecordsBean newBean=list.get(position);
                // The stored date is a number in string form that goes to getFriendlytime.
                // Long.valueOf throws NumberFormatException if it is not numeric, for example
                // "abc" or "".
                sendHolder.tv_date2_perpage.setText(ChangeStringUtils.getFriendlytime(Long.valueOf(newBean.getHomePageDate())));
                sendHolder.tv_comment_perpage.setText(newBean.getCommentNum()+"");
                sendHolder.tv_recom_perpage.setText(newBean.getLikeNum()+"");
                sendHolder.tv_title2_perpage.setText(newBean.getWbContent());
                sendHolder.tv_type2_perpage.setText("发广播");


                // Must run after sendHolder is assigned above, because initView fills the image
                // grid of sendHolder and not of the holder argument.
                initView(position,holder);
                // The listener captures position from this bind and hands the record at that index
                // to OnSendClickListener.
                sendHolder.reSendBro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onAdaterCilck!=null){
                            onAdaterCilck.OnSendClickListener(v,list.get(position));
                        }
                    }
                });
                break;
            case PerPageInfo.NewsTypes.NEWS_TYPE_ATTEN:
                if(holder instanceof AttenViewHolder)
                    attenHolder = (AttenViewHolder) holder;
                final MyPerPageInfo.DataBean.ParamsBean.HisRecordsBean hisRecordsBean=list.get(position);
                attenHolder.tv_type_perpage.setText("关注圈子");

                attenHolder.tv_title_perpage.setText(hisRecordsBean.getCTitle()+"");
                // The member count is shown with the suffix 人, so 12 people reads "12人".
                attenHolder.tv_attennum_perpage.setText(hisRecordsBean.getCPeople()+"人");
                attenHolder.tv_date_perpage.setText(ChangeStringUtils.getFriendlytime(Long.valueOf(hisRecordsBean.getHomePageDate()))+"");


                GlideUtils.getInstance(context).load(hisRecordsBean.getCPhoto(),attenHolder.iv_homeicon_perpage);
                attenHolder.reAttenCir.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onAdaterCilck!=null){
                            onAdaterCilck.OnAttenClickListener(v,list.get(position));

                        }
                    }
                });
                break;
                default:
                    break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The value must match one of the NewsTypes constants handled in onCreateViewHolder. A
     * non-numeric difference type makes parseInt throw NumberFormatException.
     */
    @Override
    public int getItemViewType(int position) {
        //返回int型，标识不同的显示类型；根据该值显示不同的ViewHolder
        return Integer.parseInt(list.get(position).getDiferenceType());
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
        /**
         * Decodes the drawable resId with inSampleSize 4, so each side is a quarter of the source.
         * For example, an 800 by 600 image becomes 200 by 150 pixels, one sixteenth of the memory.
         * The result is put into the ImageView found by viewId in this row.
         */
        public void setImageUrl(int viewId, int resId) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds=false;
            options.inSampleSize = 4;
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
            ImageView imageView = (ImageView) itemView.findViewById(viewId);
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Holds the post row views from adapter_send_left; reSendBro is the tappable area wired to
     * OnSendClickListener.
     */
    public class SendViewHolder extends BaseViewHolder {
       public TextView tv_date2_perpage;
        public TextView tv_type2_perpage;
        public TextView tv_title2_perpage;
        public TextView tv_recom_perpage;
        public TextView tv_comment_perpage;
        public NineGridView item_allPic_perpage;
        RelativeLayout reSendBro;


        public SendViewHolder(View itemView) {
            super(itemView);
            tv_date2_perpage = (TextView)itemView.findViewById(R.id.tv_date2_perpage);
            tv_type2_perpage = (TextView)itemView.findViewById(R.id.tv_type2_perpage);
            tv_title2_perpage= (TextView)itemView.findViewById(R.id.tv_title2_perpage);
            tv_recom_perpage = (TextView) itemView.findViewById(R.id.tv_recom_perpage);
            tv_comment_perpage = (TextView) itemView.findViewById(R.id.tv_comment_perpage);
            item_allPic_perpage = (NineGridView)itemView.findViewById(R.id.item_allPic_perpage);
            reSendBro=(RelativeLayout)itemView.findViewById(R.id.re_send_bro);
        }
    }


    /**
     * Holds the circle row views from adapter_atten_left; reAttenCir is the tappable area wired to
     * OnAttenClickListener.
     */
    public class AttenViewHolder extends BaseViewHolder{
       public TextView tv_type_perpage;
        public TextView tv_title_perpage;
        public TextView tv_attennum_perpage;
        public TextView tv_date_perpage;
        public ImageView iv_homeicon_perpage;
        RelativeLayout reAttenCir;
        public AttenViewHolder(View itemView) {
            super(itemView);
            tv_type_perpage = (TextView)itemView.findViewById(R.id.tv_type_perpage);
            tv_title_perpage = (TextView)itemView.findViewById(R.id.tv_title_perpage);
            tv_attennum_perpage = (TextView)itemView.findViewById(R.id.tv_attennum_perpage);
            // The date text view is looked up by the id iv_date_perpage, not tv_date_perpage.
            tv_date_perpage= (TextView)itemView.findViewById(R.id.iv_date_perpage);
            iv_homeicon_perpage= (ImageView)itemView.findViewById(R.id.iv_homeicon_perpage);
            reAttenCir = (RelativeLayout)itemView.findViewById(R.id.re_atten_cir);

        }
    }

    /**
     * Splits getWbPicture on commas and uses each part as both the thumbnail and the full-size
     * URL, so "a.jpg,b.jpg" yields two ImageInfo entries. An empty or null field gives an empty
     * grid. The position argument picks the record, while the grid filled is the one in
     * sendHolder.
     */
    public void initView(int position, BaseViewHolder holder) {
        String pic=list.get(position).getWbPicture();
        List<ImageInfo> imglist=new ArrayList<>();

        List<String> small_pic=new ArrayList<>();
        List<String> big_pic=new ArrayList<>();
        if(!TextUtils.isEmpty(pic)){
            String[] picStrs=pic.split(",");
            if(pic.length()>0) {
                for (int i = 0; i < picStrs.length; i++) {
                    small_pic.add(picStrs[i]);
                    big_pic.add(picStrs[i]);
                }
            }
            for (int i = 0; i < small_pic.size(); i++) {
                ImageInfo imageInfo=new ImageInfo();
                imageInfo.setThumbnailUrl(small_pic.get(i));
                imageInfo.setBigImageUrl(big_pic.get(i));
                imglist.add(imageInfo);
            }
        }

        // A new NineGridViewClickAdapter on every bind replaces whatever images the recycled grid
        // showed before.
        sendHolder.item_allPic_perpage.setAdapter(new NineGridViewClickAdapter(context,imglist));

        List<CommentListBean> list = new ArrayList<>();
        CommentListBean commentListBean1 = new CommentListBean();
        commentListBean1.setCommentType(0);
        CommentListBean commentListBean2 = new CommentListBean();
        commentListBean2.setCommentType(1);
        CommentListBean commentListBean3 = new CommentListBean();
        commentListBean3.setCommentType(1);
        list.add(commentListBean1);
        list.add(commentListBean2);
        list.add(commentListBean3);
        list.add(commentListBean1);


    }

    /**
     * Replaces any earlier listener; passing null stops taps from being forwarded.
     */
    public void setOnAdaterCilck(OnAdaterCilck onAdaterCilck) {
        this.onAdaterCilck = onAdaterCilck;
    }
    /**
     * Both callbacks receive the tapped view and the record at the position captured when the row
     * was bound.
     */
    public interface OnAdaterCilck{
        void OnSendClickListener(View view,MyPerPageInfo.DataBean.ParamsBean.HisRecordsBean hisRecord);
        void OnAttenClickListener(View view,MyPerPageInfo.DataBean.ParamsBean.HisRecordsBean hisRecord);
    }

}
