/*
 * Parses a server JSON reply into banner entries, each holding an action, image URL, size and
 * activity id.
 */
package com.pelnovik.hezisdk.bean;

import android.text.TextUtils;

import com.pelnovik.hezisdk.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerBean {
	public String action;
	public String image;
	public int height;
	public int width;
	public String activityId;
	
	/**
	 * Returns null, never an empty list, when the string is empty or malformed or its images array
	 * is missing or empty; missing fields in an entry become "" or 0.
	 */
	public static List<BannerBean> parseList(String jsonStr){
		if(!TextUtils.isEmpty(jsonStr)){
			try {
				JSONObject json = new JSONObject(jsonStr);
				JSONArray jsonArray = json.optJSONArray("images");
				String content = json.optString("content");
				if(!TextUtils.isEmpty(content)){
					// The content field is only logged.
					Logger.log("HdhzSDK_banner match rules==>", content);
				}
				if(jsonArray != null && jsonArray.length() > 0){
					List<BannerBean> list = new ArrayList<BannerBean>();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json2 = jsonArray.getJSONObject(i);
						BannerBean bannerBean = new BannerBean();
						bannerBean.action = json2.optString("action");
						bannerBean.image = json2.optString("image");
						bannerBean.height = json2.optInt("height");
						bannerBean.width = json2.optInt("width");
						bannerBean.activityId = json2.optString("activity_id");
						list.add(bannerBean);
					}
					return list;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
}
