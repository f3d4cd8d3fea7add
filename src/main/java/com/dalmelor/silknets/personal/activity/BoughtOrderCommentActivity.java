/*
 * Lets a buyer rate a bought order, write a comment, attach photos and post the result to the
 * order evaluation endpoint. initComp reads the order from the intent, shows the seller, and sets
 * up the photo grid and the upload builder. Pressing the send text shows a progress dialog, then
 * either posts at once or uploads the photos first; the upload's success stores the returned URLs
 * and sends message 300, whose handling calls SendComment. The post's outcome comes back as
 * message 100 or 200, which dismisses the dialog and shows a toast, finishing the screen on
 * success. mImageList is shared by the grid adapter, the picker callback, the preview result and
 * the send path.
 */
package com.dalmelor.silknets.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.interfaces.WhenAsyncFinishedCallBack;
import com.dalmelor.silknets.common.msg.ResponseMsg;
import com.dalmelor.silknets.common.ui.InnerGridView;
import com.dalmelor.silknets.common.ui.photodraweeview.PhotoGuideView;
import com.dalmelor.silknets.common.utils.FrescoUtils;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.common.utils.UpLoad2QiniuUtils;
import com.dalmelor.silknets.local.view.ratingbar.ProperRatingBar;
import com.dalmelor.silknets.local.view.ratingbar.RatingListener;
import com.dalmelor.silknets.personal.bean.OrderExt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待评价页面
 */
