/*
 * Lists LocalTrip entries, each shown by its 1-based number and the first image of the trip, plus
 * a trailing "add" cell. Both kinds of cell start PublishServiceActivity for a result with the
 * ADDLOCALTRIP request code. The add cell passes no extras. A trip cell passes the trip and its
 * index, so the result can be matched to the trip being edited.
 */
package com.dalmelor.silknets.local.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.local.activity.PublishServiceActivity;
import com.dalmelor.silknets.local.bean.LocalTrip;

import java.io.Serializable;
import java.util.List;

public class LocalAddTripAdapter  extends BaseAdapter{

    private List<LocalTrip> mlist;
    private Activity mContext;
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback;
    private final int REQUEST_CODE_GALLERY =1001;
    private final int REQUEST_CODE_CAMERA =1002;

    /**
     * The adapter keeps the caller's list itself; list must be non-null.
     */
    public LocalAddTripAdapter (Activity context, List<LocalTrip> list){
        mContext=context;
        mlist=list;
    }
    @Override
    public int getCount() {
        // One extra cell for the add button after the last trip.
        return mlist.size()+1;
    }

    @Override
    public Object getItem(int i) {
        // Valid only below the list size; the add cell has no item.
        return mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        View view=convertView;
        ViewHolder viewHolder;
        // Reuses the holder stored in a recycled view's tag.
        if (view == null){
            view =View.inflate(mContext, R.layout.item_add_local_trip,null);
            viewHolder=new ViewHolder();
            viewHolder.imgIcon= (ImageView) view.findViewById(R.id.img_add_trip_add);
            viewHolder.txtName= (TextView) view.findViewById(R.id.txt_add_trip_add);
            viewHolder.imgAddImage= (SimpleDraweeView) view.findViewById(R.id.img_add_trip);
            viewHolder.relativeAddimage= (RelativeLayout) view.findViewById(R.id.relative_add_trip_add);
            viewHolder.txtAddTripNum= (TextView) view.findViewById(R.id.txt_add_trip_number);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The position equal to the list size is the add cell.
        if (position == mlist.size()){
            viewHolder.relativeAddimage.setVisibility(View.VISIBLE);
            viewHolder.imgAddImage.setVisibility(View.GONE);
            viewHolder.txtAddTripNum.setVisibility(View.GONE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent= new Intent(mContext, PublishServiceActivity.class);
                    mContext.startActivityForResult(intent, PublishServiceActivity.ADDLOCALTRIP);


                }
            });
        }else{


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent= new Intent(mContext, PublishServiceActivity.class);
                    // The cast needs the LocalTrip instance to be Serializable at run time.
                    // "localTripNumber" carries the 0-based index of the tapped trip.
                    intent.putExtra("localAddTrip",(Serializable) mlist.get(position));
                    intent.putExtra("localTripNumber",position);
                    mContext.startActivityForResult(intent, PublishServiceActivity.ADDLOCALTRIP);

                }
            });

            viewHolder.txtAddTripNum.setVisibility(View.VISIBLE);
            // Shown as 1-based; for example, position 0 shows "1".
            viewHolder.txtAddTripNum.setText(position+1+"");
            // Visibility is reset in each branch because a recycled view may have shown the add
            // cell.
            viewHolder.relativeAddimage.setVisibility(View.GONE);
            viewHolder.imgAddImage.setVisibility(View.VISIBLE);
            // Each trip must have at least one image URL; only the first is shown.
            viewHolder.imgAddImage.setImageURI(Uri.parse(mlist.get(position).getImageUrl().get(0)));
        }
        return view;
    }

    class ViewHolder{
        public TextView txtAddTripNum;
        public ImageView imgIcon;
        public TextView txtName;
        public SimpleDraweeView imgAddImage;
        public RelativeLayout relativeAddimage;
    }



}
