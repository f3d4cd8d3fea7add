/*
 * Backs a list of the user's published services: getView binds each PublishServiceBean from mlist
 * to a recycled row and wires its edit, delete and shelve buttons. Each button shows a progress
 * dialog and starts an asynchronous POST through OkHttpUtils. The callbacks never change the list
 * themselves; they post message 3 on success or 2 on failure to the WeakHandler supplied by the
 * owner, which decides how to refresh. The publishStatus given at construction applies to every
 * row and decides whether the shelve button is shown and which status it sends. Editing instead
 * loads the full trip detail and opens LocalReleaseActivity for a result on the hosting activity.
 */
package com.dalmelor.silknets.personal.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.badoo.mobile.util.WeakHandler;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Request;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.interfaces.WhenAsyncFinishedCallBack;
import com.dalmelor.silknets.common.msg.ResponseMsg;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.local.activity.LocalReleaseActivity;
import com.dalmelor.silknets.local.activity.LocalTripDetailActivity;
import com.dalmelor.silknets.local.bean.PublishLocalBean;
import com.dalmelor.silknets.personal.activity.PublishServiceActivity;
import com.dalmelor.silknets.personal.bean.PublishServiceBean;
import com.dalmelor.silknets.personal.dialog.GoToAuthDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * My publish list view Adapter.
 *
 */

public class PublishServiceAdapter extends BaseAdapter {

    /**
     * Backing data, kept as the same list object the owner passed in, so getCount and every click
     * handler see later changes to it; after such changes the owner must call notifyDataSetChanged
     * as BaseAdapter requires.
     */
    private List<PublishServiceBean> mlist;
    private Activity mActivity;
    /**
     * Holds the bean bound in the latest getView call and is overwritten for each row, so click
     * handlers look rows up in mlist by position instead of reading this field.
     */
    private PublishServiceBean publishServiceBean;
    /**
     * List-wide status: 1 and 0 show the shelve button and make it send the opposite value, 2
     * hides it.
     */
    private int publishStatus;

    /**
     * The handler receives the result messages of every request this adapter sends.
     */
    public PublishServiceAdapter(Activity activity, List<PublishServiceBean> list, int status, WeakHandler handler) {
        mActivity = activity;
        mlist = list;
        publishStatus = status;
        this.handler = handler;
    }

