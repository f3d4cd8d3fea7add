/*
 * A RecyclerView holder for the experience detail header that shows a title, three vertical lists
 * built from an ExprienceNote, and a price line. The constructor inflates the layout, binds the
 * views, fixes the title text and gives each list a vertical LinearLayoutManager with nested
 * scrolling off. bindData then attaches a new ExprienceHeaderListAdapter for each non-null section
 * and formats the price. Sections that are null in the note keep whatever adapter or text they had
 * from an earlier bind.
 */
package com.dalmelor.silknets.experience.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.experience.adapter.ExprienceHeaderListAdapter;
import com.dalmelor.silknets.experience.beans.ExprienceNote;

/**
 * 体验详情头部
 */
public class MainExprienceHeaderVh extends RecyclerView.ViewHolder {

    @Bind(R.id.item_header_exprience_recruit_rv)
    RecyclerView itemHeaderExprienceRecruitRv;
    @Bind(R.id.item_header_exprience_price_tv)
    TextView itemHeaderExpriencePriceTv;
    @Bind(R.id.item_header_exprience_enlist_rv)
    RecyclerView itemHeaderExprienceEnlistRv;
    @Bind(R.id.item_header_exprience_detail_rv)
    RecyclerView itemHeaderExprienceDetailRv;
    @Bind(R.id.include_title_tv)
    TextView includeTitleTv;
    private Context mContext;
    private LayoutInflater inflater;
    private View inflate;
    private ExprienceNote noteInfo;

    public MainExprienceHeaderVh(Context context, ViewGroup viewGroup) {
        super(LayoutInflater.from(context).inflate(R.layout.item_main_experience_headerview, null, false));
        ButterKnife.bind(this, itemView);
        mContext = context;
        // The title is set once here; bindData never changes it.
        includeTitleTv.setText("报名须知");
        itemHeaderExprienceRecruitRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        itemHeaderExprienceEnlistRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        itemHeaderExprienceDetailRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // All three inner lists have nested scrolling turned off, so they do not take part in
        // nested scrolling with the outer container.
        itemHeaderExprienceRecruitRv.setNestedScrollingEnabled(false);
        itemHeaderExprienceEnlistRv.setNestedScrollingEnabled(false);
        itemHeaderExprienceDetailRv.setNestedScrollingEnabled(false);
    }

    public void bindData(ExprienceNote noteInfo) {
        // The note is stored before the null check, so a null argument clears the field but leaves
        // the views showing the previous data.
        this.noteInfo = noteInfo;
        if (noteInfo == null) {
            return;
        }
        if (noteInfo.getTargetPopulation() != null) {
            // Each list gets a fresh adapter whose constructor argument differs by section: 1 for
            // the target population strings, 3 for the apply process maps, 2 for the experience
            // process maps. The setDataStrings and setDataMaps results go straight into
            // setAdapter.
            ExprienceHeaderListAdapter recuriListAdapter = new ExprienceHeaderListAdapter(1);
            itemHeaderExprienceRecruitRv.setAdapter(recuriListAdapter.setDataStrings(noteInfo.getTargetPopulation()));
        }

        if (noteInfo.getApplyProcess() != null) {
            ExprienceHeaderListAdapter enlistListAdapter = new ExprienceHeaderListAdapter(3);
            itemHeaderExprienceEnlistRv.setAdapter(enlistListAdapter.setDataMaps(noteInfo.getApplyProcess()));
        }
        if (noteInfo.getExpProcess() != null) {
            ExprienceHeaderListAdapter detailListAdapter = new ExprienceHeaderListAdapter(2);
            itemHeaderExprienceDetailRv.setAdapter(detailListAdapter.setDataMaps(noteInfo.getExpProcess()));
        }

        if (noteInfo.getPrice() != null) {
            // With two or more entries, entry 0 is the current price and entry 1 follows "/原价:".
            // The color span covers the whole suffix, and the strikethrough starts one character
            // later, leaving the slash unstruck. Example: "99" and "199" give "99/原价:199", colored
            // from 2 to 9 and struck from 3 to 9. Entries past the second are ignored.
            if (noteInfo.getPrice().size() >= 2) {
                String s2 = "/原价:" + noteInfo.getPrice().get(1);
                SpannableString s = new SpannableString(noteInfo.getPrice().get(0) + s2);
                ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_exprience_price_tv));
                s.setSpan(span, noteInfo.getPrice().get(0).length(), noteInfo.getPrice().get(0).length() + s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                StrikethroughSpan ss = new StrikethroughSpan();
                s.setSpan(ss, noteInfo.getPrice().get(0).length() + 1, noteInfo.getPrice().get(0).length() + s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                itemHeaderExpriencePriceTv.setText(s);

            } else if (noteInfo.getPrice().size() == 1) {
                // A single entry is shown as plain text; an empty list leaves the previous price
                // text in place.
                itemHeaderExpriencePriceTv.setText(noteInfo.getPrice().get(0));
            }

        }
    }
}
