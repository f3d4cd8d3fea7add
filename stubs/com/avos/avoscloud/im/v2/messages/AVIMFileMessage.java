/*
 * Part of the LeanCloud chat stand-in: what the real SDK's AVIMFileMessage gives its image and
 * audio messages, a file with a URL and the app's own attributes. The in-process service uploads
 * nothing: the file's URL is its file:// URI.
 */
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

abstract class AVIMFileMessage extends AVIMTypedMessage {
    private String fileUrl;
    private Map<String, Object> attrs;

    AVIMFileMessage(int messageType) {
        super(messageType);
    }

    AVIMFileMessage(int messageType, String localPath) throws FileNotFoundException {
        super(messageType);
        File file = new File(localPath);
        if (!file.isFile()) throw new FileNotFoundException(localPath);
        fileUrl = file.toURI().toString();
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }

    @Override
    protected void writeContent(JSONObject json) throws JSONException {
        JSONObject file = new JSONObject();
        // Only the URL goes into _lcfile in this stub; the real SDK's file message also carries
        // the uploaded file's object id and metadata.
        file.put("url", fileUrl);
        json.put("_lcfile", file);
        if (attrs != null) json.put("_lcattrs", new JSONObject(attrs));
    }

    @Override
    protected void readContent(JSONObject json) throws JSONException {
        JSONObject file = json.optJSONObject("_lcfile");
        fileUrl = file == null || file.isNull("url") ? null : file.getString("url");
        JSONObject attrsJson = json.optJSONObject("_lcattrs");
        if (attrsJson == null) {
            attrs = null;
        } else {
            attrs = new HashMap<>();
            Iterator<String> keys = attrsJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = attrsJson.get(key);
                attrs.put(key, value == JSONObject.NULL ? null : value);
            }
        }
    }
}
