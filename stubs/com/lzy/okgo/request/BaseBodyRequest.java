/*
 * Stand-in for com.lzy.okgo.request.BaseBodyRequest (OkGo 2.x), which no registry here serves.
 * As in OkGo, the body is the JSON given to upJson when there is one; otherwise a form of the
 * parameters, or a multipart form when files are added or isMultipart(true) is set. Only the
 * members the app calls.
 */
package com.lzy.okgo.request;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BaseBodyRequest<R extends BaseBodyRequest> extends BaseRequest<R> {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    protected final LinkedHashMap<String, List<File>> fileParams = new LinkedHashMap<>();
    protected boolean isMultipart = false;
    protected String content;
    protected MediaType mediaType;

    protected BaseBodyRequest(String url, String method) {
        super(url, method);
    }

    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    public R params(String key, File file) {
        if (key != null && file != null) {
            List<File> files = new ArrayList<>();
            files.add(file);
            // A second file under the same key replaces the first here, while OkGo 2.x's
            // params(key, file) adds it to that key's list, so each key sends at most one file.
            fileParams.put(key, files);
        }
        return (R) this;
    }

    public R upJson(String json) {
        this.content = json;
        this.mediaType = MEDIA_TYPE_JSON;
        return (R) this;
    }

    @Override
    protected RequestBody generateRequestBody() {
        if (content != null && mediaType != null) {
            return RequestBody.create(mediaType, content);
        }
        if (fileParams.isEmpty() && !isMultipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> param : urlParams.entrySet()) {
                for (String value : param.getValue()) {
                    form.add(param.getKey(), value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> param : urlParams.entrySet()) {
            for (String value : param.getValue()) {
                multipart.addFormDataPart(param.getKey(), value);
            }
        }
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        for (Map.Entry<String, List<File>> param : fileParams.entrySet()) {
            for (File file : param.getValue()) {
                String type = fileNameMap.getContentTypeFor(file.getName());
                MediaType fileType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(param.getKey(), file.getName(), RequestBody.create(fileType, file));
            }
        }
        return multipart.build();
    }
}