public class BoughtOrderCommentActivity extends BaseActivity {
	/**
	 * Filled by the ViewBinder from the layout; they are null again after unbind.
	 */
	@Bind(R.id.item_order_info_avatar_sdv)
	SimpleDraweeView itemOrderInfoAvatarSdv;
	@Bind(R.id.item_order_info_username_tv)
	TextView itemOrderInfoUsernameTv;
	@Bind(R.id.order_info_trip_sdv)
	SimpleDraweeView orderInfoTripSdv;
	@Bind(R.id.order_comment_content_et)
	EditText orderCommentContentEt;
	@Bind(R.id.grid_add_image)
	InnerGridView gridAddImage;
	@Bind(R.id.item_comment_suggest_prb)
	ProperRatingBar itemCommentSuggestPrb;
	@Bind(R.id.text_order_comment)
	TextView textOrderComment;
	@Bind(R.id.txt_title_content)
	TextView txtTitleContent;
	private OrderExt orderExt;
	private PicAdapter picAdapter;
	private String url;
	private String orderNo;
	private AlertView alertView;
	private Map<String, Object> reqData = new HashMap<>();
	/**
	 * Local file paths of the chosen photos; the adapter reads this same list, so in-place changes
	 * show after notifyDataSetChanged.
	 */
	private ArrayList<String> mImageList = new ArrayList<>();
	/**
	 * Remote URLs from the last successful upload, joined with commas into the imageUrls form
	 * field.
	 */
	private List<String> imgUrlList = new ArrayList<>();
	private UpLoad2QiniuUtils.Builder builder;
	/**
	 * These codes tell camera results from gallery results in mOnHanlderResultCallback, which
	 * treats them differently.
	 */
	private final int REQUEST_CODE_GALLERY = 0x1235;
	private final int REQUEST_CODE_CAMERA = 0x1236;
	private boolean flag = true;
	/**
	 * Upload and network callbacks reach the screen only through this handler, so dialog, toast
	 * and finish run on the thread that created the activity.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 100:
					DialogUtil.dismissProgess();
					Toast.makeText(BoughtOrderCommentActivity.this, "评价成功", Toast.LENGTH_SHORT).show();
					finish();
					break;
				case 200:
					DialogUtil.dismissProgess();
					Toast.makeText(BoughtOrderCommentActivity.this, "发送失败，请重试～～", Toast.LENGTH_SHORT).show();
					break;
				// Sent after a successful upload, once imgUrlList holds the remote URLs, so the
				// post can include them.
				case 300:
					SendComment();
					break;
			}
			// Returning false lets the Handler's own handleMessage run too; the base Handler does
			// nothing there.
			return false;
		}
	});

	@Override
	protected int initLayout(Bundle savedInstanceState) {
		return R.layout.activity_order_comment;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the annotated fields and the back click; since each id is required, the content
		// view must already be set.
		ButterKnife.bind(this);
	}

	@Override
	protected void initComp(Bundle savedInstanceState) {
		setTopBar(getResources().getColor(R.color.theme_focus));
		txtTitleContent.setText(getString(R.string.send_comment));
		// initData must run before initView, because initView reads orderExt, which initData sets.
		initData(getIntent());
		initView();
		itemCommentSuggestPrb.setListener(new RatingListener() {
			@Override
			public void onRatePicked(ProperRatingBar ratingBar) {
				int rating = ratingBar.getRating();
				LogUtils.e("123", "onRatePicked: " + rating);
			}
		});
		// The adapter gets the mImageList reference itself, not a copy, so the picker and preview
		// results can update it.
		picAdapter = new PicAdapter(BoughtOrderCommentActivity.this, mImageList);
		gridAddImage.setAdapter(picAdapter);
		// The builder must exist before the send text can be pressed, as the click handler uses it
		// for any upload.
		initQiniuUtils();
		textOrderComment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DialogUtil.showProgess(BoughtOrderCommentActivity.this, "发表评论中，请稍后");
				// With no photos, the comment is posted at once with an empty imageUrls; otherwise
				// the post waits for the upload's onSuccess.
				if (mImageList.size() == 0) {
					SendComment();
				} else {
					builder.setImage(mImageList).buildAndUpload();
				}
			}
		});
	}

	private void initView() {
		// orderExt is null when the intent has no "orderExt" extra; the seller views then stay
		// empty.
		if (null != orderExt) {
			itemOrderInfoAvatarSdv.setImageURI(Uri.parse(orderExt.getSellerAvatar()));
			itemOrderInfoUsernameTv.setText(orderExt.getSellerNickname());
			orderInfoTripSdv.setImageURI(Uri.parse(orderExt.getIntrImg()));
		}
	}


	private void initQiniuUtils() {
		builder = new UpLoad2QiniuUtils.Builder(this);
		builder.setListener(new UpLoad2QiniuUtils.FullListener() {
			@Override
			public void onPreUpload() {
				// The second argument is an absolute uptime, so 20 ms is long past and the message
				// is queued at once; the handler's switch has no case for 500.
				handler.sendEmptyMessageAtTime(500, 20);
			}

			@Override
			public void onUpload(String qiniuUrl) {

			}

			@Override
			public void onSuccess(ArrayList<String> urlList) {
				// Clearing first means a retried upload doesn't append to URLs from an earlier
				// attempt.
				imgUrlList.clear();
				imgUrlList.addAll(urlList);
				handler.sendEmptyMessageAtTime(300, 20);
			}

			@Override
			public void onError(String errorStr) {
				// On error the photos stay in mImageList, so pressing send again uploads them all
				// again.
				handler.sendEmptyMessageAtTime(200, 20);
			}
		});
	}

	@Override
	protected void initData(Intent intent) {
		orderNo = intent.getStringExtra("orderNo");
		orderExt = (OrderExt) intent.getSerializableExtra("orderExt");
	}

	@Override
	protected void receiveData(Intent intent) {

	}

	@Override
	protected void restoreData(Intent intent) {

	}

	@OnClick(R.id.ll_back_layout)
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_back_layout:
				finish();
				break;
		}
	}

	// 发送评价
	private void SendComment() {
		// reqData is filled with the same four values that the form body below carries.
		reqData.put("orderno", orderNo);
		reqData.put("content", orderCommentContentEt.getText().toString().trim());
		reqData.put("score", itemCommentSuggestPrb.getRating());
		// Joins the URLs with commas and adds none after the last, e.g. ["a", "b"] gives "a,b";
		// with no URLs it stays "".
		String imgs = "";
		if (imgUrlList.size() > 0) {
			for (int i = 0; i < imgUrlList.size(); i++) {
				if (i == imgUrlList.size() - 1) {
					imgs = imgs + imgUrlList.get(i);
				} else {
					imgs = imgs + imgUrlList.get(i) + ",";
				}
			}
			reqData.put("imageUrls", imgs);
		} else {
			reqData.put("imageUrls", "");
		}
		// The rating is sent as text, e.g. a pick of 4 is sent as "4".
		RequestBody formBody = new FormEncodingBuilder()
				.add("orderno", orderNo)
				.add("content", orderCommentContentEt.getText().toString().trim())
				.add("score", "" + itemCommentSuggestPrb.getRating())
				.add("imageUrls", imgs)
				.build();
		// The user's token goes with the request, and both outcomes are passed to the handler so
		// the UI work runs on its thread.
		OkHttpUtils.sendAsyncPostFormWithToken(ServerAddr.DATA_SERVER_ROOT_PATH_TEST + "/order/buyer/evaluation", formBody, GlobalVariable.getUserInfo().token, new WhenAsyncFinishedCallBack() {
			@Override
			public void onSucced(String obj) {
				handler.sendEmptyMessageDelayed(100, 20);
			}

			@Override
			public void onFailed(Request request, IOException e, ResponseMsg msg) {
				handler.sendEmptyMessageDelayed(200, 20);
			}
		});
	}

	/**
	 * An inner class, so its click handlers can call the activity's startActivityForResult and
	 * reach alertView, the request codes and the picker callback.
	 */
	public class PicAdapter extends BaseAdapter {
		private Context mContext;
		private ArrayList<String> mlist;

