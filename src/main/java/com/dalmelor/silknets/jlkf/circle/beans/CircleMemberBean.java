/*
 * Mirrors a circle member response as nested getter beans that lead from data through params to
 * the vCircleMember list. Each member carries an id, a nickname, an avatar and two int codes.
 */
package com.dalmelor.silknets.jlkf.circle.beans;

import java.util.List;

/**
 * A page of a circle's members (data.params.vCircleMember).
 */
public class CircleMemberBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ParamsBean params;

        public ParamsBean getParams() {
            return params;
        }

        public static class ParamsBean {
            private List<VCircleMemberBean> vCircleMember;

            public List<VCircleMemberBean> getVCircleMember() {
                return vCircleMember;
            }

            /**
             * cmRole 1 is an administrator; autonymState 3 is a verified user.
             */
            public static class VCircleMemberBean {
                private String userId;
                private String nickName;
                private String avatar;
                /**
                 * Both codes are plain ints that default to 0 when unset, which is neither the
                 * administrator role 1 nor the verified state 3.
                 */
                private int cmRole;
                private int autonymState;

                public String getUserId() {
                    return userId;
                }

                public String getNickName() {
                    return nickName;
                }

                /**
                 * nickName is the only field with a setter, so it is the one member value a caller
                 * can change after the bean is filled.
                 */
                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getAvatar() {
                    return avatar;
                }

                public int getCmRole() {
                    return cmRole;
                }

                public int getAutonymState() {
                    return autonymState;
                }
            }
        }
    }
}
