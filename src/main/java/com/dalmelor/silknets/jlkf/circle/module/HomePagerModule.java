/*
 * Declares the join request; its outcome comes back through the listener.
 */
package com.dalmelor.silknets.jlkf.circle.module;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

public interface HomePagerModule {
	void joinToCircle(String api,String wcId, String userId, DataCallBackListener mListener);
}
