/*
 * Stand-in for com.lzy.okgo.request.GetRequest (OkGo 2.x), which no registry here serves: a GET
 * with its parameters in the query.
 */
package com.lzy.okgo.request;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url, "GET");
    }

    @Override
    protected RequestBody generateRequestBody() {
        return null;
    }

    @Override
    protected Request generateRequest(RequestBody requestBody) {
        return requestBuilder(urlWithParams()).get().build();
    }
}
