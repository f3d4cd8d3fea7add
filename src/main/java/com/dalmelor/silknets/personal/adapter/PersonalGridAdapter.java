/*
 * Fills a grid of personal-menu shortcuts from parallel lists of labels and icons, padding the
 * count with invisible cells up to a multiple of three. The constructor fixes the usable item
 * count once. getView binds the label and icon for each real position and attaches a click
 * handler. That handler records a flag in Constant and sends users who are not logged in to login
 * for a result. Otherwise it opens an order page or the collected list, or shows a toast,
 * depending on position.
 */
package com.dalmelor.silknets.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.Constant;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.jlkf.JlkfMainActivity;
import com.dalmelor.silknets.newproject.activitys.FlightWebAcitvity;
import com.dalmelor.silknets.newproject.personal.CollectedActivity;
import com.dalmelor.silknets.personal.activity.LoginActivity;

import java.util.List;

public class PersonalGridAdapter extends BaseAdapter {
    private List<String> listText;
    private List<Drawable> listImg;
    private Context mContext;
    private int textSize = 0;
    private int iconSize = 0;
    private int num = 0;

    public PersonalGridAdapter(Context context, List<String> listText,
                               List<Drawable> listImg) {
        this.listText = listText;
        this.listImg = listImg;
        mContext = context;
        if (listText != null) {
            textSize = listText.size();
        }
        if (listImg != null) {
            iconSize = listImg.size();
        }
        // Uses the smaller of the two list sizes, with a null list counting as zero; for 5 labels
        // and 4 icons, num is 4. The sizes are read only here, so later changes to the lists do
        // not change the count.
        num = textSize == iconSize ? iconSize : (textSize > iconSize ? iconSize
                : textSize);
    }

    @Override
    public int getCount() {
        // Rounds num up to a multiple of three: 4 becomes 4 + 3 - 1 = 6, 6 stays 6, and 0 gives 0.
        return num % 3 == 0 ? num : (num + 3 - num % 3);
    }

    @Override
    public Object getItem(int position) {
        return listText.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates the cell once and caches its views in the tag for reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_personal_grid, null);
            holder.relativePersonalItem = (LinearLayout) convertView.findViewById(R.id.frame_personal_item);
            holder.imgPersonalItem = (ImageView) convertView.findViewById(R.id.img_personal_item);
            holder.txtPersonalItem = (TextView) convertView.findViewById(R.id.txt_personal_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Positions from num up to the padded count are filler cells, hidden but still taking up
        // space.
        if (position > (num - 1)) {
            holder.relativePersonalItem.setVisibility(View.INVISIBLE);
        } else {
            holder.txtPersonalItem.setText(listText.get(position));
            holder.imgPersonalItem.setImageDrawable(listImg.get(position));
            holder.relativePersonalItem
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The flag is set before the login check, so it is recorded even when
                            // login is shown. Positions 0 to 3 store 2 to 5, and other positions
                            // leave it unchanged.
                            switch (position) {
                                case 0:
                                    Constant.toNativeActivityFlag = 2;
                                    break;
                                case 1:
                                    Constant.toNativeActivityFlag = 3;
                                    break;
                                case 2:
                                    Constant.toNativeActivityFlag = 4;
                                    break;
                                case 3:
                                    Constant.toNativeActivityFlag = 5;
                                    break;
                            }

                            // Without login, the context is cast to JlkfMainActivity to start
                            // LoginActivity with request code 16, so the adapter must be created
                            // with that activity as its context.
                            if (!GlobalVariable.isLogined()) {
                                Intent intentLogin = new Intent(mContext, LoginActivity.class);

                                ((JlkfMainActivity) mContext).startActivityForResult(intentLogin,
                                        16);
                            } else {
                                // When logged in, position 0 opens FlightWebAcitvity with
                                // Constant.ORDER_URL_RE as its "url" extra. Position 1 opens
                                // CollectedActivity only if the network is available and otherwise
                                // shows a toast. Positions 2 and 3 only show a toast.
                                switch (position) {
                                    case 0:
                                        Intent intent = new Intent(mContext,FlightWebAcitvity.class);
                                        intent.putExtra("url", Constant.ORDER_URL_RE);
                                        mContext.startActivity(intent);
                                        break;
                                    case 1:
                                        if (NetWorkUtils.isAvailable(mContext)) {
                                            Intent intent2 = new Intent(mContext, CollectedActivity.class);
                                            mContext.startActivity(intent2);
                                        } else {
                                            ToastUtils.ShowInShort(mContext, "当前网络已经断开,请先连接网络");
                                        }
                                        break;
                                    case 2:
                                        ToastUtils.ShowInShort(mContext, "即将上线，敬请期待！");
                                        break;
                                    case 3:
                                        ToastUtils.ShowInShort(mContext, "即将上线，敬请期待！");
                                        break;
                                }
                            }
                        }
                    });
        }
        return convertView;
    }

    /**
     * Holds the cell's container, icon and label, looked up once per inflated view.
     */
    class ViewHolder {
        public LinearLayout relativePersonalItem;
        public ImageView imgPersonalItem;
        public TextView txtPersonalItem;
    }

}
