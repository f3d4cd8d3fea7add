/*
 * Shows a full-screen, centred popup with a title and a block of rule text, and closes it when its
 * outer layout is tapped. The three-argument showAtL does all the work. The two-argument form
 * fixes the title, and the role-based form chooses one of two built-in rule texts with a matching
 * title. The constructor only keeps the context, and each show call inflates a new content view.
 */
package com.dalmelor.silknets.personal.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;

/**
 * Description: 订单的积分规则
 */
public class ScoreRulesPop extends PopupWindow {

    private Context mContext;


    public ScoreRulesPop(Context mContext) {
        super(mContext);
        this.mContext = mContext;

    }

    /**
     * views is the anchor passed to showAtLocation and must be attached to a window; rule and
     * titleStr are placed in the two TextViews as given.
     */
    public void showAtL(View views, String rule,String titleStr) {
        //要为popWindow设置一个布局文件
        final View view = View.inflate(mContext, R.layout.layout_pop_score_rule, null);

        // Clicking this outer layout dismisses the popup.
        RelativeLayout rl_popup = (RelativeLayout) view.findViewById(R.id.realtivie_open_guide);

        TextView popRuleTv = (TextView) view.findViewById(R.id.pop_rule_tv);
        popRuleTv.setText(rule);

        TextView popRuleTitleTv = (TextView) view.findViewById(R.id.pop_score_pop_title);
        popRuleTitleTv.setText(titleStr);

        // Only the inner content block is animated; the outer layout stays still.
        view.findViewById(R.id.score_content_pop_rl).startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.zoom_in));

        rl_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScoreRulesPop.this.dismiss();
            }
        });

        //只有把高宽设置为MatchParent，其子视图的MatchParent才有效
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置背景颜色
        ColorDrawable dw = new ColorDrawable(66000000);
        this.setBackgroundDrawable(dw);
        // Focusable, so the popup takes focus and key events, including the back key, from the
        // window beneath.
        this.setFocusable(true);
        this.setOutsideTouchable(true);


        this.setContentView(view);
        //显示窗口，设置layout在PopupWindow中显示的位置
        this.showAtLocation(views, Gravity.CENTER, 0, 0);
        this.update();

        //得到焦点
        view.setFocusableInTouchMode(true);
    }

    /**
     * Uses the fixed score-rules title "积分规则".
     */
    public void showAtL(View views,String rule){
        showAtL(views,rule,"积分规则");
    }

    /**
     * A value of 1 selects the deposit and cancellation text under "退款规则". Any other value,
     * including 0 or negatives, selects the tiered refund notice under "退款须知".
     */
    public void showAtL(View views, int mRole) {
        String contents;
        if (1 == mRole) {
            contents = "导游接单时需缴纳30%违约押金\n提前3天（含）以内日期取消订单，扣去30%的违约押金作为违约金；";
            showAtL(views, contents,"退款规则");
        } else {
            contents = "提前3天（不含）以上日期退款，不收取违约金；\n提前3天以内2天（不含）以上日期退款，扣去行程费用的20%作为违约金；\n" +
                    "提前2天以内1天（不含）以上日期退款，扣去行程费用的50%作为违约金；\n" +
                    "提前24小时之内退款，不退还已支付的费用。";
            showAtL(views, contents,"退款须知");
        }
    }

}
