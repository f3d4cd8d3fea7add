/*
 * Shows a vertical menu as a ListView whose rows come from an in-memory list of MenuBean entries.
 * Callers append entries with addMenu, addGap and addCutGap. When isShowCutLine is set, some
 * addMenu overloads first insert a separator row. The private adapter reads that same list. It
 * returns an entry's own view when one was supplied. Otherwise it inflates a layout whose resource
 * id is the entry's type and fills it with the bind scheme registered for that type, or the
 * default scheme. Only rows with a positive type reach the item click listener.
 */
package com.obbero.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class ListMenuView extends ListView {
	
	/**
	 * Negative types mark spacer and separator rows. These rows are built with isView set, so
	 * getView never inflates them, and performItemClick never passes them to the click listener.
	 */
	public static final int MENU_TYPE_GAP = -1;
	public static final int MENU_TYPE_CUTLINE = -2;
	
	/**
	 * Fills an inflated row layout from a MenuBean. One can be registered per type in menuSet, or
	 * set as the default.
	 */
	public static interface MenuBindScheme {
		public void setMenu(View rootView, MenuBean menuBean);
	}
	
	/**
	 * Supplies the separator view each time addCutGap() runs.
	 */
	public static interface CutLine {
		public View getCutLine();
	}
	
	/**
	 * Keyed by menu type, the same value getView inflates as a layout resource id.
	 */
	private SparseArray<MenuBindScheme> menuSet = new SparseArray<MenuBindScheme>();
	private MenuAdapter adapter;
	private ArrayList<MenuBean> data;
	private CutLine cutLine;
	private boolean isShowCutLine = true;
	/**
	 * Finds children by the resource id names "menu", "menuImg", "menuHint" and "rightImg". Any
	 * child the layout lacks, and any field left unset, is skipped, so a layout may hold any
	 * subset of them. Images are applied only for resource ids above 0.
	 */
	private MenuBindScheme defaultMenuSet = new MenuBindScheme() {
		
		@Override
		public void setMenu(View rootView, MenuBean menuBean) {
			TextView tv = null;
			ImageView iv = null;
			if((tv = (TextView)getViewByIdName(rootView, "menu")) != null && menuBean.menu != null) {
				tv.setText(menuBean.menu);
			}
			if(menuBean.menuImg > 0 && (iv = (ImageView)getViewByIdName(rootView, "menuImg")) != null) {
				iv.setImageResource(menuBean.menuImg);
			}
			if((tv = (TextView)getViewByIdName(rootView, "menuHint")) != null && menuBean.hint != null) {
				tv.setText(menuBean.hint);
			}
			if(menuBean.isRightImgShow && menuBean.rightImg > 0 && (iv = (ImageView)getViewByIdName(rootView, "rightImg")) != null) {
				iv.setImageResource(menuBean.rightImg);
			}
		}
	};
	
	/**
	 * isView means the view was given by the caller and is shown as is. hasView means getView
	 * already inflated and bound a view and cached it in view. type is either a layout resource id
	 * or a MENU_TYPE_ constant.
	 */
	public class MenuBean {
		
		private int id = -1;
		
		public boolean isView = false;
		public boolean hasView = false;
		public int type = -1;
		
		public View view;
		public int menuImg;
		public int rightImg = -1;
		public boolean isRightImgShow = true;
		public CharSequence menu;
		public CharSequence hint;
		public boolean isNew = false;
		public int num = 0;
		public Object other;
		
		/**
		 * Accepts an id only once and only when it is positive: setId(5) followed by setId(7)
		 * keeps 5, and setId(0) leaves -1.
		 */
		public void setId(int id) {
			if (this.id < 0 && id > 0) this.id = id;
		}
		
		public int getId() {
			return this.id;
		}
		
	}
	
	public ListMenuView(Context context) {
		this(context, null);
	}
	
	public ListMenuView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ListMenuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		init();
	}
	
	private void init() {
		// With zero padding the inner colour covers the whole line, so the default separator shows
		// as 0xFFDDDDDD and the white is hidden.
		setCutLine(0F, 0F, Color.WHITE, 0xFFDDDDDD);
		
		data = new ArrayList<MenuBean>();
		// The adapter reads this same list, so appended entries appear once the adapter is
		// notified.
		setAdapter(adapter = new MenuAdapter());
		
	}
	
	public void setDefaultMenuBindScheme(MenuBindScheme menuSetScheme) {
		this.defaultMenuSet = menuSetScheme;
	}
	
	public MenuBindScheme getDefaultMenuBindScheme() {
		return defaultMenuSet;
	}
	
	/**
	 * A separator is inserted only when separators are on, the list is not empty, and the last
	 * entry is neither a gap nor a separator, so separators never stack.
	 */
	public void addMenu(int type, int id, int menuImg, String menu, String hint, int rightImg) {
		if (this.isShowCutLine && data.size() > 0) {
			if (data.get(data.size() - 1).type != MENU_TYPE_GAP) {
				if (data.get(data.size() - 1).type != MENU_TYPE_CUTLINE) addCutGap();
			}
		}
		
		MenuBean menuBean = new MenuBean();
		menuBean.isView = false;
		menuBean.type = type;
		menuBean.setId(id);
		menuBean.menuImg = menuImg;
		menuBean.hint = hint;
		menuBean.menu = menu;
		menuBean.rightImg = rightImg;
		data.add(menuBean);
	}
	
	public void addMenu(int type, int id, String menu, String hint, int rightImg) {
		// Passes -1 as the image so the default scheme, which needs an id above 0, leaves the
		// image alone.
		addMenu(type, id, -1, menu, hint, rightImg);
	}
	
	/**
	 * Sets the id directly, skipping setId's positive, set-once rule, and inserts no separator.
	 */
	public void addMenu(int type, int id, View view) {
		MenuBean menuBean = new MenuBean();
		menuBean.isView = true;
		menuBean.type = type;
		menuBean.id = id;
		menuBean.view = view;
		
		data.add(menuBean);
	}
	
	public void addMenu(MenuBean menuBean) {
		if (this.isShowCutLine && data.size() > 0) {
			// Only a trailing gap is checked here, so a separator is added even after an existing
			// separator.
			if (data.get(data.size() - 1).type != MENU_TYPE_GAP) addCutGap();
		}
		
		data.add(menuBean);
	}
	
	/**
	 * Appends without a separator. The scheme is registered only for a non-negative type with no
	 * scheme yet, so the first one registered for a type wins.
	 */
	public void addMenu(MenuBean menuBean, MenuBindScheme scheme) {
		data.add(menuBean);
		if (menuBean.type >= 0 && menuSet.indexOfKey(menuBean.type) < 0) {
			menuSet.append(menuBean.type, scheme);
		}
	}
	
	/**
	 * Changes only the first entry with a matching id, and refreshes even when nothing matched.
	 */
	public void setHint(int id, CharSequence hint) {
		for(MenuBean mb : data) {
			if(mb.getId() == id) {
				mb.hint = hint;
				break;
			}
		}
		notifyDataSetChanged();
	}
	
	public MenuBean getMenuById(int id) {
		MenuBean mb = null;
		for(MenuBean m : data) {
			if(m.getId() == id) {
				mb = m;
				break;
			}
		}
		return mb;
	}
	
	/**
	 * The position counts gap and separator rows too; they keep id -1.
	 */
	public int getMenuId(int position) {
		return data.get(position).getId();
	}
	
	/**
	 * gapHeight is in dp and is turned into pixels for the spacer's height.
	 */
	public void addGap(float gapHeight) {
		MenuBean menuBean = new MenuBean();
		menuBean.isView = true;
		menuBean.type = MENU_TYPE_GAP;
		View gap = new View(getContext());
		gap.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, dip2px(gapHeight)));
		menuBean.view = gap;
		
		data.add(menuBean);
	}
	
	public void addCutGap() {
		addCutGap(cutLine);
	}
	
	public void addCutGap(CutLine cutLine) {
		// A null factory adds nothing.
		if (cutLine != null) {
			MenuBean menuBean = new MenuBean();
			menuBean.isView = true;
			menuBean.type = MENU_TYPE_CUTLINE;
			menuBean.view = cutLine.getCutLine();
			
			data.add(menuBean);
		}
	}
	
	/**
	 * Draws foreBg across the whole 0.5 dp line, then bg between the two paddings. With
	 * paddingLeft 16 dp, foreBg therefore shows only in the first 16 dp.
	 */
	public void addCutGap(final float paddingLeft, final float paddingRight, final int foreBg, final int bg) {
		View v = new View(getContext()) {

			@Override
			protected void onDraw(Canvas canvas) {
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				
				paint.setColor(foreBg);
				canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
				
				paint.setColor(bg);
				canvas.drawRect(dip2px(paddingLeft), 0, getWidth() - dip2px(paddingRight), getHeight(), paint);
			}
			
		};
		v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, dip2px(0.5f)));
		
		MenuBean menuBean = new MenuBean();
		menuBean.isView = true;
		menuBean.type = MENU_TYPE_CUTLINE;
		menuBean.view = v;
		
		data.add(menuBean);
	}
	
	public void addMenuBindScheme(int resId, MenuBindScheme scheme) {
		// Registers for this key with no check for an existing scheme.
		menuSet.append(resId, scheme);
	}
	
	public void notifyDataSetChanged() {
		adapter.notifyDataSetChanged();
	}
	
	public ArrayList<MenuBean> getMenuBeans() {
		return data;
	}
	
	public void setCutLine(CutLine cutLine) {
		this.cutLine = cutLine;
	}
	
	public void setCutLine(final float paddingLeft, final float paddingRight, final int foreBg, final int bg) {
		// Every getCutLine() call builds a new View, so each separator row owns its own instance.
		this.cutLine = new CutLine() {

			@Override
			public View getCutLine() {
				View v = new View(getContext()) {
					
					@Override
					protected void onDraw(Canvas canvas) {
						Paint paint = new Paint();
						paint.setAntiAlias(true);
						
						paint.setColor(foreBg);
						canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
						
						paint.setColor(bg);
						canvas.drawRect(dip2px(paddingLeft), 0, getWidth() - dip2px(paddingRight), getHeight(), paint);
					}
					
				};
				v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, dip2px(0.5f)));
				
				return v;
			}
			
		};
	}
	
	public View getViewByIdName(View rootView, String idName) {
		// Looks the name up as an id resource in the application's package.
		int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
		return rootView.findViewById(id);
	}
	
	public int dip2px(float dpValue) {
		final float scale = getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel. At density 2.0, 0.5 dp gives 0.5*2+0.5 = 1.5, which
		// truncates to 1 px. At density 3.0 it gives 2.0, which is 2 px.
		return (int) (dpValue * scale + 0.5f);
	}
	
	private class MenuAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return data == null? 0 : data.size();
		}

		@Override
		public MenuBean getItem(int position) {
			return data == null? null : data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = null;
			
			MenuBean menu = getItem(position);
			if (menu.isView || menu.hasView) {
				v = menu.view;
			} else {
				v = LayoutInflater.from(getContext()).inflate(menu.type, null);
				if (menuSet.indexOfKey(menu.type) < 0) {
					defaultMenuSet.setMenu(v, menu);
				} else {
					menuSet.get(menu.type).setMenu(v, menu);
				}
				menu.hasView = true;
				menu.view = v;
			}
			
			return v;
		}
		
		@Override
		public void notifyDataSetChanged() {
			// Clearing hasView makes every inflated row be inflated and bound again on its next
			// getView, so changed fields such as hint show. Entries with isView keep their given
			// view.
			for(MenuBean m : data) m.hasView = false;
			super.notifyDataSetChanged();
		}
		
	}
	
	@Override
	public boolean performItemClick(View view, int position, long id) {
		
		int type = data.get(position).type;
		boolean handled = false;
        if (getOnItemClickListener() != null && type > 0) {
            handled = true;
            
            playSoundEffect(SoundEffectConstants.CLICK);
            getOnItemClickListener().onItemClick(this, view, position, id);
        }
        
        if (view != null) {
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
        }
        
        return handled;
    }
	
}
