/*
 * Callback the code dialog invokes only after the server answers with code 200.
 */
package com.dalmelor.silknets.common.dialog;

public interface AuthorCodeCallBack {

	void onSuccess();

}
