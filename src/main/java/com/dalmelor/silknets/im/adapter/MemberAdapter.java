/*
 * Backs a grid of chat-member avatars for a trip chat and puts control cells after the members: an
 * add cell, plus a remove cell for the owner when there are fewer than 10 members. Clicking the
 * remove cell toggles deleteFlag and refreshes, which puts a delete mark on member cells.
 * Confirming a mark sends a kick-out request, and the member leaves the shared list only when that
 * request succeeds. The host gives the add cell its click handling through setAddMemberListener,
 * and can call cancelDelete to leave delete mode.
 */
package com.dalmelor.silknets.im.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.Request;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.interfaces.WhenAsyncFinishedCallBack;
import com.dalmelor.silknets.common.msg.ResponseMsg;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.travel.bean.ChatUser;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberAdapter extends BaseAdapter {
    private static final String TAG = "MemberAdapter";
    /**
     * Kept by reference from the caller and edited in place by deleteMember; cell positions index
     * straight into it.
     */
    private List<ChatUser> mList;
    private Context context;
    /**
     * True while member cells show their delete marks; toggled by the remove cell and cleared by
     * cancelDelete.
     */
    private boolean deleteFlag = false;
    private IAddMember iAddMember;
    private String trip_id;
    /**
     * Read once at construction and only when logged in, so it stays null otherwise.
     */
    private String userId;
    private String owner_id;

    public MemberAdapter(Context context, List<ChatUser> list,String trip_id,String owner_id) {
        this.context = context;
        this.mList = list;
        this.trip_id = trip_id;
        this.owner_id = owner_id;
        if (GlobalVariable.isLogined()) {
            userId = GlobalVariable.getUserInfo().getUserId();
        }
    }

    @Override
    public int getCount() {
        // Member cells plus control cells. With up to 10 members the owner gets add and remove
        // cells, so 4 members give 6 cells, while others get only the add cell, which gives 5.
        // Above 10 members one extra cell is counted.
        int count = 2;
        if (mList.size() <= 10) {
            if (userId.equals(owner_id)) {
                if (mList != null) {
                    //“+-”按钮
                    count = mList.size() + 2;
                }
            } else {
                if (mList != null) {
                    //“+”按钮
                    count = mList.size() + 1;
                }
            }
        } else {
            //“-”按钮
            count = mList.size() + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Control cells past the end of the list have no item, so they return null.
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_im_module_head_pic, null);
            viewHolder = new ViewHolder();
            viewHolder.imgHead = (SimpleDraweeView) convertView.findViewById(R.id.img_head_picture);
            viewHolder.txtDelete = (TextView) convertView.findViewById(R.id.txt_delete);
            viewHolder.txtUserName = (TextView) convertView.findViewById(R.id.txt_user_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Position 0 and the control cells past the list never get a delete mark.
        if (deleteFlag) {
            if (position < mList.size() && position != 0) {
                viewHolder.txtDelete.setVisibility(View.VISIBLE);
            } else {
                viewHolder.txtDelete.setVisibility(View.GONE);
            }
            viewHolder.txtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Besides cancel the dialog has one confirm button; the listener treats index
                    // -1 as cancel and any other index as confirmation.
                    new AlertView("提示", "是否移除" + mList.get(position).name, "取消",
                            new String[]{"确定"}, null, context, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position1) {
                            if (position1 != -1) {
                                //网络请求接口，将userId的对象移出聊天
                                deleteMember(position);
                                notifyDataSetChanged();
                            } else {
                                ((AlertView) o).dismiss();
                            }
                        }
                    }).setCancelable(true).show();
                }
            });
        } else {
            viewHolder.txtDelete.setVisibility(View.GONE);
        }
        //“+”按钮
        if (position == mList.size()) {
            if (mList.size() == 10) {
                viewHolder.txtUserName.setVisibility(View.INVISIBLE);
                if (userId != null && userId.equals(owner_id)) {
                    viewHolder.imgHead.setImageResource(R.drawable.ic_delete_member);
                    viewHolder.imgHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteFlag = !deleteFlag;
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    viewHolder.imgHead.setImageResource(R.drawable.ic_delete_member_grey);
                    viewHolder.imgHead.setOnClickListener(null);
                }
            } else {
                viewHolder.txtUserName.setVisibility(View.INVISIBLE);
                viewHolder.imgHead.setImageResource(R.drawable.add_member);
                // The add cell has no click handling of its own; the host attaches it through this
                // listener each time the cell is bound.
                if (iAddMember != null) {
                    iAddMember.onAddMemberListener(viewHolder.imgHead);
                }
            }
        } else if (position == mList.size() + 1) {
            //删除按钮
            viewHolder.txtUserName.setVisibility(View.INVISIBLE);
            // With a single member the remove icon is grey and no click listener is set here.
            if (mList.size() == 1) {
                viewHolder.imgHead.setImageResource(R.drawable.ic_delete_member_grey);
            } else {
                viewHolder.imgHead.setImageResource(R.drawable.ic_delete_member);
                viewHolder.imgHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteFlag = !deleteFlag;
                        notifyDataSetChanged();
                    }
                });
            }
        } else {
            //读取数据
            viewHolder.txtUserName.setVisibility(View.VISIBLE);
            // The tag holds the last URL bound to this recycled view. An unchanged URL skips
            // reloading the image.
            String oldUrl = (String) viewHolder.imgHead.getTag();
            if (!mList.get(position).iconUrl.equals(oldUrl)) {
                viewHolder.imgHead.setTag(mList.get(position).iconUrl);
                viewHolder.imgHead.setImageURI(Uri.parse(mList.get(position).iconUrl));
            }
            viewHolder.txtUserName.setText(mList.get(position).name);
        }
        return convertView;
    }

    public void setAddMemberListener(IAddMember iAddMember) {
        this.iAddMember = iAddMember;
    }

    public interface IAddMember {
        void onAddMemberListener(View v);
    }

    /**
     * Holds the row's child views in its tag so recycled rows skip the lookups.
     */
    class ViewHolder {
        SimpleDraweeView imgHead;
        TextView txtDelete, txtUserName;
    }

    private void deleteMember(final int postition) {
        Map<String, Object> requestData = new HashMap<>();
        // The member's id goes out as user_id to the trip's kickout path, together with the login
        // token.
        requestData.put("user_id", mList.get(postition).userId);
        LogUtils.i(TAG, "remove userId is" + mList.get(postition).userId);
        OkHttpUtils.sendAsyncGetWithToken(ServerAddr.IM + trip_id + "/kickout", requestData, GlobalVariable.getUserInfo().getToken(), new WhenAsyncFinishedCallBack() {
            @Override
            public void onSucced(String obj) {
                // The index was taken before the request, so it is checked against the current
                // size before the removal.
                if (postition < mList.size()) {
                    mList.remove(postition);
                    notifyDataSetChanged();
                    LogUtils.i(TAG, "成员剔除了");
                }
            }

            @Override
            public void onFailed(Request request, IOException e, ResponseMsg msg) {
                // On failure the member stays in the list and only a log line is written.
                LogUtils.i(TAG, "成员剔除失败");
            }
        });
    }

    public void cancelDelete() {
        // Refreshes only when delete mode was actually on.
        if (deleteFlag) {
            deleteFlag = false;
            notifyDataSetChanged();
        }

    }
}
