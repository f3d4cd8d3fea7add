/*
 * Builds a share URL by appending an app scheme that carries a flag and custom parameters, and
 * reports the created link. Call build and configScheme before buildUrl.
 */
package com.pelnovik.hezisdk.bean;

import android.content.Context;
import android.text.TextUtils;

import com.pelnovik.hezisdk.tracking.PageTracker;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

public class HzSDKAppLinksBuilder {
	private String scheme;
	private HashMap<String, String> params;
	private Context context;
	
	public HzSDKAppLinksBuilder build(Context context){
		this.context = context;
		return this;
	}
	
	public HzSDKAppLinksBuilder configScheme(String scheme){
		this.scheme = scheme;
		return this;
	}
	
	public HzSDKAppLinksBuilder addCustomeParams(String key,String value){
		if(params == null){
			params = new HashMap<String, String>();
		}
		
		params.put(key, value);
		return this;
	}

	/**
	 * The URL comes back unchanged unless a scheme is set and the URL path contains
	 * "/activities/attend/".
	 */
	public String buildUrl(String url){
		if(!TextUtils.isEmpty(scheme)){
			String token = null;
			if(!TextUtils.isEmpty(url)){
				try {
					URL urlTemp = new URL(url);
					String path = urlTemp.getPath();
					if(!TextUtils.isEmpty(path) && path.contains("/activities/attend/")){
						// For example, path "/activities/attend/42" gives token "42".
						token = path.substring(path.lastIndexOf("/") + 1, path.length());
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				
			}
			if(!TextUtils.isEmpty(token)){
				StringBuffer stringBuffer = new StringBuffer();
				stringBuffer.append("?app=1");
			
				if(params != null && !params.isEmpty()){
					JSONObject custome = new JSONObject(params);
					String customeParams = custome.toString();
					stringBuffer.append("&custome="+customeParams);
				}
				if(stringBuffer.length() > 0){
					try {
						scheme += URLEncoder.encode(stringBuffer.toString(), "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
				PageTracker.getInstance(context).reportShareEvent("url_create",scheme,token);
				url += "&scheme=" + scheme;
			}
			
		}
		return url;
	}

}
