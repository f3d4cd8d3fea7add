package com.dalmelor.silknets.travel.bean;

import java.io.Serializable;

/**
 * A guide who responded to an inquiry, as listed in the inquiry's responders.
 */
public class InquiryPriceGuider implements Serializable {
    /**
     * The only field; no other data of the guide is kept.
     */
    private String iconUrl;//	头像 url

    public String getIconUrl() {
        return iconUrl;
    }
}
