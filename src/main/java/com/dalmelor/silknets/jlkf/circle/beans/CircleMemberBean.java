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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ParamsBean params;

        public ParamsBean getParams() {
            return params;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public static class ParamsBean {
            private List<VCircleMemberBean> vCircleMember;

            public List<VCircleMemberBean> getVCircleMember() {
                return vCircleMember;
            }

            public void setVCircleMember(List<VCircleMemberBean> vCircleMember) {
                this.vCircleMember = vCircleMember;
            }

            /**
             * cmRole 1 is an administrator; autonymState 3 is a verified user.
             */
            public static class VCircleMemberBean {
                private String userId;
                private String nickName;
                private String avatar;
                private int cmRole;
                private int autonymState;

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public int getCmRole() {
                    return cmRole;
                }

                public void setCmRole(int cmRole) {
                    this.cmRole = cmRole;
                }

                public int getAutonymState() {
                    return autonymState;
                }

                public void setAutonymState(int autonymState) {
                    this.autonymState = autonymState;
                }
            }
        }
    }
}
