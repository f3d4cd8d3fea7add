/*
 * Renders one past-experiencer share card: avatar, nickname, first tag as a subtitle, an intro
 * text and a grid of images. The constructor builds a GridLayoutManager and an
 * ExprienceImageAdapter once, and bindData reuses them, changing the span count to suit each
 * share's image count. When the share carries a detail URL, the intro gets a trailing clickable
 * "查看全文" link. That link opens ExperienceShareDetailActivity with the URL under the extra key
 * detailUrl.
 */
package com.dalmelor.silknets.experience.viewholder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.experience.adapter.ExprienceImageAdapter;
import com.dalmelor.silknets.experience.beans.ExperiencerShare;
import com.dalmelor.silknets.experience.view.ExperienceShareDetailActivity;

public class MainExprienceShareVh extends RecyclerView.ViewHolder {

    private Context mContext;
    private GridLayoutManager gridLayoutManager;
    private ExprienceImageAdapter exprienceImageAdapter;


    @Bind(R.id.item_main_exprience_share_avator_sdv)
    SimpleDraweeView itemMainExprienceShareAvatorSdv;
    @Bind(R.id.item_main_exprience_share_uname_tv)
    TextView itemMainExprienceShareUnameTv;
    @Bind(R.id.item_main_exprience_share_utitle_tv)
    TextView itemMainExprienceShareUtitleTv;
    @Bind(R.id.item_main_exprience_share_detail_tv)
    TextView itemMainExprienceShareDetailTv;
    @Bind(R.id.item_main_exprience_share_images_rv)
    RecyclerView itemMainExprienceShareImagesRv;

    public MainExprienceShareVh(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_main_share_experience_user_item, null));
        ButterKnife.bind(this, itemView);
        this.mContext=context;
        // The grid starts with two columns, but bindData resets the span count on every bind, so
        // this value is replaced before any share is shown.
        gridLayoutManager=new GridLayoutManager(mContext,2);

        exprienceImageAdapter=new ExprienceImageAdapter();
        itemMainExprienceShareAvatorSdv.setAspectRatio(1f);
        itemMainExprienceShareImagesRv.setLayoutManager(gridLayoutManager);
        itemMainExprienceShareImagesRv.setAdapter(exprienceImageAdapter);
    }

    public void bindData(ExperiencerShare data){
        // One column per image up to four; 6 images gives 4 columns and 2 rows. An empty list keeps
        // one column, as GridLayoutManager needs at least one.
        if (data.getImages().size()<=4)
        gridLayoutManager.setSpanCount(Math.max(1, data.getImages().size()));
        else
        gridLayoutManager.setSpanCount(4);
        exprienceImageAdapter.setData(data.getImages());
        itemMainExprienceShareAvatorSdv.setImageURI(Uri.parse(data.getAvatar()));
        itemMainExprienceShareUnameTv.setText(data.getNickname());
        // With no tags the title is cleared so a recycled holder shows no earlier text.
        if (data.getTags()!=null && data.getTags().size()>0) {
            itemMainExprienceShareUtitleTv.setText(data.getTags().get(0));
        } else {
            itemMainExprienceShareUtitleTv.setText("");
        }
        // The URL is captured as final so the anonymous span can read it when tapped later.
        final String detailUrl = data.getUrl();
        if (TextUtils.isEmpty(detailUrl)) {
            // Without a URL the intro is shown as plain text with no link.
            itemMainExprienceShareDetailTv.setText(data.getIntro());
        }else {
            SpannableString spanText = new SpannableString(data.getIntro()+" 查看全文");
            // The span covers only the last four characters, the link words, and leaves the
            // separating space unstyled. An intro "Hi" gives "Hi 查看全文", length 7, so characters 3
            // to 7 are clickable.
            spanText.setSpan( new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The link is drawn in the main_experience_title_ffd333 color, the same
                    // resource the reply holder uses for its reply label, and is underlined.
                    ds.setColor(mContext.getResources().getColor(R.color.main_experience_title_ffd333));
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(detailUrl)) {
                        Intent intent = new Intent(mContext, ExperienceShareDetailActivity.class);
                        intent.putExtra("detailUrl",detailUrl);
                        mContext.startActivity(intent);
                    }
                }
            }, spanText.length()-4, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A transparent highlight stops the TextView from painting a colored box over the link
            // while it is pressed.
            itemMainExprienceShareDetailTv.setHighlightColor(0);
            itemMainExprienceShareDetailTv.setText(spanText);
            // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan; without
            // it onClick never fires.
            itemMainExprienceShareDetailTv.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }
}
