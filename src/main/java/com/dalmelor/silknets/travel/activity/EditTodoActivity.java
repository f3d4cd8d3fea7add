package com.dalmelor.silknets.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.travel.adapter.TodoItemAdapter;
import com.dalmelor.silknets.travel.bean.ToDo;
import com.dalmelor.silknets.travel.msg.TodoItemEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑行程每一天待办事项的Activity
 * 继承属性：{@link BaseActivity}
 * 实现接口：onClick()
 */
public class EditTodoActivity extends BaseActivity{

    private static final String TAG = "EditTodoActivity";
    @Bind(R.id.list_todo_item)
    ListView listToDo;
    @Bind(R.id.btn_edit_todo_back)
    ImageView back;
    @Bind(R.id.txt_edit_todo_title)
    TextView textTitle;
    private TodoItemAdapter adatper;
    private List<ToDo> todoList;
    private int group = 0;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_edit_todo;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        initData(getIntent());
        listToDo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(todoList.get(group).todo_items == null){
                    // 初始化点击的item后添加一个todoItem
                    ToDo todo = new ToDo();
                    ToDo.TodoItem todoItem = todo.new TodoItem("","",0);
                    List<ToDo.TodoItem> list = new ArrayList<>();
                    list.add(todoItem);
                    todoList.get(group).todo_items = list;
                    adatper.notifyDataSetChanged();
                    adatper.showEditWindow(list.size() -1);
                }else {
                    // Only a click one past the last item adds a row: with 3 items, position 3
                    // appends a blank item and opens the editor at index 3, while positions 0 to 2
                    // do nothing here.
                    if(todoList.get(group).todo_items.size() == position){
                        // 点击最后一行后添加一个todoItem
                        ToDo todo = new ToDo();
                        ToDo.TodoItem todoItem = todo.new TodoItem("","",0);
                        todoList.get(group).todo_items.add(todoItem);
                        adatper.notifyDataSetChanged();
                        adatper.showEditWindow(todoList.get(group).todo_items.size() -1);
                    }
                }
            }
        });

    }

    @Override
    protected void initData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if(bundle != null) {
            todoList = (List<ToDo>) bundle.get("toDoList");
            group = bundle.getInt("group");
        }
        textTitle.setText(todoList.get(group).content);
        // The binder attaches no click listener to the back image, so the listener is set here and
        // handled in onClick.
        back.setOnClickListener(this);
        adatper = new TodoItemAdapter(EditTodoActivity.this, todoList,group);
        listToDo.setAdapter(adatper);
    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().post(new TodoItemEvent(todoList));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_edit_todo_back:
                finish();
                break;
            default:
                break;
        }
    }

}
