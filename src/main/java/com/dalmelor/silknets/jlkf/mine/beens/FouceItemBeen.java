/*
 * Answer listing follow relations. data.userViews holds one UserViewsBean per user, with the
 * user's id, nickname, avatar and signature.
 */
package com.dalmelor.silknets.jlkf.mine.beens;

import java.util.List;

/**
 * Follows (weConcern/list.do): the users I follow or who follow me.
 */
public class FouceItemBeen {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the answer has no list, so callers check it before iterating.
         */
        private List<UserViewsBean> userViews;

        public List<UserViewsBean> getUserViews() {
            return userViews;
        }

        public static class UserViewsBean {
            private String uid;
            private int wcId;
            /**
             * Kept as a string, not a boolean, so callers compare it against the server's own
             * values.
             */
            private String isConcern;
            private String nickname;
            private String avatar;
            private String selfhoodSign;

            public String getUid() {
                return uid;
            }

            public int getWcId() {
                return wcId;
            }

            public String getIsConcern() {
                return isConcern;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getSelfhoodSign() {
                return selfhoodSign;
            }
        }
    }
}
