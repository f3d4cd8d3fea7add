package com.dalmelor.silknets.travel.fragment;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.common.utils.ACache;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.travel.activity.EditTodoActivity;
import com.dalmelor.silknets.travel.adapter.ToDoListAdatper;
import com.dalmelor.silknets.travel.bean.ToDo;
import com.dalmelor.silknets.travel.msg.TodoItemEvent;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ToDoFragment extends BaseFragment {

	private static final String TAG = "ToDoFragment";
	private ExpandableListView list;
	/**
	 * Shared with the adapter and read by every listener; onEventMainThread swaps in a new list
	 * and hands it to the adapter too.
	 */
	private List<ToDo> mlist = new ArrayList<ToDo>();
	private TextView txtTitle;
	private String tripId;
	private ACache mAcache;
	private ToDoListAdatper adatper;
	private JSONArray jsonArray;

	@Override
	protected View initComp(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The guard keeps a repeated initComp call from registering the same subscriber a second
		// time.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		// The view, listeners and loaded data are built only once; later calls return the same
		// mRootView, so groups are not loaded twice.
		if (mRootView == null) {
			mRootView = inflater.inflate(R.layout.fragment_travel_module_todo, null);
			txtTitle = (TextView) mRootView.findViewById(R.id.txt_title);
			list = (ExpandableListView) mRootView.findViewById(R.id.list_toDo);
			// default checklist, used when nothing is cached for this trip
			String json = new String("{\"todos\":[{\"content\":\"行前事项\",\"todo_items\":[  {\"content\":\"计划行程\", \"status\" : 0}," +
					"{\"content\":\"订酒店\", \"status\" : 0}," +
					"{\"content\":\"买机票\", \"status\" : 0}]}," +
					"{ \"content\":\"证件/资金\",\"todo_items\":[  " +
					"{\"content\":\"身份证\", \"status\" : 0}," +
					"{\"content\":\"银行卡、信用卡\", \"status\" : 0}," +
					"{\"content\":\"驾驶证\", \"status\" : 0}]}," +
					"{ \"content\":\"个人用品\",\"todo_items\":[  " +
					"{\"content\":\"牙刷、牙膏\", \"status\" : 0}," +
					"{\"content\":\"洗面奶\", \"status\" : 0}," +
					"{\"content\":\"护肤品\", \"status\" : 0}," +
					"{\"content\":\"防晒霜\", \"status\" : 0}]}," +
					"{ \"content\":\"数码产品\",\"todo_items\":[  " +
					"{\"content\":\"手机、充电器、数据线、耳机\", \"status\" : 0}," +
					"{\"content\":\"相机、充电器、数据线、存储卡\", \"status\" : 0}," +
					"{\"content\":\"移动电源\", \"status\" : 0}," +
					"{\"content\":\"平板电脑\", \"status\" : 0}]}," +
					"{ \"content\":\"服装\",\"todo_items\":[  " +
					"{\"content\":\"内衣、内裤\", \"status\" : 0}," +
					"{\"content\":\"袜子\", \"status\" : 0}," +
					"{\"content\":\"运动鞋\", \"status\" : 0}]}]}");
			
			View view = View.inflate(mContext, R.layout.layout_todo_footview, null);
			list.addFooterView(view);
			view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The new group is appended, so its index is size-1: with the five default
					// groups it becomes group 5, and that index is what the edit window receives.
					ToDo todo=new ToDo();
					if (getArguments()!=null) {
						todo.trip_id=getArguments().getString("tripId");
					}
					mlist.add(todo);
					adatper.notifyDataSetChanged();
					if (adatper!=null) {
						adatper.showEditWindow(mlist.size()-1);
					}
					
					
				}
			});
			
			list.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
				
				@Override
				public void onGroupExpand(final int groupPosition) {
					// Collapses every other group, so at most one group stays expanded.
					for (int i = 0; i < mlist.size(); i++) {
						if (groupPosition!=i) {
							list.collapseGroup(i);
						}
						
					}
					// The callback is replaced on each expand. Only the view whose tag equals the
					// expanded position as a string, for example "2", is shown and wired to the
					// editor; every other view is hidden.
					adatper.setOnGroupSelectedListener(new ToDoListAdatper.GroupSelectedListener() {
						@Override
						public void onGroupSelectedListener(View view) {
							if (String.valueOf(groupPosition).equals(view.getTag())) {
								view.setVisibility(View.VISIBLE);
								view.setOnClickListener(new View.OnClickListener() {
		
									@Override
									public void onClick(View v) {
										// A group without a name cannot be edited; the user is
										// asked to enter one first.
										if (mlist.get(groupPosition).content.isEmpty()) {
											ToastUtils.ShowInShort(mContext, "请输入清单类型名称~~");
											
										}else {
											Intent intent=new Intent(mContext ,EditTodoActivity.class);
											Bundle bundle=new Bundle();
											// The editor receives the whole list plus the group
											// index, not just the selected group.
											bundle.putSerializable("toDoList", (Serializable) mlist);
											bundle.putInt("group", groupPosition);
											intent.putExtras(bundle);
											startActivity(intent);
										}
					
									}
								});
								
							}else {
								view.setVisibility(View.GONE);
							}
								
						}
					});
					
				}
			});
			
			list.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
				
				@Override
				public void onGroupCollapse(int groupPosition) {
					
					// After a collapse, no group is expanded, so every view passed to the callback
					// is hidden.
					adatper.setOnGroupSelectedListener(new ToDoListAdatper.GroupSelectedListener() {
						@Override
						public void onGroupSelectedListener(View view) {
								view.setVisibility(View.GONE);
								
						}
					});
				}
			});
			
			list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
				
				@Override
				public boolean onChildClick(ExpandableListView parent, View v,
						int groupPosition, int childPosition, long id) {
					// Status toggles between 0 and 1, and any non-zero value counts as done. For
					// example, in a group of 3 with 1 done, checking an open item sets status 1
					// and completed 2. Returning false leaves the list's default click handling in
					// place.
					if (mlist.get(groupPosition).todo_items.get(childPosition).status==0) {
						mlist.get(groupPosition).todo_items.get(childPosition).status=1;
						mlist.get(groupPosition).completed++;
					}else {
						mlist.get(groupPosition).todo_items.get(childPosition).status=0;
						mlist.get(groupPosition).completed--;
					}
					adatper.notifyDataSetChanged();
					countComplete();
					return false;
				}
			});
			
			// tripId is the cache key for both loading here and saving in onDestroy.
			Bundle bundle = getArguments();
			if (bundle != null) {
				tripId = bundle.getString("tripId");
			}

			mAcache = ACache.get(mContext);
			// Both branches load the same way. A cached element whose JSONArray.get throws is
			// skipped, and the rest still load.
			if (GlobalVariable.isLogined()) {
				jsonArray = mAcache.getAsJSONArray(tripId);
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						try {
							mlist.add(GsonUtils.changeGsonToBean(jsonArray.get(i).toString(), ToDo.class));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				} else {
					try {
						// Default groups are stamped with this trip's id, while cached groups keep
						// the trip_id they were saved with.
						JSONArray arry = JSONUtils.getJsonArray(json, "todos");
						for (int i = 0; i < arry.length(); i++) {
							ToDo todo=GsonUtils.changeGsonToBean(arry.get(i).toString(), ToDo.class);
							todo.trip_id=tripId;
							mlist.add(todo);
						}
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
				}
				adatper=new ToDoListAdatper(mContext, mlist);
				list.setAdapter(adatper);
				
			}else{
				jsonArray = mAcache.getAsJSONArray(tripId);
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						try {
							mlist.add(GsonUtils.changeGsonToBean(jsonArray.get(i).toString(), ToDo.class));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				} else {
					try {
						JSONArray arry = JSONUtils.getJsonArray(json, "todos");
						for (int i = 0; i < arry.length(); i++) {
							ToDo todo=GsonUtils.changeGsonToBean(arry.get(i).toString(), ToDo.class);
							todo.trip_id=tripId;
							mlist.add(todo);
						}
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
				}
				adatper=new ToDoListAdatper(mContext, mlist);
				list.setAdapter(adatper);
			}
			
			// Sets the first count. The observer then recomputes it after each
			// notifyDataSetChanged, so the title follows footer adds, taps and event updates.
			countComplete();
			adatper.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					super.onChanged();
					countComplete();
				}
			});
		}
		
		return mRootView;
	}

	@Override
	protected void initData(Bundle bundle) {

	}

	@Override
	protected void restoreData(Bundle bundle) {
		if (adatper!=null) {
			adatper.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View arg0) {
		
	}

	/**
	 * Later taps, counts and the save in onDestroy all work on the event's list, because they read
	 * the field.
	 */
	public void onEventMainThread(TodoItemEvent event) {
		mlist=event.todoList;
		adatper.setData(mlist);
		adatper.notifyDataSetChanged();
		countComplete();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		try {
			// Saved on every destroy, so the next initComp for this trip loads this list instead
			// of the default.
			mAcache.put(tripId, JSONUtils.List2JsonArray(mlist));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (GlobalVariable.isLogined()) {
			operateTodoItem();
		}
		LogUtils.i(TAG,"onDestroy()");
	}
	
	private void operateTodoItem() {
	}
	
	private void countComplete(){
		int completed=0;
		int count = 0;
		for (int i = 0; i < mlist.size(); i++) {
			completed+=mlist.get(i).completed;
			if (mlist.get(i).todo_items!=null) {
				count += mlist.get(i).todo_items.size();
			}
		}
		txtTitle.setText("旅行清单(" + completed + "/" + count + ")");
	}
	
}
