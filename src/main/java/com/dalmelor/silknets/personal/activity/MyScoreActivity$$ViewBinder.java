/*
 * Connects MyScoreActivity to its layout: bind looks up each view by id in the given source,
 * stores it in the matching activity field, and attaches click handlers for the score rules text
 * and the back layout; unbind clears the stored view fields.
 */
package com.dalmelor.silknets.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class MyScoreActivity$$ViewBinder<T extends MyScoreActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with the quoted description, naming the field or method,
     * when the id is absent. castView converts the found View to the field's declared type, so a
     * layout missing any of these ids stops binding at that view.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.score_rules_tv, "field 'scoreRulesTv' and method 'showScoreRules'");
        target.scoreRulesTv = finder.castView(view, R.id.score_rules_tv, "field 'scoreRulesTv'");
        // The debouncing listener drops repeated clicks that arrive in quick succession, so one
        // tap on the rules text opens the dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.showScoreRules(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_score_num_tv, "field 'myScoreNumTv'");
        target.myScoreNumTv = finder.castView(view, R.id.my_score_num_tv, "field 'myScoreNumTv'");
        view = finder.findRequiredView(source, R.id.score_banner_rl, "field 'scoreBannerRl'");
        target.scoreBannerRl = finder.castView(view, R.id.score_banner_rl, "field 'scoreBannerRl'");
        view = finder.findRequiredView(source, R.id.score_notes_tv, "field 'scoreNotesTv'");
        target.scoreNotesTv = finder.castView(view, R.id.score_notes_tv, "field 'scoreNotesTv'");
        view = finder.findRequiredView(source, R.id.score_notes_shadow, "field 'scoreNotesShadow'");
        // Both shadow fields are typed as plain View, so the found view is stored without a cast.
        target.scoreNotesShadow = view;
        view = finder.findRequiredView(source, R.id.score_banner_shadow, "field 'scoreBannerShadow'");
        target.scoreBannerShadow = view;
        view = finder.findRequiredView(source, R.id.score_rv, "field 'scoreRv'");
        target.scoreRv = finder.castView(view, R.id.score_rv, "field 'scoreRv'");
        view = finder.findRequiredView(source, R.id.emptyView_iv, "field 'emptyViewIv'");
        target.emptyViewIv = finder.castView(view, R.id.emptyView_iv, "field 'emptyViewIv'");
        view = finder.findRequiredView(source, R.id.empty_tv, "field 'emptyTv'");
        target.emptyTv = finder.castView(view, R.id.empty_tv, "field 'emptyTv'");
        view = finder.findRequiredView(source, R.id.messageEmptyView, "field 'messageEmptyView'");
        target.messageEmptyView = finder.castView(view, R.id.messageEmptyView, "field 'messageEmptyView'");
        view = finder.findRequiredView(source, R.id.empty_view_ll, "field 'emptyViewLl'");
        target.emptyViewLl = finder.castView(view, R.id.empty_view_ll, "field 'emptyViewLl'");
        view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
        target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
        // The back layout is looked up only for its click handler and has no field, which is why
        // unbind does not touch it.
        view = finder.findRequiredView(source, R.id.ll_back_layout, "method 'onBackClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
    }

    /**
     * Only the twelve view fields are cleared; the click listeners stay on the views themselves.
     */
    @Override public void unbind(T target) {
        target.scoreRulesTv = null;
        target.myScoreNumTv = null;
        target.scoreBannerRl = null;
        target.scoreNotesTv = null;
        target.scoreNotesShadow = null;
        target.scoreBannerShadow = null;
        target.scoreRv = null;
        target.emptyViewIv = null;
        target.emptyTv = null;
        target.messageEmptyView = null;
        target.emptyViewLl = null;
        target.txtTitleContent = null;
    }
}
