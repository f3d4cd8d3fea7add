/*
 * Stand-in for LeanCloud's com.avos.avoscloud.SaveCallback: the result of a background save.
 */
package com.avos.avoscloud;

public abstract class SaveCallback {
    public abstract void done(AVException e);
}
