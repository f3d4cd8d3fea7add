/*
 * Holds the data for one topic entry: its text, counts, ids and owner details as Strings plus a
 * view reference. It is filled either by the fifteen-argument constructor or by the empty
 * constructor and setters, and every accessor stores or returns the value unchanged, with no
 * checks, so any field may be null.
 */
package com.dalmelor.silknets.jlkf.circle.beans;

import android.widget.ImageView;

public class TitleInfo {
	
	private String title;//话题名称
	/**
	 * Stores a reference to an Android view, not image data.
	 */
	private ImageView imageView;
	private String type;//话题类型
	private String update_time;//更新时间
	/**
	 * Counts such as praise and ctComment are Strings, so no numeric parsing happens here.
	 */
	private String praise;//点赞
	private String ctComment;//评论
	private String ctContent;//话题内容
	private String url;//地址
	private String ctId;//圈子话题Id
	private String cirId;//所属圈子Id
	private String avatar;
	private String userId;//用户ID
	/**
	 * cTitle and cir_name are separate fields set independently; nothing keeps their values in
	 * step.
	 */
	private String cTitle;//圈子名称
	private String cir_name; //圈子名称
	/**
	 * Free-form String; the class defines no fixed set of values for it.
	 */
	private String joinState;
	
	public String getJoinState() {
		return joinState;
	}
	
	public void setJoinState(String joinState) {
		this.joinState = joinState;
	}
	
	public String getCir_name() {
		return cir_name;
	}
	
	public void setCir_name(String cir_name) {
		this.cir_name = cir_name;
	}
	
	public String getcTitle() {
		return cTitle;
	}
	
	public void setcTitle(String cTitle) {
		this.cTitle = cTitle;
	}
	
	public String getAvatar() {
		return avatar;
	}
	
	public String getUserId() {
		return userId;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	
	public String getUrl() {
		return url;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	/**
	 * Leaves all fields null until setters run.
	 */
	public TitleInfo() {
		
	}
	
	/**
	 * Fourteen of the fifteen parameters are String and are assigned by position, so passing two
	 * in the wrong order compiles but stores each in the other's field.
	 */
	public TitleInfo(String title, ImageView imageView, String type, String update_time, String praise, String ctComment, String ctContent, String url, String ctId, String cirId, String avatar, String userId, String cTitle, String cir_name, String joinState) {
		this.title = title;
		this.imageView = imageView;
		this.type = type;
		this.update_time = update_time;
		this.praise = praise;
		this.ctComment = ctComment;
		this.ctContent = ctContent;
		this.url = url;
		this.ctId = ctId;
		this.cirId = cirId;
		this.avatar = avatar;
		this.userId = userId;
		this.cTitle = cTitle;
		this.cir_name = cir_name;
		this.joinState = joinState;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public ImageView getImageView() {
		return imageView;
	}
	
	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}
	
	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public String getUpdate_time() {
		return update_time;
	}
	
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
	
	public String getPraise() {
		return praise;
	}
	
	public void setPraise(String praise) {
		this.praise = praise;
	}
	
	public String getCtComment() {
		return ctComment;
	}
	
	public void setCtComment(String ctComment) {
		this.ctComment = ctComment;
	}
	
	public String getCtContent() {
		return ctContent;
	}
	
	public void setCtContent(String ctContent) {
		this.ctContent = ctContent;
	}
	
	public String getCtId() {
		return ctId;
	}
	
	public void setCtId(String ctId) {
		this.ctId = ctId;
	}
	
	public String getCirId() {
		return cirId;
	}
	
	public void setCirId(String cirId) {
		this.cirId = cirId;
	}
}
