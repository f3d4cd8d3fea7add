/*
 * Stand-in for com.lzy.okgo.request.DeleteRequest (OkGo 2.x), which no registry here serves: a
 * DELETE with the body BaseBodyRequest builds.
 */
package com.lzy.okgo.request;

import okhttp3.Request;
import okhttp3.RequestBody;

public class DeleteRequest extends BaseBodyRequest<DeleteRequest> {
    public DeleteRequest(String url) {
        super(url, "DELETE");
    }

    @Override
    protected Request generateRequest(RequestBody requestBody) {
        return requestBuilder(url).delete(requestBody).build();
    }
}
