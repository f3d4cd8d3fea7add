/*
 * Stand-in for LeanCloud's com.avos.avoscloud.AVException (LeanCloud Android SDK): an error with
 * the service's code.
 */
package com.avos.avoscloud;

public class AVException extends Exception {
    /**
     * No getCode here, unlike the SDK's AVException, which exposes this code.
     */
    private final int code;

    public AVException(int code, String message) {
        super(message);
        this.code = code;
    }
}
