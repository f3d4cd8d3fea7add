/*
 * A RecyclerView row holder that shows one numbered step: a 1-based index, a title followed by a
 * colored detail, and connector lines above and below whose visibility depends on the step's type.
 * The constructor inflates the layout and binds the views; bindData fills them on every reuse and
 * resets both lines before choosing which to show.
 */
package com.dalmelor.silknets.experience.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

import java.util.Map;

public class MainExprienceHeaderEnlistVh extends RecyclerView.ViewHolder {

    @Bind(R.id.item_exprience_line_top_v)
    View itemExprienceLineTopV;
    @Bind(R.id.item_exprience_index_tv)
    TextView itemExprienceIndexTv;
    @Bind(R.id.item_detail_tv)
    TextView itemDetailTv;
    @Bind(R.id.item_exprience_line_bottom_v)
    View itemExprienceLineBottomV;
    private Context mContext;
    private LayoutInflater inflater;
    private View inflate;

    public MainExprienceHeaderEnlistVh(Context context, ViewGroup viewGroup) {
        // Inflated with a null parent, so the viewGroup argument is unused and the row root's
        // layout attributes are not resolved against a parent here.
        super(LayoutInflater.from(context).inflate(R.layout.item_main_experience_headerview_enlist, null, false));
        ButterKnife.bind(this, itemView);
        mContext = context;
        // Both connector lines are put on software layers once here, not on every bind.
        itemExprienceLineBottomV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        itemExprienceLineTopV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void bindData(int index, Map<String, String> info, int type) {
        // Title and detail are joined by three spaces and the color span covers only the detail.
        // Example: title "Sign" and detail "Now" give "Sign   Now", colored from 7 to 10. info
        // must hold a non-null "detail", since its length() is taken.
        SpannableString s = new SpannableString(info.get("title") + "   " + info.get("detail"));
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_exprience_price_tv));
        s.setSpan(span, (info.get("title") + "   ").length(), (info.get("title") + "   ").length() + info.get("detail").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        itemDetailTv.setText(s);
        // index is zero-based and shown plus one, so position 0 reads "1".
        itemExprienceIndexTv.setText(String.valueOf(index + 1));
        itemExprienceLineTopV.setVisibility(View.INVISIBLE);
        itemExprienceLineBottomV.setVisibility(View.INVISIBLE);
        // Type 0 shows only the bottom line, 1 shows both, 3 shows neither, and any other value
        // shows only the top line; the default label before case 3 does not change which case
        // matches.
        switch (type) {
            case 0:
                itemExprienceLineBottomV.setVisibility(View.VISIBLE);
                break;
            case 1:
                itemExprienceLineTopV.setVisibility(View.VISIBLE);
                itemExprienceLineBottomV.setVisibility(View.VISIBLE);
                break;
            default:
                itemExprienceLineTopV.setVisibility(View.VISIBLE);
                break;
            case 3:
                break;
        }
    }
}
