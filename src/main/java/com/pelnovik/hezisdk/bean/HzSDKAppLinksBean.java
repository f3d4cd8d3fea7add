package com.pelnovik.hezisdk.bean;

import java.util.HashMap;

/**
 * A deep link: the sharing user, the activity token, the invitation and the custom parameters.
 */
public class HzSDKAppLinksBean {
	/**
	 * Every field starts null and is filled only through its setter.
	 */
	private String uid;
	private String token;
	private String invitation;
	/**
	 * Custom link parameters as name-value pairs; null when none were set.
	 */
	private HashMap<String, String> custome;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getInvitation() {
		return invitation;
	}

	public void setInvitation(String invitation) {
		this.invitation = invitation;
	}

	public HashMap<String, String> getCustome() {
		return custome;
	}

	public void setCustome(HashMap<String, String> custome) {
		this.custome = custome;
	}
}
