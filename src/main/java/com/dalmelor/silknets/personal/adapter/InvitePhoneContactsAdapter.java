/*
 * Shows the phone contacts to invite in a RecyclerView, with a select-all header at position 0 and
 * one row per SortModel after it. Adapter positions are shifted by one against listData, and
 * getItemViewType and onBindViewHolder both rely on the header being first. Selection lives in the
 * SortModel objects themselves: the header toggles every contact at once, a row toggles its own,
 * and both then call chooseNotify on the callback. Neither holder calls notify on the adapter, so
 * other rows show a changed selection only when they are bound again.
 */
package com.dalmelor.silknets.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.personal.bean.SortModel;
import com.dalmelor.silknets.personal.interfaces.InvitePhoneContactsCallBack;

import java.util.List;

public class InvitePhoneContactsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The header type is used only for position 0, and every other position gets the contents
     * type.
     */
    private static final int viewType_title = 1;
    private static final int viewType_contents = 2;

    /**
     * The list is stored by reference, not copied, and the selection flags set here are read back
     * from the same objects.
     */
    List<SortModel> listData;
    InvitePhoneContactsCallBack invitePhoneContactsCallBack;

    public InvitePhoneContactsAdapter(Context context, List<SortModel> listData, InvitePhoneContactsCallBack invitePhoneContactsCallBack) {
        this.mContext = context;
        this.listData = listData;
        this.invitePhoneContactsCallBack = invitePhoneContactsCallBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflaters = LayoutInflater.from(mContext);
        // Each type maps to one holder class, which lets onBindViewHolder cast by position alone.
        return viewType == viewType_title ? new InvitePhoneContactsAllViewHolder(inflaters.inflate(R.layout.item_invite_phone_contacts_choose_all, null)) : new InvitePhoneContactsViewHolder(inflaters.inflate(R.layout.item_invite_phone_contacts, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            ((InvitePhoneContactsAllViewHolder) holder).bindData(mContext, listData, invitePhoneContactsCallBack);
        } else {
            // Row position 1 shows listData[0]; position 3 shows listData[2].
            final SortModel sortModel = listData.get(position - 1);
            ((InvitePhoneContactsViewHolder) holder).bindData(sortModel, invitePhoneContactsCallBack);
        }
    }

    @Override
    public int getItemCount() {
        // One extra item holds the header, so an empty contact list still shows the header;
        // listData must be non-null.
        return listData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? viewType_title : viewType_contents;
    }

    static class InvitePhoneContactsAllViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_invite_phone_contacts_choose_all)
        ImageView itemInvitePhoneContactsChooseAll;
        @Bind(R.id.item_invite_phone_contacts_choose_all_name_tv)
        TextView itemInvitePhoneContactsChooseAllNameTv;
        @Bind(R.id.item_invite_phone_contacts_choose_all_iv)
        ImageView itemInvitePhoneContactsChooseAllIv;
        @Bind(R.id.item_invite_phone_contacts_choose_all_rl)
        RelativeLayout itemInvitePhoneContactsChooseAllRl;

        InvitePhoneContactsAllViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public void bindData(final Context mContext, final List<SortModel> listData, final InvitePhoneContactsCallBack invitePhoneContactsCallBack) {
            // The header counts as all selected only when the list is non-empty and no contact is
            // unselected; with three contacts of which two are selected, the icon shows unchosen.
            boolean isSelectedAll = true;
            for (SortModel sortModel : listData) {
                if (!sortModel.isSelected()) isSelectedAll = false;
            }
            if (listData.size() == 0) isSelectedAll = false;

            if (isSelectedAll) {
                itemInvitePhoneContactsChooseAllIv.setImageResource(R.mipmap.icon_invite_phone_choosed);
            } else {
                itemInvitePhoneContactsChooseAllIv.setImageResource(R.mipmap.icon_invite_phone_unchoosed);
            }

            //选择所有列表
            itemInvitePhoneContactsChooseAllRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is worked out again at click time, since rows may have changed
                    // their selection after this header was bound.
                    boolean isSelectedAll = true;
                    if (listData.size() == 0) {
                        isSelectedAll = false;
                        ToastUtils.ShowInShort(mContext, "暂无联系人");
                    }
                    for (SortModel sortModel : listData) {
                        if (!sortModel.isSelected()) isSelectedAll = false;
                    }
                    // Acts as a toggle: if every contact was selected, all are cleared; otherwise,
                    // even when only one was missing, all are selected.
                    if (isSelectedAll) {
                        for (SortModel sortModel : listData) {
                            sortModel.setSelected(false);
                        }
                        itemInvitePhoneContactsChooseAllIv.setImageResource(R.mipmap.icon_invite_phone_unchoosed);
                    } else {
                        for (SortModel sortModel : listData) {
                            sortModel.setSelected(true);
                        }
                        itemInvitePhoneContactsChooseAllIv.setImageResource(R.mipmap.icon_invite_phone_choosed);
                    }
                    // Runs after the flags change, so the callback sees the new selection.
                    invitePhoneContactsCallBack.chooseNotify();
                }
            });
        }
    }

    static class InvitePhoneContactsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_invite_phone_contacts_sdv)
        SimpleDraweeView itemInvitePhoneContactsSdv;
        @Bind(R.id.item_invite_phone_contacts_name_tv)
        TextView itemInvitePhoneContactsNameTv;
        @Bind(R.id.item_invite_phone_contacts_phone_tv)
        TextView itemInvitePhoneContactsPhoneTv;
        @Bind(R.id.item_invite_phone_contacts_choose_iv)
        ImageView itemInvitePhoneContactsChooseIv;
        @Bind(R.id.item_invite_phone_contacts_rl)
        RelativeLayout itemInvitePhoneContactsRl;

        InvitePhoneContactsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(final SortModel sortModel, final InvitePhoneContactsCallBack invitePhoneContactsCallBack) {
            // Name, phone and image are cleared when missing, so a recycled holder does not keep
            // the previous contact's values.
            if (sortModel.getImage() != null) {
                itemInvitePhoneContactsSdv.setImageBitmap(sortModel.getImage());
            } else {
                itemInvitePhoneContactsSdv.setImageBitmap(null);
            }
            if (StringUtils.NotEmpty(sortModel.getName())) {
                itemInvitePhoneContactsNameTv.setText(sortModel.getName());
            } else {
                itemInvitePhoneContactsNameTv.setText("");
            }
            if (StringUtils.NotEmpty(sortModel.getPhoneNumber())) {
                itemInvitePhoneContactsPhoneTv.setText(sortModel.getPhoneNumber());
            } else {
                itemInvitePhoneContactsPhoneTv.setText("");
            }
            // The icon is set from the model on each bind, so a reused holder never keeps another
            // contact's check mark.
            if (sortModel.isSelected()) {
                itemInvitePhoneContactsChooseIv.setImageResource(R.mipmap.icon_invite_phone_choosed);
            } else {
                itemInvitePhoneContactsChooseIv.setImageResource(R.mipmap.icon_invite_phone_unchoosed);
            }
            // The listener is replaced on every bind and captures this bind's sortModel, so a tap
            // always changes the contact currently shown.
            itemInvitePhoneContactsRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sortModel.isSelected()) {
                        sortModel.setSelected(false);
                    } else {
                        sortModel.setSelected(true);
                    }
                    if (sortModel.isSelected()) {
                        itemInvitePhoneContactsChooseIv.setImageResource(R.mipmap.icon_invite_phone_choosed);
                    } else {
                        itemInvitePhoneContactsChooseIv.setImageResource(R.mipmap.icon_invite_phone_unchoosed);
                    }
                    // The header icon is not updated here; it shows this change only when the
                    // header row is bound again.
                    invitePhoneContactsCallBack.chooseNotify();
                }
            });


        }
    }
}
