/*
 * Feeds an ExpandableListView from a list of GuideBean entries: each bean is one group showing its
 * name, and each element of its guideItems array is one child row with a sub-title, text and
 * optional picture. The list is held by reference and read on every callback, so counts and rows
 * follow whatever it holds at that moment, and the caller must notify the adapter after changing
 * it. Both view methods reuse a recycled row through a holder kept in the view tag, and they
 * inflate a layout only when no row is given to reuse.
 */
package com.dalmelor.silknets.poi.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.poi.bean.GuideBean;

import java.util.List;

public class GuideAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Held by reference, not copied; every element's guideItems must be non-null, since the count
     * and child lookups dereference it directly.
     */
    private List<GuideBean> guide;

    public GuideAdapter(Context context, List<GuideBean> guide) {
        this.mContext = context;
        this.guide = guide;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return this.guide.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose guideItems array is empty has zero children and expands to nothing.
        return this.guide.get(groupPosition).guideItems.length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.guide.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.guide.get(groupPosition).guideItems[childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so layout params declared on the XML root are not
            // applied here.
            convertView = mInflater.inflate(R.layout.item_poi_module_guide_grop, null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.guideTitle = (TextView) convertView.findViewById(R.id.txt_guide_title);
            groupViewHolder.guideMore = (ImageView) convertView.findViewById(R.id.check_guide_more);
            // Storing the holder in the tag lets a recycled row skip the findViewById lookups on
            // the else branch.
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.guideTitle.setText(this.guide.get(groupPosition).name);
        // The arrow is set on both branches because a recycled group view may still carry the icon
        // of another group's expanded state.
        if (isExpanded){
            groupViewHolder.guideMore.setImageResource(R.drawable.ic_arrow_down);
        }else{
            groupViewHolder.guideMore.setImageResource(R.drawable.ic_details_right);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_poi_module_guide_child, null);
            viewHolder = new ChildViewHolder();
            viewHolder.subTitle = (TextView) convertView.findViewById(R.id.txt_sub_title);
            viewHolder.content = (TextView) convertView.findViewById(R.id.txt_content);
            viewHolder.item_pic = (ImageView) convertView.findViewById(R.id.img_pic);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        viewHolder.subTitle.setText(this.guide.get(groupPosition).guideItems[childPosition].name);
        viewHolder.content.setText(this.guide.get(groupPosition).guideItems[childPosition].data);

        // TextUtils.isEmpty treats null and "" alike, so either hides the picture; setting GONE on
        // the else branch keeps a recycled row from showing an earlier child's image.
        if(!TextUtils.isEmpty(this.guide.get(groupPosition).guideItems[childPosition].img)){// has image
            viewHolder.item_pic.setVisibility(View.VISIBLE);
            // The img string is parsed as a URI and handed to ImageView.setImageURI for loading.
            viewHolder.item_pic.setImageURI(Uri.parse(this.guide.get(groupPosition).guideItems[childPosition].img));
        }else{
            viewHolder.item_pic.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class GroupViewHolder {
        public TextView guideTitle;
        public ImageView guideMore;
    }

    private class ChildViewHolder {
        public TextView content;
        public TextView subTitle;
        public ImageView item_pic;
    }
}
