/*
 * Public-field holder for one record's times, URL, status, name and title.
 */
package com.pelnovik.hezisdk.bean;

public class StatBean {
	public long startTime;
	public long endTime;
	public String url;
	public long timestamp;
	public int status;
	public String name;
	public String title;
}
