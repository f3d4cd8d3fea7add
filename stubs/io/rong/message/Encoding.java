/*
 * Part of the RongCloud stand-in: the JSON the real SDK's message classes encode to, with the
 * sender's user info under "user".
 */
package io.rong.message;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

final class Encoding {
    private Encoding() {
    }

    static byte[] encode(MessageContent content, String... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                if (keysAndValues[i + 1] != null) json.put(keysAndValues[i], keysAndValues[i + 1]);
            }
            UserInfo user = content.getUserInfo();
            if (user != null) {
                JSONObject userJson = new JSONObject();
                userJson.put("id", user.getUserId());
                userJson.put("name", user.getName());
                if (user.getPortraitUri() != null) userJson.put("portrait", user.getPortraitUri().toString());
                json.put("user", userJson);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(Charset.forName("UTF-8"));
    }
}
