/*
 * Binds a list of picture URL strings to a RecyclerView, one image cell per string, each loaded
 * through Fresco at a 70 by 70 dp size. Tapping any cell with a non-null URL starts an activity
 * through an implicit action and passes the whole list as the "imgurls" extra, so the viewer gets
 * every picture and not just the tapped one.
 */
package com.dalmelor.silknets.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有列表相同的模块的图片适配器
 */

public class CommentPictureAdapter extends RecyclerView.Adapter<CommentPictureAdapter.ViewHolder> {
    /**
     * Used both to start the picture viewer and to build the Fresco controller, so it must be a
     * context that can start activities.
     */
    private Context mContext;
    /**
     * Held by reference; getItemCount reads its size on each call, so the caller must notify the
     * adapter after changing the list.
     */
    private List<String> arrCommentPic;

    public CommentPictureAdapter(Context context, List<String> arrPic) {
        mContext = context;
        arrCommentPic = arrPic;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_module_comment_picture, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //将一个个图片信息放在评论的界面
        if (arrCommentPic.get(position) != null) {
            holder.imgCommentPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("Picture", "All_picture");
                    // The cast requires the list given to the constructor to be an ArrayList at
                    // runtime. The extra carries the full list and no index, so the viewer cannot
                    // tell which picture was tapped.
                    intent.putStringArrayListExtra("imgurls", (ArrayList<String>) arrCommentPic);
                    intent.setAction("android.dalmelor.search.activity.PictureActivity");
                    mContext.startActivity(intent);
                }
            });
        }
        // TextUtils.isEmpty is true for both null and "", so those entries get no new controller
        // and the click listener above is the only other step.
        if (!TextUtils.isEmpty(arrCommentPic.get(position))) {
            // The two 70 values are passed to FrescoUtils as dp sizes for the request; the
            // returned controller replaces any earlier one on this view.
            DraweeController draweeController = FrescoUtils.getDraweeCountrollerByDp(mContext, arrCommentPic.get(position), holder.imgCommentPic, 70, 70);
            holder.imgCommentPic.setController(draweeController);
        }
    }

    @Override
    public int getItemCount() {
        return arrCommentPic.size();
    }


    /**
     * Looks up the single SimpleDraweeView once per inflated row, so binding never searches the
     * view tree.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView imgCommentPic;

        public ViewHolder(View itemView) {
            super(itemView);
            imgCommentPic = (SimpleDraweeView) itemView.findViewById(R.id.img_comment_picture);
        }
    }
}
