/*
 * Binds the five views of a followed-user row (avatar, name, signature, divider line and the
 * clickable container) to the matching MineFollowAdapter.ViewHolder fields, and sets all five back
 * to null on unbind. Each lookup is required, so a row layout missing any of these ids fails at
 * bind time.
 */
package com.dalmelor.silknets.jlkf.mine.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class MineFollowAdapter$ViewHolder$$ViewBinder<T extends MineFollowAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.userHead_iv, "field 'userHeadIv'");
        target.userHeadIv = finder.castView(view, R.id.userHead_iv, "field 'userHeadIv'");
        view = finder.findRequiredView(source, R.id.userName_tv, "field 'userNameTv'");
        target.userNameTv = finder.castView(view, R.id.userName_tv, "field 'userNameTv'");
        view = finder.findRequiredView(source, R.id.msg_content_tv, "field 'msgContentTv'");
        target.msgContentTv = finder.castView(view, R.id.msg_content_tv, "field 'msgContentTv'");
        view = finder.findRequiredView(source, R.id.fouceLine_v, "field 'fouceLineV'");
        // The divider field is a plain View, so the found view is assigned without a cast.
        target.fouceLineV = view;
        view = finder.findRequiredView(source, R.id.fouceItem_rl, "field 'fouceItemRl'");
        target.fouceItemRl = finder.castView(view, R.id.fouceItem_rl, "field 'fouceItemRl'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field releases the row's views once the holder is unbound.
        target.userHeadIv = null;
        target.userNameTv = null;
        target.msgContentTv = null;
        target.fouceLineV = null;
        target.fouceItemRl = null;
    }
}