    private WeakHandler handler;

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int i) {
        // Always null; this adapter reads its rows straight from mlist.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated and its child views cached in a ViewHolder tag once; recycled
        // rows reuse that holder, so every property below is set on each call to replace values
        // left by the previous row.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_personal_publish_service, null);

            holder = new ViewHolder();

            holder.imgAddImage = (SimpleDraweeView) convertView.findViewById(R.id.img_publish_item);
            holder.txtTitle = (TextView) convertView.findViewById(R.id.txt_publish_item_title);
            holder.txtModifyTime = (TextView) convertView.findViewById(R.id.txt_publish_item_modifyTime);
            holder.txtPrice = (TextView) convertView.findViewById(R.id.txt_publish_item_price);
            holder.txtItemEdit = (TextView) convertView.findViewById(R.id.txt_publish_item_edit);
            holder.txtItemDelete = (TextView) convertView.findViewById(R.id.txt_publish_item_delete);
            holder.txtItemShelve = (TextView) convertView.findViewById(R.id.txt_publish_item_shelve);
            holder.txtItemType = (ImageView) convertView.findViewById(R.id.publish_item_type_img);
            holder.txtCanPublish = (TextView) convertView.findViewById(R.id.txt_canpublish);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        publishServiceBean = mlist.get(position);
        // Product types 1 to 4 choose the type icon; any other value sets none, leaving the
        // ImageView's current image in place.
        switch (publishServiceBean.getProductType()) {
            case 1:
                holder.txtItemType.setImageResource(R.mipmap.ic_service_list_type_localtravel);
                break;
            case 2:
                holder.txtItemType.setImageResource(R.mipmap.ic_service_list_type_homestay);
                break;
            case 3:
                holder.txtItemType.setImageResource(R.mipmap.ic_service_list_type_car);
                break;
            case 4:
                holder.txtItemType.setImageResource(R.mipmap.ic_service_list_type_food);
                break;
        }
        // The marker is shown for any canPublish value other than 1.
        if (publishServiceBean.getCanPublish() == 1) {
            holder.txtCanPublish.setVisibility(View.GONE);
        } else {
            holder.txtCanPublish.setVisibility(View.VISIBLE);
        }
        // Whole-row taps open the trip detail for this row's guideId in states 1 and 0; state 2
        // sets no row listener here.
        if (publishStatus == 1) {
            holder.txtItemShelve.setVisibility(View.VISIBLE);
            holder.txtItemShelve.setText("下线");
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, LocalTripDetailActivity.class);
                    intent.putExtra("posttripid", mlist.get(position).getGuideId());
                    mActivity.startActivity(intent);
                }
            });
        } else if (publishStatus == 0) {
            holder.txtItemShelve.setVisibility(View.VISIBLE);
            holder.txtItemShelve.setText("上线");
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, LocalTripDetailActivity.class);
                    intent.putExtra("posttripid", mlist.get(position).getGuideId());
                    mActivity.startActivity(intent);
                }
            });
        } else if (publishStatus == 2) {
            holder.txtItemShelve.setVisibility(View.GONE);
        }

        // Rows without an image URL fall back to the app logo.
        if (StringUtils.isEmpty(publishServiceBean.getImageUrl())) {
            holder.imgAddImage.setImageResource(R.mipmap.logo);
        } else {
            holder.imgAddImage.setImageURI(Uri.parse(publishServiceBean.getImageUrl()));
        }

        // getTitle must not return null here, since isEmpty is called on it directly; an empty
        // title shows placeholder text.
        if (publishServiceBean.getTitle().isEmpty()) {
            holder.txtTitle.setText("未输入标题");
        } else {
            holder.txtTitle.setText(publishServiceBean.getTitle());
        }
        holder.txtModifyTime.setText("编辑于:  " + publishServiceBean.getModifyTime());
        // The price line is hidden only when the price is null; any other value is shown between a
        // label prefix and a currency suffix.
        if (publishServiceBean.getPrice() != null) {
            holder.txtPrice.setVisibility(View.VISIBLE);
            holder.txtPrice.setText("价格:  " + publishServiceBean.getPrice() + " 元");
        } else {
            holder.txtPrice.setVisibility(View.GONE);
        }
        // Edit shows a progress dialog before pushLocalTrip, which shows another and dismisses it
        // when the request succeeds.
        holder.txtItemEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.showProgess(mActivity, "读取行程中,请稍后");
                pushLocalTrip(position);
            }
        });
        holder.txtItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.showProgess(mActivity, "删除中,请稍后");
                deleteService(position);
            }
        });
        holder.txtItemShelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling is allowed when the row is publishable or the list is in state 1, so
                // going offline never needs canPublish; state 1 sends 0 and any other state sends
                // 1. Otherwise the auth dialog opens, which requires mActivity to be a
                // PublishServiceActivity or the cast throws ClassCastException.
                if (mlist.get(position).getCanPublish() == 1 || publishStatus == 1) {
                    DialogUtil.showProgess(mActivity, publishStatus == 1 ? "下线中,请稍后" : "上线中,请稍后");
                    statusChangeService(publishStatus == 1 ? 0 : 1, position);
                } else {
                    GoToAuthDialog goToAuthDialog = GoToAuthDialog.newInstance();
                    goToAuthDialog.show(((PublishServiceActivity) mActivity).getSupportFragmentManager(), "goToAuthDialog");
                }

            }
        });
        return convertView;
    }

    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated;
     * txtItemType holds the type icon.
     */
    class ViewHolder {
        public SimpleDraweeView imgAddImage;
        public TextView txtTitle;
        public TextView txtModifyTime;
        public TextView txtPrice;
        public TextView txtItemEdit;
        public TextView txtItemDelete;
        public TextView txtItemShelve;
        public ImageView txtItemType;
        public TextView txtCanPublish;
    }

    /**
     * Deletes through the same modify endpoint as statusChangeService by sending status 6 for this
     * row's guideId; success posts message 3 and failure message 2 to the handler after 20 ms.
     */
    private void deleteService(final int position) {
        Map<String, Object> reqData = new HashMap<>();
        reqData.put("guideId", mlist.get(position).getGuideId());
        reqData.put("status", 6);
        OkHttpUtils.sendAsyncPost(ServerAddr.LOCAL_TRIP_MODIFY, reqData, new WhenAsyncFinishedCallBack() {
            @Override
            public void onSucced(String resData) {
                handler.sendEmptyMessageDelayed(3, 20);
            }

            @Override
            public void onFailed(Request request, IOException e, ResponseMsg rspMsg) {
                handler.sendEmptyMessageDelayed(2, 20);
            }
        });
    }

    /**
     * Sends the target status (0 or 1 from the shelve button) for this row's guideId and reports
     * the result with the same message codes as deleteService.
     */
    private void statusChangeService(final int status, final int position) {
        Map<String, Object> reqData = new HashMap<>();
        reqData.put("guideId", mlist.get(position).getGuideId());
        reqData.put("status", status);
        OkHttpUtils.sendAsyncPost(ServerAddr.LOCAL_TRIP_MODIFY, reqData, new WhenAsyncFinishedCallBack() {
            @Override
            public void onSucced(String resData) {
                handler.sendEmptyMessageDelayed(3, 20);
            }

            @Override
            public void onFailed(Request request, IOException e, ResponseMsg rspMsg) {
                handler.sendEmptyMessageDelayed(2, 20);
            }
        });
    }

    /**
     * Fetches the full trip for this row's guideId so the editor can be filled with it.
     */
    private void pushLocalTrip(final int position) {
        DialogUtil.showProgess(mActivity);
        Map<String, Object> reqData = new HashMap<>();
        reqData.put("guideId", mlist.get(position).getGuideId());
        OkHttpUtils.sendAsyncPost(ServerAddr.LOCAL_TRIP_DETAIL, reqData, new WhenAsyncFinishedCallBack() {
            @Override
            public void onSucced(String resData) {
                DialogUtil.dismissProgess();
                String data = null;
                try {
                    // Only the response's data member is parsed; a null result from Gson, a JSON
                    // error or a Gson parse error each post message 2 instead of opening the
                    // editor.
                    data = JSONUtils.getString(resData, "data");
                    Gson gson = new Gson();
                    PublishLocalBean publishLocalBean = gson.fromJson(data, PublishLocalBean.class);
                    if (publishLocalBean == null) {
                        handler.sendEmptyMessageDelayed(2, 20);
                        return;
                    }
                    // The bean is given the row's guideId before it reaches the editor, replacing
                    // whatever the response held.
                    publishLocalBean.setGuideId(mlist.get(position).getGuideId());
                    Intent intent = new Intent(mActivity, LocalReleaseActivity.class);
                    intent.putExtra(LocalReleaseActivity.EDITLOCALTRIPBEAN, publishLocalBean);
                    // Started for a result on the hosting activity, so that activity's
                    // onActivityResult receives EDITLOCALTRIP when the editor closes.
                    mActivity.startActivityForResult(intent, LocalReleaseActivity.EDITLOCALTRIP);
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessageDelayed(2, 20);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessageDelayed(2, 20);
                }
            }

            @Override
            public void onFailed(Request request, IOException e, ResponseMsg rspMsg) {
                // Network failures post message 2, as the parse failures above do.
                handler.sendEmptyMessageDelayed(2, 20);
            }
        });
    }
}