		public PicAdapter(Context context, ArrayList<String> list) {
			this.mContext = context;
			this.mlist = list;
		}

		public void setData(ArrayList<String> images) {
			this.mlist = images;
		}

		@Override
		public int getCount() {
			// Adds one "add photo" cell while fewer than four photos are listed: 0 photos give 1
			// cell, 2 give 3, 4 give 4 with no add cell.
			return mlist.size() < 4 ? mlist.size() + 1 : mlist.size();
		}

		@Override
		public Object getItem(int position) {
			return mlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
		                    ViewGroup parent) {
			final ViewHolder viewHolder;
			// Recycled cells keep their ViewHolder in the tag, so findViewById runs only when a
			// cell is first inflated.
			if (null == convertView) {
				convertView = View.inflate(mContext,
						R.layout.item_common_module_comment_pic, null);
				viewHolder = new ViewHolder();
				viewHolder.img = (SimpleDraweeView) convertView.findViewById(R.id.img_pic);
				viewHolder.img.setTag(position);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
				viewHolder.img.setTag(position);
			}
			// Positions below the list size are photos: each loads its local path at 70×70 dp, and
			// a tap opens the preview with the whole list and this index.
			if (position < mlist.size()) {
				DraweeController draweeController = FrescoUtils.getDraweeCountrollerByDp(mContext, "file://com.dalmelor.silknets/" + mlist.get(position), viewHolder.img, 70, 70);
				viewHolder.img.setController(draweeController);
				viewHolder.img.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(mContext, PhotoGuideView.class);
						intent.putStringArrayListExtra(PhotoGuideView.IMAGEURLLIST, mlist);
						intent.putExtra("position", position);
						startActivityForResult(intent, PhotoGuideView.PHOTOIMAGELISTCODE);
					}
				});
			} else {
				// The cell just past the last photo is the add cell, which opens the
				// camera/gallery action sheet.
				if (mlist.size() == position) {
					viewHolder.img.setBackgroundResource(R.drawable.ic_add_pic);
					viewHolder.img.setImageURI(Uri.parse("res://com.dalmelor.silknets/2130837760"));
					viewHolder.img.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							alertView = new AlertView("选择照片", null, "取消", null, new String[]{"拍照", "从相册选择图片"},
									mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
								@Override
								public void onItemClick(Object o, int position) {
									// Index 0 is "拍照" (camera) and 1 is "从相册选择图片" (gallery), in
									// the order of the array passed to AlertView.
									switch (position) {
										case 0:
											FunctionConfig functionConfig = new FunctionConfig.Builder()
													.setEnableCamera(true)
													.setEnableRotate(true)
													.setEnablePreview(true)
													.setSelected(mlist)
													.build();
											// The camera result is appended to the current photos
											// in mOnHanlderResultCallback.
											GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
											break;
										case 1:
											functionConfig = new FunctionConfig.Builder()
													.setEnableCamera(true)
													.setEnableRotate(true)
													.setEnablePreview(true)
													.setMutiSelectMaxSize(4)
													.setSelected(mlist)
													.build();
											GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
											break;
									}
								}
							});
							alertView.show();
						}
					});
				}
			}
			return convertView;
		}

		private class ViewHolder {
			public SimpleDraweeView img;
		}
	}

	/**
	 * Turns each PhotoInfo into its path: camera results are appended to mImageList, gallery
	 * results replace it.
	 */
	private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
		@Override
		public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
			if (REQUEST_CODE_CAMERA == reqeustCode) {
				if (resultList != null) {
					ArrayList<String> list = new ArrayList<>();
					for (int i = 0; i < resultList.size(); i++) {
						list.add(resultList.get(i).getPhotoPath());
					}
					mImageList.addAll(list);
					picAdapter.setData(mImageList);
					picAdapter.notifyDataSetChanged();
				}
			} else if (REQUEST_CODE_GALLERY == reqeustCode) {
				if (resultList != null) {
					ArrayList<String> list = new ArrayList<>();
					for (int i = 0; i < resultList.size(); i++) {
						list.add(resultList.get(i).getPhotoPath());
					}
					// This gives mImageList a new list object, so setData must point the adapter
					// at it, or the grid would keep showing the old list.
					mImageList = list;
					picAdapter.setData(mImageList);
					picAdapter.notifyDataSetChanged();
				}
			}
		}

		@Override
		public void onHanlderFailure(int requestCode, String errorMsg) {
			Toast.makeText(BoughtOrderCommentActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The preview screen's list replaces the photos in place with clear and addAll, so the
		// adapter's reference stays valid without setData.
		if (resultCode == PhotoGuideView.PHOTOIMAGELISTCODE) {
			mImageList.clear();
			mImageList.addAll(data.getStringArrayListExtra(PhotoGuideView.IMAGEURLLIST));
			picAdapter.notifyDataSetChanged();
		}
	}
}
