package com.dalmelor.silknets.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.travel.bean.ToDo;

import java.util.List;

public class ToDoListAdatper extends BaseExpandableListAdapter {
    private static final String TAG = "ToDoListAdatper";
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Held by reference, so removals and title edits made here change the caller's list; setData
     * swaps the list without notifying, so a notifyDataSetChanged call must follow it.
     */
    private List<ToDo> todoList;
    private GroupSelectedListener groupListener;
    private AlertView mAlertViewExt;
    private InputMethodManager imm;
    /**
     * Reassigned on every showEditWindow call; the dialog and focus callbacks read the current
     * values from these fields.
     */
    private EditText etName;
    /**
     * One-shot flag: while true, the next getGroupView call opens the title dialog, and
     * showEditWindow clears it again.
     */
    private boolean isNew;

    public ToDoListAdatper(Context context, List<ToDo> todoList) {
        this.mContext = context;
        this.todoList = todoList;
        mInflater = LayoutInflater.from(context);
    }

    public void setNewItem(boolean isNew) {
        this.isNew = isNew;
    }

    public void setData(List<ToDo> data) {
        todoList = data;
    }

    @Override
    public int getGroupCount() {
        return todoList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return todoList.get(groupPosition).todo_items != null ? todoList.get(groupPosition).todo_items.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return todoList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return todoList.get(groupPosition).todo_items.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are the positions themselves, so they shift when a group is removed;
        // hasStableIds returns false.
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        final GroupViewHolder holder;
        // Inflates the group layout only when no recycled view is offered; a recycled view brings
        // its holder back through the view tag.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_travel_module_todo,null);
            holder = new GroupViewHolder();
            holder.txtDelete = (TextView) view.findViewById(R.id.txt_toDo_delete);
            holder.groupName = (TextView) view.findViewById(R.id.txt_list_name);
            holder.num = (TextView)view.findViewById(R.id.txt_list_num);
            holder.txtSetting = (TextView) view.findViewById(R.id.txt_todo_setting);
            holder.txtSetting.setTag(String.valueOf(groupPosition));
            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
            // The tag is refreshed on every bind because a recycled view may have shown another
            // group; it holds the position as text, e.g. "3".
            holder.txtSetting.setTag(String.valueOf(groupPosition));
        }
        // Listeners are set anew on every bind, so each click uses this bind's groupPosition
        // rather than the one the recycled view last showed.
        holder.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todoList.remove(groupPosition);
                ToDoListAdatper.this.notifyDataSetChanged();
            }
        });
        if (!todoList.get(groupPosition).content.isEmpty()) {
            holder.groupName.setText(todoList.get(groupPosition).content);
        }
        // Shows completed over item count: completed 2 with five items reads "2/5", and a null
        // item list reads "0/0".
        if (todoList.get(groupPosition).todo_items == null) {
            holder.num.setText("0/0");
        } else {
            holder.num.setText(todoList.get(groupPosition).completed + "/" + todoList.get(groupPosition).todo_items.size());
        }
        holder.groupName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditWindow(groupPosition);
            }
        });
        holder.txtSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditWindow(groupPosition);
            }
        });
        // The listener receives the setting view on every bind, including rebinds after
        // notifyDataSetChanged, not just once per group.
        if (groupListener != null) {
            groupListener.onGroupSelectedListener(holder.txtSetting);
        }
        // Opens the dialog for whichever group binds first while isNew is set; showEditWindow
        // resets isNew before returning, so later binds in the same pass open no further dialog.
        if(isNew) {
            showEditWindow(groupPosition);
        }

        return view;
    }

    class GroupViewHolder {
        public TextView groupName;
        public TextView txtSetting;
        public TextView txtDelete;
        public TextView num;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        final ChildViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_travel_module_todo_second_level, null);
            holder = new ChildViewHolder();
            holder.txtSelect = (TextView) view.findViewById(R.id.txt_select);
            holder.txtName = (TextView) view.findViewById(R.id.txt_toDo_name);
            holder.txtDelete = (TextView) view.findViewById(R.id.txt_toDo_delete);
            // The tag joins both positions as text, e.g. group 1 and child 2 give "12"; it is set
            // only when the row is first inflated.
            holder.txtSelect.setTag(String.valueOf(groupPosition) + String.valueOf(childPosition));
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }
        if (!todoList.get(groupPosition).todo_items.get(childPosition).content.isEmpty()) {
            holder.txtName.setText(todoList.get(groupPosition).todo_items.get(childPosition).content);
        }
        // Status 0 draws the unchecked mark; any other value draws the checked one.
        if (todoList.get(groupPosition).todo_items.get(childPosition).status == 0) {
            holder.txtSelect.setBackgroundResource(R.drawable.todo_item_unselect);
        } else {
            holder.txtSelect.setBackgroundResource(R.drawable.todo_item_selected);
        }
        holder.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the child position captured at bind time, then refreshes so the
                // remaining rows rebind with their new positions.
                todoList.get(groupPosition).todo_items.remove(childPosition);
                ToDoListAdatper.this.notifyDataSetChanged();
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ChildViewHolder {
        public TextView txtSelect;
        public TextView txtName;
        public TextView txtDelete;
    }

    public void setOnGroupSelectedListener(GroupSelectedListener gropListener) {
        groupListener = gropListener;
    }

    /**
     * Builds a fresh dialog on each call: it inflates the form, fills it with the group's current
     * title, focuses the field and forces the soft keyboard open before the dialog is shown.
     */
    public void showEditWindow(final int groupPosition) {
        ViewGroup extView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.layout_alertext_form, null);
        etName = (EditText) extView.findViewById(R.id.etName);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        etName.setText(todoList.get(groupPosition).content);
        etName.requestFocus();
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        mAlertViewExt = new AlertView("请编辑清单标题", null, "取消", null,new String[]{"确定"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            public void onItemClick(Object o,int position) {
                // Only the confirm button of this dialog saves; cancel hides the keyboard. An
                // empty entry shows a toast and leaves the title as it was.
                if(o==mAlertViewExt && position!=AlertView.CANCELPOSITION){
                    String editname = etName.getText().toString();
                    if (editname.isEmpty()) {
                        ToastUtils.ShowInShort(mContext, "输入不能为空");
                    } else {
                        todoList.get(groupPosition).content = editname;
                        notifyDataSetChanged();
                    }
                } else {
                    imm.hideSoftInputFromWindow(etName.getWindowToken(), 0); // 强制隐藏键盘
                }
            }
        });
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Raises the dialog by 80 while the input method is active and the field has
                // focus, and sets the margin back to 0 otherwise.
                boolean open = imm.isActive();
                // 这里隐藏键盘后将markBottom设0
                mAlertViewExt.setMarginBottom(open && hasFocus ? 80 : 0);
            }
        });
        mAlertViewExt.addExtView(extView);
        mAlertViewExt.show();
        // Clearing isNew here is what stops getGroupView from opening the dialog again on the next
        // bind.
        isNew = false;
    }

    /**
     * Callback that receives the setting view of each group row as it binds.
     */
    public interface GroupSelectedListener {
        void onGroupSelectedListener(View v);
    }
}
