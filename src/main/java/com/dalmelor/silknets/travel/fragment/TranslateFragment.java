/*
 * Translates typed text between two languages chosen in a pair of spinners. A spinner position
 * indexes two parallel lists, display names and Language constants, so both must keep the same
 * order. The translate button sets the client credentials and runs Translate.execute on a new
 * thread. The thread passes the result through mHandler, which writes it to txtResult or shows a
 * toast when it is null. The swap button exchanges the two selections.
 */
package com.dalmelor.silknets.travel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.memetix.mst.language.Language;
import com.memetix.mst.translate.Translate;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TranslateFragment extends BaseFragment {

	private static final String TAG = "TranslateFragment";
	private Spinner spinnerLeft;
	private Spinner spinnerRight;
	private TextView txtTranslate;
	private TextView txtResult;
	private RelativeLayout txtChange;
	private EditText editWord;
	private List<String> languageList = new ArrayList<String>();
	/**
	 * Parallel to languageList: index i here must be the language named at index i there, so a new
	 * language must be added to both at the same position.
	 */
	private List<Language> languageType=new ArrayList<Language>();
	/**
	 * These defaults match the initial spinner selections of 0 and 1, Chinese to English.
	 */
	private int leftPosition=0;
	private int rightPosition=1;
	private static final int TRANSLATE_SUCCED=0;
	private static final int TRANSLATE_FAILED=1;
	/**
	 * The handler is bound to the looper of the thread that constructs the fragment. A null result
	 * means the call failed or returned nothing, so the result view is cleared.
	 */
	private Handler mHandler =new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case TRANSLATE_SUCCED:
				if (msg.obj==null) {
					ToastUtils.ShowInShort(mContext, "查询失败");
					txtResult.setText("");
				}else {
					txtResult.setText((String)msg.obj);
				}
				break;
			default:
				break;
			}
			return false;
		}
	});

	@Override
	public void onDestroy() {
		
		super.onDestroy();
		if (mHandler != null) {
			// Passing null removes every pending message, so a late translation result is dropped
			// once the fragment is destroyed.
			mHandler.removeCallbacksAndMessages(null);
		}
		
	}

	@Override
	protected View initComp(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		if (mRootView==null) {
			mRootView = inflater.inflate(
					R.layout.fragment_travel_module_translate, null);
			spinnerLeft = (Spinner)mRootView.findViewById(R.id.spinner_left);
			spinnerRight = (Spinner)mRootView.findViewById(R.id.spinner_right);
			txtTranslate = (TextView)mRootView.findViewById(R.id.txt_translate);
			txtResult = (TextView)mRootView.findViewById(R.id.txt_translate_result);
			txtChange = (RelativeLayout)mRootView.findViewById(R.id.txt_change);
			editWord = (EditText)mRootView.findViewById(R.id.edit_comment);
			
			
			languageList.add("中文");
			languageList.add("英文");
			languageList.add("法文");
			languageList.add("日文");
			languageList.add("德文");
			languageList.add("韩文");
			
			languageType.add(Language.CHINESE_SIMPLIFIED);
			languageType.add(Language.ENGLISH);
			languageType.add(Language.FRENCH);
			languageType.add(Language.JAPANESE);
			languageType.add(Language.GERMAN);
			languageType.add(Language.KOREAN);
			
			// One adapter instance serves both spinners, since they list the same languages in the
			// same order.
			MySpinnerAdapter adapter=new MySpinnerAdapter(mContext, languageList);
			spinnerLeft.setAdapter(adapter);
			spinnerLeft.setSelection(0);
			
			spinnerRight.setAdapter(adapter);
			spinnerRight.setSelection(1);
			
			spinnerLeft.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					
					// Only the index is stored; the translation looks it up in languageType when
					// it runs.
					leftPosition=position;
					
					
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
			
			spinnerRight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position,
						long id) {
					rightPosition=position;
					
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
			
			
			txtTranslate.setOnClickListener(this);
			txtChange.setOnClickListener(this);
		}
		
		
		return mRootView;
	}
	
	
	
   /**
    * Renders each language name from the given list, using the position as the item id and reusing
    * convertView when one is supplied.
    */
   class MySpinnerAdapter extends BaseAdapter{

	   private Context context;
	   private List<String>languageList;
	   private TextView txtWord;
	 public MySpinnerAdapter(Context context,List<String>languageList) {
		 this.context=context;
		 this.languageList=languageList;
	}
	@Override
	public int getCount() {
		return languageList.size();
	}

	@Override
	public Object getItem(int postion) {
		return languageList.get(postion);
	}

	@Override
	public long getItemId(int postion) {
		return postion;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView==null) {
			convertView=View.inflate(context, R.layout.item_travel_module_translator, null);
		}
		txtWord = (TextView) convertView.findViewById(R.id.txt_word);
		txtWord.setText(languageList.get(position));
		return convertView;
	} 
	   
   } 

	@Override
	protected void initData(Bundle bundle) {

	}

	@Override
	protected void restoreData(Bundle bundle) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_translate:
			
			Translate.setClientId("YOUR_CLIENT_ID");
			Translate.setClientSecret("YOUR_CLIENT_SECRET");
			
			
			// Blank or whitespace-only input starts no thread.
			if (editWord.getText().toString().trim().isEmpty()) {
				ToastUtils.ShowInShort(mContext, "请输入要翻译的内容");
			} else {
				
				txtResult.setText("正在查询,请稍等...");
				// Each worker keeps its own result, which stays null when the call fails, so the
				// handler then reports the failure instead of an older result.
				new Thread(new Runnable() {
					public void run() {
						String result = null;
						try {
							LogUtils.i(TAG,"正在查询");
							// The current positions select the Language pair, for example left 0
							// and right 1 give CHINESE_SIMPLIFIED to ENGLISH. Any exception leaves
							// result null.
							result = Translate.execute(editWord.getText().toString().trim(), languageType.get(leftPosition), languageType.get(rightPosition));
						} catch (Exception e) {
							e.printStackTrace();
						}
						LogUtils.i(TAG,"查询成功");
						System.out.println(result);
						Message message = Message.obtain();
						message.what=TRANSLATE_SUCCED;
						message.obj=result;
						// The message always carries the success code, so handleMessage tells
						// failure apart only by the null result.
						mHandler.sendMessageDelayed(message, 20);
					}
				}).start();
			}
			break;
		case R.id.txt_change:
			// Swaps the selections, for example left 0 and right 1 become 1 and 0. The
			// item-selected listeners then store the new positions.
			spinnerLeft.setSelection(rightPosition);
			spinnerRight.setSelection(leftPosition);
			break;

		default:
			break;
		}
	}

}
