/*
 * Decodes a record that nests a user object and, when present, a parent record of nearly the same
 * shape. Gson fills weUser with MvContentBean.WeUserBean and parent with ParentBean, whose own
 * weUser uses the separate ParentBean.WeUserBean declared inside it. Each of the four classes has
 * the same four static factories, reading one bean or a list from the whole text or from the value
 * under a key of an outer JSON object, and fields load by exact name match.
 */
package com.dalmelor.silknets.jlkf.other.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MvContentBean {

    public int id;
    public int videoId;
    public String content;
    public int type;
    /**
     * userId, roomId, isDeleted, replyNum and hostId are Object, so Gson picks their type from the
     * JSON: Double for numbers, String for text, a map for objects, null when missing.
     */
    public Object userId;
    public Object roomId;
    public Object isDeleted;
    public int praiseNum;
    public int isPrize;
    /**
     * Resolves to MvContentBean.WeUserBean; null when the key is absent or holds JSON null.
     */
    public WeUserBean weUser;
    /**
     * Null when the JSON lacks parent; otherwise a ParentBean, which declares no parent field of
     * its own, so nesting stops after one level.
     */
    public ParentBean parent;
    public int parentId;
    public Object replyNum;
    public Object hostId;

    public static MvContentBean objectFromData(String str) {

        return new Gson().fromJson(str, MvContentBean.class);
    }

    /**
     * A missing key or text that is not an object raises JSONException, which is printed and
     * turned into null, so callers must check the result.
     */
    public static MvContentBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), MvContentBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The TypeToken subclass preserves ArrayList<MvContentBean> at runtime; with a plain
     * List.class Gson would build map elements instead of beans.
     */
    public static List<MvContentBean> arrayMvContentBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<MvContentBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Returns an empty list on JSONException, unlike objectFromData(str, key), which returns null.
     */
    public static List<MvContentBean> arrayMvContentBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<MvContentBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Static nested type for the object under weUser; its fields mirror ParentBean.WeUserBean, but
     * the two are distinct classes, so a field added to one is not seen by the other.
     */
    public static class WeUserBean {

        public String uid;
        public String nickname;
        public String avatar;
        public String sex;
        public int autonymState;
        /**
         * The Object-typed fields here take Gson's default mapping: Double for numbers, String for
         * text, null when missing.
         */
        public Object email;
        public String mobile;
        public int isDeleted;
        public String username;
        public Object emailcode;
        public Object passcode;
        public Object mobilecode;
        public String password;
        /**
         * moneyId is int here, unlike the Object field in LivePersonsBean, so a JSON string that
         * is not a number makes Gson throw.
         */
        public int moneyId;
        public Object weixinUnionid;
        public Object weixinId;
        public Object source;
        public Object userIp;
        public Object parentWeixinUnionid;
        public Object regKey;
        public Object status;
        public Object money;
        public Object createAt;
        public Object updateAt;
        public Object platform;
        public String selfhoodSign;

        public static WeUserBean objectFromData(String str) {

            return new Gson().fromJson(str, WeUserBean.class);
        }

        public static WeUserBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), WeUserBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<WeUserBean> arrayWeUserBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<WeUserBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<WeUserBean> arrayWeUserBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<WeUserBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }


    }

    /**
     * Static nested type for the record under parent; replyNum and isDeleted are int here but
     * Object in MvContentBean, so the same keys load as numbers here and as Gson's default types
     * there.
     */
    public static class ParentBean {

        public int id;
        public int videoId;
        public String content;
        public int type;
        public Object userId;
        public Object roomId;
        public int isDeleted;
        public int praiseNum;
        public int replyNum;
        public Object isPrize;
        public int parentId;
        /**
         * Inside ParentBean this name resolves to ParentBean.WeUserBean, the nearer declaration,
         * not MvContentBean.WeUserBean, so the two weUser fields have different types.
         */
        public WeUserBean weUser;
        public Object hostId;

        public static ParentBean objectFromData(String str) {

            return new Gson().fromJson(str, ParentBean.class);
        }

        /**
         * A JSONException, from text that is not an object or from a missing key, is printed and
         * null returned.
         */
        public static ParentBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), ParentBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<ParentBean> arrayParentBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<ParentBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<ParentBean> arrayParentBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<ParentBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }

        /**
         * Copy of the user shape nested in ParentBean; Gson uses it to fill ParentBean.weUser.
         */
        public static class WeUserBean {

            public String uid;
            public String nickname;
            public String avatar;
            public String sex;
            public int autonymState;
            public Object email;
            public String mobile;
            public int isDeleted;
            public String username;
            public Object emailcode;
            public Object passcode;
            public Object mobilecode;
            public String password;
            public int moneyId;
            public Object weixinUnionid;
            public Object weixinId;
            public Object source;
            public Object userIp;
            public Object parentWeixinUnionid;
            public Object regKey;
            public Object status;
            public Object money;
            public Object createAt;
            public Object updateAt;
            public Object platform;
            public String selfhoodSign;

            public static WeUserBean objectFromData(String str) {

                return new Gson().fromJson(str, WeUserBean.class);
            }

            public static WeUserBean objectFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), WeUserBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            public static List<WeUserBean> arrayWeUserBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<WeUserBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Falls back to an empty list on JSONException; Gson errors in the text under key are
             * not caught.
             */
            public static List<WeUserBean> arrayWeUserBeanFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<WeUserBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList<>();
            }


        }
    }
}
