/*
 * Holds the data for one entry, a type code plus text fields and a view reference, filled either
 * by the full constructor or by the no-argument constructor and setters. Every getter returns the
 * stored value as is and every setter replaces it with no check, so null is accepted everywhere.
 */
package com.dalmelor.silknets.jlkf.circle.beans;

import android.widget.ImageView;

public class PerPageInfo {
	/**
	 * 类型
	 */
	private int type;
	private String title_type;
	/**
	 * Holds a reference to an Android view, not image data, so the object shares that view with
	 * whoever passed it in.
	 */
	private ImageView imageView;
	private String title_attem;
	private String num_attem;
	private String title_send;
	/**
	 * Counts such as this one are kept as String, so any arithmetic or parsing is left to callers.
	 */
	private String recom_num;
	private String comment_num;
	private String atten_date;
	
	public PerPageInfo(int type, String title_type, ImageView imageView, String title_attem, String num_attem,
	                   String title_send, String recom_num, String comment_num, String atten_date) {
		this.type = type;
		this.title_type = title_type;
		this.imageView = imageView;
		this.title_attem = title_attem;
		this.num_attem = num_attem;
		this.title_send = title_send;
		this.recom_num = recom_num;
		this.comment_num = comment_num;
		this.atten_date = atten_date;
	}
	
	public int getType() {
		return type;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public String getTitle_type() {
		return title_type;
	}
	
	public void setTitle_type(String title_type) {
		this.title_type = title_type;
	}
	
	public ImageView getImageView() {
		return imageView;
	}
	
	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}
	
	public String getTitle_attem() {
		return title_attem;
	}
	
	public void setTitle_attem(String title_attem) {
		this.title_attem = title_attem;
	}
	
	public String getNum_attem() {
		return num_attem;
	}
	
	public void setNum_attem(String num_attem) {
		this.num_attem = num_attem;
	}
	
	public String getTitle_send() {
		return title_send;
	}
	
	public void setTitle_send(String title_send) {
		this.title_send = title_send;
	}
	
	public String getRecom_num() {
		return recom_num;
	}
	
	public void setRecom_num(String recom_num) {
		this.recom_num = recom_num;
	}
	
	public String getComment_num() {
		return comment_num;
	}
	
	public void setComment_num(String comment_num) {
		this.comment_num = comment_num;
	}
	
	public String getAtten_date() {
		return atten_date;
	}
	
	public void setAtten_date(String atten_date) {
		this.atten_date = atten_date;
	}
	
	/**
	 * Leaves every String and the view null and type 0 until the setters are called.
	 */
	public PerPageInfo() {
		
	}
	
	/**
	 * Members declared here are implicitly public, static and final, with the values 1 and 2.
	 */
	public interface NewsTypes {
		
		int NEWS_TYPE_SEND = 1;
		int NEWS_TYPE_ATTEN = 2;
	}
}
