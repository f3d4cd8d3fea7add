/*
 * Stand-in for com.lzy.okgo.request.PostRequest (OkGo 2.x), which no registry here serves: a
 * POST with the body BaseBodyRequest builds.
 */
package com.lzy.okgo.request;

import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseBodyRequest<PostRequest> {
    public PostRequest(String url) {
        super(url, "POST");
    }

    @Override
    protected Request generateRequest(RequestBody requestBody) {
        return requestBuilder(url).post(requestBody).build();
    }
}
