/*
 * Binds the nine views of a collected-topic row to the matching MineHuaTiAdapter.MineHuaTiHolder
 * fields. These are the top spacer, comment count, title, author avatar and name, topic image,
 * date, right-hand block and clickable row container, and all of them are cleared on unbind. Every
 * id is looked up as required, so a layout without one of them fails while binding instead of
 * leaving a null field behind. Views whose field type is not plain View are cast to that field's
 * type through the finder.
 */
package com.dalmelor.silknets.jlkf.mine.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class MineHuaTiAdapter$MineHuaTiHolder$$ViewBinder<T extends MineHuaTiAdapter.MineHuaTiHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.topView_v, "field 'topViewV'");
        // The spacer field is declared as a plain View, so no cast is needed.
        target.topViewV = view;
        view = finder.findRequiredView(source, R.id.commentNum_tv, "field 'commentNumTv'");
        target.commentNumTv = finder.castView(view, R.id.commentNum_tv, "field 'commentNumTv'");
        view = finder.findRequiredView(source, R.id.huati_title_tv, "field 'huatiTitleTv'");
        target.huatiTitleTv = finder.castView(view, R.id.huati_title_tv, "field 'huatiTitleTv'");
        view = finder.findRequiredView(source, R.id.userHead_iv, "field 'userHeadIv'");
        target.userHeadIv = finder.castView(view, R.id.userHead_iv, "field 'userHeadIv'");
        view = finder.findRequiredView(source, R.id.userName_tv, "field 'userNameTv'");
        target.userNameTv = finder.castView(view, R.id.userName_tv, "field 'userNameTv'");
        view = finder.findRequiredView(source, R.id.huati_logo_iv, "field 'huatiLogoIv'");
        target.huatiLogoIv = finder.castView(view, R.id.huati_logo_iv, "field 'huatiLogoIv'");
        view = finder.findRequiredView(source, R.id.date_tv, "field 'dateTv'");
        target.dateTv = finder.castView(view, R.id.date_tv, "field 'dateTv'");
        view = finder.findRequiredView(source, R.id.right_ll, "field 'rightLl'");
        target.rightLl = finder.castView(view, R.id.right_ll, "field 'rightLl'");
        view = finder.findRequiredView(source, R.id.huati_item_ll, "field 'huatiItemLl'");
        target.huatiItemLl = finder.castView(view, R.id.huati_item_ll, "field 'huatiItemLl'");
    }

    @Override
    public void unbind(T target) {
        // Every bound field is cleared, so an unbound holder no longer references its row views.
        target.topViewV = null;
        target.commentNumTv = null;
        target.huatiTitleTv = null;
        target.userHeadIv = null;
        target.userNameTv = null;
        target.huatiLogoIv = null;
        target.dateTv = null;
        target.rightLl = null;
        target.huatiItemLl = null;
    }
}
