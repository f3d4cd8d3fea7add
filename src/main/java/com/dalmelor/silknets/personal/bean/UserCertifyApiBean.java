/*
 * Request body for the real-name certification call. UserCertifyApi.userCertify fills secretData
 * with encrypted JSON of the user's details and invatorNo with the invite code.
 */
package com.dalmelor.silknets.personal.bean;

import java.io.Serializable;

public class UserCertifyApiBean implements Serializable {
    /**
     * Neither field has a default, so both are null until their setters run.
     */
    private String secretData;
    private String invatorNo;

    public String getSecretData() {
        return secretData;
    }

    public void setSecretData(String secretData) {
        this.secretData = secretData;
    }

    public String getInvatorNo() {
        return invatorNo;
    }

    public void setInvatorNo(String invatorNo) {
        this.invatorNo = invatorNo;
    }

    @Override
    public String toString() {
        return "UserCertifyApiBean{" +
                "secretData='" + secretData + '\'' +
                ", invatorNo='" + invatorNo + '\'' +
                '}';
    }
}
