package com.dalmelor.silknets.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.travel.bean.ToDo;

import java.util.List;

public class TodoItemAdapter extends BaseAdapter {
    private Context mContext;
    private List<ToDo> mlist;
    private InputMethodManager imm;
    private AlertView mAlertViewExt;
    private EditText edit;
    private int group;
    public TodoItemAdapter(Context context, List<ToDo> list, int group) {
        this.mContext = context;
        mlist = list;
        this.group = group;
    }


    @Override
    public int getCount() {
        // There is always at least one row: a null item list shows just the footer, and three
        // items give a count of 4.
        return mlist.get(group).todo_items == null ? 1 : mlist.get(group).todo_items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(group).todo_items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With a count of 4, positions 0 to 2 are items (type 0) and position 3 is the footer
        // (type 1).
        if (position == getCount() - 1) {//最后一行
            return 1;
        } else {//非最后一行
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View mView = null;
        int type = getItemViewType(position);
        ViewHolder holder;
        if (convertView == null) {
            mView = View.inflate(mContext, R.layout.layout_todo_item_edit, null);
            holder = new ViewHolder();
            holder.editItem =  (TextView) mView.findViewById(R.id.edit_item);
            holder.editItem.setTag(position);
            mView.setTag(holder);
        } else {
            mView = convertView;
            holder = (ViewHolder) mView.getTag();
        }

        switch (type) {
            case 0:
                // With a null item list the count is 1 and position 0 is the footer, so this
                // branch only runs when items exist.
                if(mlist.get(group).todo_items!=null) {
                    holder.editItem.setText(mlist.get(group).todo_items.get(position).content);
                }
                holder.editItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showEditWindow(position);
                    }
                });
                break;
            case 1:
                // The footer discards the inflated or recycled view and inflates a new footer
                // layout on every bind.
                mView = View.inflate(mContext, R.layout.layout_todo_footview_second, null);
                break;

            default:
                break;
        }

        return mView;
    }

    class ViewHolder {
        public TextView editItem;
    }

    /**
     * Opens an edit dialog for one item: the field is filled with the item's content, focused, and
     * the soft keyboard is forced open.
     */
    public void showEditWindow(final int childPosition) {
        ViewGroup extView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.layout_alertext_form_second, null);
        edit = (EditText) extView.findViewById(R.id.etName);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        edit.setText(mlist.get(group).todo_items.get(childPosition).content);
        edit.requestFocus();
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        mAlertViewExt = new AlertView("请编辑具体事项", null, "取消", null,new String[]{"确定"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            public void onItemClick(Object o,int position) {
                // Confirm writes non-empty text into the item at childPosition and refreshes; an
                // empty entry only shows a toast, and cancel hides the keyboard.
                if(o==mAlertViewExt && position!=AlertView.CANCELPOSITION){
                    String name = edit.getText().toString();
                    if (name.isEmpty()) {
                        ToastUtils.ShowInShort(mContext, "内容不能为空!");
                    }
                    else {
                        mlist.get(group).todo_items.get(childPosition).content = name;
                        TodoItemAdapter.this.notifyDataSetChanged();
                    }
                } else {
                    imm.hideSoftInputFromWindow(edit.getWindowToken(), 0); // 强制隐藏键盘
                }
            }
        });
        mAlertViewExt.addExtView(extView);
        mAlertViewExt.show();
    }
}
