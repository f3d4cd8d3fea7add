/*
 * Carries the data for one shown item: a set of String fields plus a view reference, filled either
 * by the thirteen-argument constructor or by the no-argument constructor and setters. Accessors
 * store and return values unchanged, with no validation or defaults, so any field may be null.
 */
package com.dalmelor.silknets.jlkf.circle.beans;

import android.widget.ImageView;

public class ShowCricle {
	private String cType;
	private String people;
	/**
	 * Holds a reference to an Android view rather than image data.
	 */
	private ImageView imageView;
	private String cricletitle;
	/**
	 * Number-like values such as this one and atten_num are kept as String, so parsing is left to
	 * callers.
	 */
	private String change_num;
	private String atten_num;
	private String url;
	private String cId;
	private String cDescription;
	/**
	 * Held as a String rather than a boolean, so its meaning rests entirely on whatever text is
	 * stored.
	 */
	private String isValidate;
	private String cState;
	private String cUpdate;
	private String cCreate;
	
	public String getcType() {
		return cType;
	}
	
	public void setcType(String cType) {
		this.cType = cType;
	}
	
	public String getPeople() {
		return people;
	}
	
	public void setPeople(String people) {
		this.people = people;
	}
	
	public ImageView getImageView() {
		return imageView;
	}
	
	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}
	
	public String getCricletitle() {
		return cricletitle;
	}
	
	public void setCricletitle(String cricletitle) {
		this.cricletitle = cricletitle;
	}
	
	public String getChange_num() {
		return change_num;
	}
	
	public void setChange_num(String change_num) {
		this.change_num = change_num;
	}
	
	public String getAtten_num() {
		return atten_num;
	}
	
	public void setAtten_num(String atten_num) {
		this.atten_num = atten_num;
	}
	
	public String getUrl() {
		return url;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	
	/**
	 * Leaves every field null.
	 */
	public ShowCricle() {
	}
	
	
	/**
	 * Takes its arguments in a different order from the field declarations, with people and cType
	 * last. Twelve of the parameters are String, so a swapped pair compiles without error and
	 * silently lands in the wrong field.
	 */
	public ShowCricle(ImageView imageView, String cricletitle, String change_num, String atten_num, String url, String cId, String cDescription, String isValidate, String cState, String cUpdate, String cCreate, String people, String cType) {
		this.imageView = imageView;
		this.cricletitle = cricletitle;
		this.change_num = change_num;
		this.atten_num = atten_num;
		this.url = url;
		this.cId = cId;
		this.cDescription = cDescription;
		this.isValidate = isValidate;
		this.cState = cState;
		this.cUpdate = cUpdate;
		this.cCreate = cCreate;
		this.people = people;
		this.cType = cType;
	}
	
	public String getcId() {
		return cId;
	}
	
	public void setcId(String cId) {
		this.cId = cId;
	}
	
	public String getcDescription() {
		return cDescription;
	}
	
	public void setcDescription(String cDescription) {
		this.cDescription = cDescription;
	}
	
	public String getIsValidate() {
		return isValidate;
	}
	
	public void setIsValidate(String isValidate) {
		this.isValidate = isValidate;
	}
	
	public String getcState() {
		return cState;
	}
	
	public void setcState(String cState) {
		this.cState = cState;
	}
	
	public String getcUpdate() {
		return cUpdate;
	}
	
	public void setcUpdate(String cUpdate) {
		this.cUpdate = cUpdate;
	}
	
	public String getcCreate() {
		return cCreate;
	}
	
	public void setcCreate(String cCreate) {
		this.cCreate = cCreate;
	}
}
