/*
 * Binds the remark holder's eight view fields to views in the remark row by id and clears them in
 * unbind. For each id, findRequiredView fails, naming the quoted field, when the row lacks it.
 * castView converts the view to the field's declared type: ImageView, TextView, RelativeLayout or
 * GridView.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class PriceConsultationDetailRvAdapter$PriceConsultationDetailInfoRemarkVH$$ViewBinder<T extends PriceConsultationDetailRvAdapter.PriceConsultationDetailInfoRemarkVH> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // item_suibian_line_iv and item_guide_up_line are both ImageView fields. onBindData
        // toggles only the guide up line, showing it for issue types 19 and 20.
        view = finder.findRequiredView(source, R.id.item_suibian_line_iv, "field 'itemSuibianLineIv'");
        target.itemSuibianLineIv = finder.castView(view, R.id.item_suibian_line_iv, "field 'itemSuibianLineIv'");
        // The remark text view gets the inquiry remarks, or fallback text when they are empty.
        view = finder.findRequiredView(source, R.id.item_issue_price_detial_remark_tv, "field 'itemIssuePriceDetialRemarkTv'");
        target.itemIssuePriceDetialRemarkTv = finder.castView(view, R.id.item_issue_price_detial_remark_tv, "field 'itemIssuePriceDetialRemarkTv'");
        view = finder.findRequiredView(source, R.id.item_issue_price_detial_remark_ll, "field 'itemIssuePriceDetialRemarkLl'");
        target.itemIssuePriceDetialRemarkLl = finder.castView(view, R.id.item_issue_price_detial_remark_ll, "field 'itemIssuePriceDetialRemarkLl'");
        view = finder.findRequiredView(source, R.id.item_guide_up_line, "field 'itemGuideUpLine'");
        target.itemGuideUpLine = finder.castView(view, R.id.item_guide_up_line, "field 'itemGuideUpLine'");
        // image1 is hidden on every onBindData call.
        view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
        target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
        view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
        target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
        // The guide grid and its container mirror those in the head row, but here they are shown
        // only for issue types 19 and 20.
        view = finder.findRequiredView(source, R.id.item_issue_price_detial_guide_list_gv, "field 'itemIssuePriceDetialGuideListGv'");
        target.itemIssuePriceDetialGuideListGv = finder.castView(view, R.id.item_issue_price_detial_guide_list_gv, "field 'itemIssuePriceDetialGuideListGv'");
        view = finder.findRequiredView(source, R.id.issue_price_detial_guide_list, "field 'issuePriceDetialGuideList'");
        target.issuePriceDetialGuideList = finder.castView(view, R.id.issue_price_detial_guide_list, "field 'issuePriceDetialGuideList'");
    }

    /**
     * Nulls exactly the fields assigned in bind.
     */
    @Override public void unbind(T target) {
        target.itemSuibianLineIv = null;
        target.itemIssuePriceDetialRemarkTv = null;
        target.itemIssuePriceDetialRemarkLl = null;
        target.itemGuideUpLine = null;
        target.text1 = null;
        target.image1 = null;
        target.itemIssuePriceDetialGuideListGv = null;
        target.issuePriceDetialGuideList = null;
    }
}
