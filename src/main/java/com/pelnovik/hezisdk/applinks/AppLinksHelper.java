/*
 * Turns app-link URLs into HzSDKAppLinksBean results for a registered listener. A URL comes from
 * an activity intent's data or, on the first launch without one, from a background match request
 * that posts device details to the server and gets back a scheme and token. handleUrl decodes and
 * parses the URL, hands the bean to the main-thread handler, then reports and, for direct opens,
 * binds the share. init must run first, because it sets the context that handleIntent and the
 * worker threads read.
 */
package com.pelnovik.hezisdk.applinks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.pelnovik.hezisdk.HzSDK;
import com.pelnovik.hezisdk.bean.HzSDKAppLinksBean;
import com.pelnovik.hezisdk.device.DeviceInfo;
import com.pelnovik.hezisdk.httpClient.HzSDKHttpRequest;
import com.pelnovik.hezisdk.listener.HzSDKAppLinksListener;
import com.pelnovik.hezisdk.tracking.PageTracker;
import com.pelnovik.hezisdk.utils.ApiConfig;
import com.pelnovik.hezisdk.utils.Logger;
import com.pelnovik.hezisdk.utils.PrefsUtils;
import com.pelnovik.hezisdk.utils.ViewUtils2;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLinksHelper {
	/**
	 * A null listener passed to init leaves this unchanged, so a later init without a listener
	 * keeps the earlier one.
	 */
	private HzSDKAppLinksListener listener;
	/**
	 * Application context set by init; null until init runs with a non-null context.
	 */
	private Context context;
	
	private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
		
		@Override
		public void onActivityStopped(Activity activity) {
			
			
		}
		
		@Override
		public void onActivityStarted(Activity activity) {
			
			
		}
		
		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			
			
		}
		
		@Override
		public void onActivityResumed(Activity activity) {
			
			
		}
		
		@Override
		public void onActivityPaused(Activity activity) {
			
			
		}
		
		@Override
		public void onActivityDestroyed(Activity activity) {
			
			
		}
		
		// Only creation is handled: each new activity's launch intent goes through handleIntent,
		// so a link that opens any activity is picked up.
		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			if(activity.getIntent() != null){
				handleIntent(activity.getIntent());
			}
		}
	};
	
	/**
	 * Bound to the main looper so the listener is always called on the UI thread, even though
	 * beans are built on worker threads; the listener is read at delivery time.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// what 1 is the only message posted, always carrying an HzSDKAppLinksBean.
				HzSDKAppLinksBean bean  = (HzSDKAppLinksBean) msg.obj;
				if(listener != null){
					listener.getHzSDKAppLinksInfo(bean);
				}
				break;
				
			default:
				break;
			}
		};
	};
	
	public void init(Context context, HzSDKAppLinksListener listener) {
		if (context != null) {
			this.context = context.getApplicationContext();
			if (listener != null) {
				this.listener = listener;
			}
			// Passing null forces the no-data branch, which runs the deferred-link match once per
			// install.
			handleIntent(null);
			if (context instanceof Application
					&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				try {
					Application application = (Application) context;
					// Unregistering first keeps repeated init calls from adding the same callbacks
					// twice.
					application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
					application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
				} catch (ClassCastException e) {
					e.printStackTrace();
				} catch (NoClassDefFoundError error) {
					error.printStackTrace();
				} catch (NoSuchMethodError noSuchMethodError) {
					noSuchMethodError.printStackTrace();
				}

			}
		}
	}

	/**
	 * An intent without data also lands in the first-launch branch, but the stored flag stops it
	 * from matching again.
	 */
	public void handleIntent(Intent intent){
		if(intent != null && intent.getData() != null){
			Uri uri = intent.getData();
			handleUrl(context, uri.toString(),false,"","");
		}else{
			boolean isFirstLaunch = PrefsUtils.getBoolean(context, "isFirstLaunch", true);
			if(isFirstLaunch){
				// The flag is cleared before the request starts, so the match is tried at most
				// once even if the request fails.
				PrefsUtils.putBoolean(context, "isFirstLaunch", false);
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						//首次启动时向服务器匹配延迟深度链接
						HashMap<String, String> paramsMap = new HashMap<String, String>();

						// Device model, OS version, local IP and screen size are sent so the
						// server can match this install to an earlier link click.
						String hardware = Build.MODEL;
						String version = Build.VERSION.RELEASE;
						String inside_ip = ViewUtils2.getLocalIpAddress();
						String width = "" + DeviceInfo.getInstance().getScreenWidth(context);
						String height = "" + DeviceInfo.getInstance().getScreenHeight(context);
						paramsMap.put("hardware", hardware);
						paramsMap.put("inside_ip", inside_ip);
						paramsMap.put("width", width);
						paramsMap.put("height", height);
						paramsMap.put("version", version);
						paramsMap.put("key", HzSDK.getInstance().getAppkey(context));
						
						String uid = PrefsUtils.getString(context, "uid", "");
						String mobile = PrefsUtils.getString(context, "mobile", "");
						paramsMap.put("username", uid);
						paramsMap.put("mobile", mobile);

						HzSDKHttpRequest request = new HzSDKHttpRequest(context);
						String url = ApiConfig.BASE_URL + ApiConfig.SHARE_MATCH_INFO;
						url = url.replace("http://", "https://");
						String result = request.post(url,request.buildParams(paramsMap, true));
						Logger.log("share matchinfo result ==>", result);
						if(!TextUtils.isEmpty(result)){
							try {
								JSONObject json = new JSONObject(result);
								// A missing error field defaults to -1 and counts as failure; only
								// 0 is accepted.
								int code = json.optInt("error", -1);
								if(code == 0){
									JSONObject contentJson = json.getJSONObject("content");
									if(contentJson != null){
										String token = contentJson.optString("token");
										String shareUid = contentJson.optString("share_user");
										String scheme = contentJson.optString("scheme");
										String from = contentJson.optString("from", "");
										String invitation = contentJson.optString("invitation", "");
										// Reported as soon as the server answers with content,
										// whether or not a token or scheme came back.
										PageTracker.getInstance(context).reportShareEvent("url_download_open_app",scheme,token);
										if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(scheme)){
											scheme += "&token="+token+"&uid="+shareUid;
											handleUrl(context, scheme, true,from,invitation);
										}else if(!TextUtils.isEmpty(token)){
											HzSDKAppLinksBean bean = new HzSDKAppLinksBean();
											bean.setUid(shareUid);
											bean.setToken(token);
											bean.setInvitation(invitation);
											handler.obtainMessage(1,bean).sendToTarget();
										}
									}
									
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				}).start();
				
					
				
			}
		}
	}
	
	/**
	 * Does nothing unless token, uid and scheme are all non-empty; the server's reply is only
	 * logged.
	 */
	public void bindUser(final Context context,final String token,final String uid,final String scheme,final String from){
		if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(uid)){
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					HashMap<String, String> paramsMap = new HashMap<String, String>();
					paramsMap.put("share_user", uid);
					paramsMap.put("token", token);
					paramsMap.put("scheme", scheme);
					paramsMap.put("key", HzSDK.getInstance().getAppkey(context));
					String userName = PrefsUtils.getString(context, "uid", "");
					String mobile = PrefsUtils.getString(context, "mobile", "");
					paramsMap.put("username", userName);
					paramsMap.put("mobile", mobile);
					paramsMap.put("from", from);
					HzSDKHttpRequest request = new HzSDKHttpRequest(context);
					String url = ApiConfig.BASE_URL + ApiConfig.SET_DEEP_LINK_USER;
					String result = request.post(url,request.buildParams(paramsMap, true));
					Logger.log("setDeepLinkUser result", result);
				}
			}).start();
		}
		
	}

	/**
	 * Nothing happens unless the URL has a token query parameter; from and invitation passed in
	 * win over the URL's own values.
	 */
	private void handleUrl(Context context, String url,boolean isFirstOpen,String from,String invitation){
		if(!TextUtils.isEmpty(url)){
			try {
				// Decoded once; if decoding fails, the raw string is parsed as it is.
				url = URLDecoder.decode(url, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			Logger.log("url scheme== >", url);
			try {
				Intent intent = Intent.parseUri(url, 0);
				Uri uri = intent.getData();
				String uid  = uri.getQueryParameter("uid");
				String custome = uri.getQueryParameter("custome");
				String token = uri.getQueryParameter("token");
				if(TextUtils.isEmpty(invitation)){
					invitation = uri.getQueryParameter("invitation");
				}
				if(TextUtils.isEmpty(from)){
					from = uri.getQueryParameter("from");
				}
				if(!TextUtils.isEmpty(token)){
					HzSDKAppLinksBean bean = new HzSDKAppLinksBean();
					bean.setUid(uid);
					bean.setToken(token);
					bean.setInvitation(invitation);
					// custome must be a JSON object; if it fails to parse, the bean is still sent
					// without the custom map.
					if(!TextUtils.isEmpty(custome)){
						try {
							JSONObject custom = new JSONObject(custome);
							Iterator<String> it = custom.keys();
							HashMap<String, String> map = new HashMap<>();
							while (it.hasNext()) {
								String key = it.next();
								map.put(key, custom.getString(key));
							}
							bean.setCustome(map);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					
					// The listener is notified before the share is bound or reported.
					handler.obtainMessage(1,bean).sendToTarget();
					
					String tempUrl = url;
					if(url.contains("&token")){
						int index = url.lastIndexOf("&token");
						tempUrl = url.substring(0, index);
					}
					
					// Deferred matches skip binding; only links opened directly bind the user.
					if(!isFirstOpen){
						bindUser(context,bean.getToken(),bean.getUid(),tempUrl,from);
					}
					PageTracker.getInstance(context).reportShareEvent("url_open_app",tempUrl,token);
				}
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
			
		}
	}
	
	
}
