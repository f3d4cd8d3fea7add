/*
 * Callback that receives a result map on success or request data on failure.
 */
package com.dalmelor.silknets.common.interfaces;

import java.util.Map;

public interface WhenAsyncTaskFinished {
    void onSucced(Map<String, Object> resData);

    void onFailed(String reqData);
}
