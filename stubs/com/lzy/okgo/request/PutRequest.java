/*
 * Stand-in for com.lzy.okgo.request.PutRequest (OkGo 2.x), which no registry here serves: a
 * PUT with the body BaseBodyRequest builds.
 */
package com.lzy.okgo.request;

import okhttp3.Request;
import okhttp3.RequestBody;

public class PutRequest extends BaseBodyRequest<PutRequest> {
    public PutRequest(String url) {
        super(url, "PUT");
    }

    @Override
    protected Request generateRequest(RequestBody requestBody) {
        return requestBuilder(url).put(requestBody).build();
    }
}
