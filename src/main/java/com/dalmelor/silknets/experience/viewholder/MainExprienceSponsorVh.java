/*
 * One sponsor entry inside the sponsor list: the name as text, the content as HTML in a WebView,
 * and the images in a grid. The constructor binds the views and creates a single GridLayoutManager
 * and ExprienceImageAdapter. Every bindData call reuses these two objects, changing only the span
 * count and the adapter's data. The number of grid columns follows the image count, capped at
 * four.
 */
package com.dalmelor.silknets.experience.viewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.experience.adapter.ExprienceImageAdapter;
import com.dalmelor.silknets.experience.beans.ExprienceSponsors;

public class MainExprienceSponsorVh  extends RecyclerView.ViewHolder {
    @Bind(R.id.item_exprience_responsor_title_tv)
    TextView itemExprienceResponsorTitleTv;
    @Bind(R.id.item_exprience_responsor_detail_tv)
    WebView itemExprienceResponsorDetailTv;
    @Bind(R.id.item_exprience_responsor_images_rv)
    RecyclerView itemExprienceResponsorImagesRv;
    private Context mContext;
    private final GridLayoutManager gridLayoutManager;
    private final ExprienceImageAdapter exprienceImageAdapter;

    public MainExprienceSponsorVh(Context context ) {
        super(LayoutInflater.from(context).inflate(R.layout.item_main_exprience_responsor_child_view, null));
        ButterKnife.bind(this, itemView);
        // The grid starts with two columns until bindData sets a span count from the image count.
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        exprienceImageAdapter = new ExprienceImageAdapter();

        itemExprienceResponsorImagesRv.setLayoutManager(gridLayoutManager);
        itemExprienceResponsorImagesRv.setAdapter(exprienceImageAdapter);
        // Sets the default text encoding for content loaded into this WebView.
        itemExprienceResponsorDetailTv.getSettings().setDefaultTextEncodingName("UTF-8");

    }

    /**
     * Rebinding reuses the same layout manager and adapter; when images is null the grid is
     * emptied.
     */
    public void bindData(ExprienceSponsors dataInfo) {
        itemExprienceResponsorTitleTv.setText(dataInfo.getName());
        // The charset is given in the MIME type, and the encoding argument is null.
        itemExprienceResponsorDetailTv.loadData(dataInfo.getContent(), "text/html; charset=UTF-8", null);
        // With a null image list the span count is left as the previous bind set it.
        if(dataInfo.getImages() !=null){
            // Examples: 3 images give 3 columns in one row, and 0 images give max(1, 0) = 1
            // column.
            if(dataInfo.getImages().size() <=4){
                // span count must be at least 1
                gridLayoutManager.setSpanCount(Math.max(1, dataInfo.getImages().size()));
            }else{
                // Example: 7 images give 4 columns, which makes two rows.
                gridLayoutManager.setSpanCount(4);
            }
        }
        exprienceImageAdapter.setData(dataInfo.getImages());
    }
}
