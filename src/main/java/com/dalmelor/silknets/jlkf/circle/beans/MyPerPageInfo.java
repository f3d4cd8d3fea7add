package com.dalmelor.silknets.jlkf.circle.beans;

import java.util.List;

/**
 * A user's page: the user, the follow and blacklist states, and the user's records (diferenceType 1 a broadcast, 2 a followed circle).
 */
public class MyPerPageInfo {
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
            private UserBean user;
            private int conernState;
            private int isBlack;
            private int beIsBlack;
            private int concernHim;
            private int heConcern;
            private List<HisRecordsBean> hisRecords;

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public int getConernState() {
                return conernState;
            }

            public void setConernState(int conernState) {
                this.conernState = conernState;
            }

            public int getIsBlack() {
                return isBlack;
            }

            public void setIsBlack(int isBlack) {
                this.isBlack = isBlack;
            }

            public int getBeIsBlack() {
                return beIsBlack;
            }

            public void setBeIsBlack(int beIsBlack) {
                this.beIsBlack = beIsBlack;
            }

            public int getConcernHim() {
                return concernHim;
            }

            public void setConcernHim(int concernHim) {
                this.concernHim = concernHim;
            }

            public int getHeConcern() {
                return heConcern;
            }

            public void setHeConcern(int heConcern) {
                this.heConcern = heConcern;
            }

            public List<HisRecordsBean> getHisRecords() {
                return hisRecords;
            }

            public void setHisRecords(List<HisRecordsBean> hisRecords) {
                this.hisRecords = hisRecords;
            }

            public static class UserBean {
                private String nickname;
                private String avatar;
                private String sex;
                private String selfhoodSign;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getSex() {
                    return sex;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public String getSelfhoodSign() {
                    return selfhoodSign;
                }

                public void setSelfhoodSign(String selfhoodSign) {
                    this.selfhoodSign = selfhoodSign;
                }
            }

            public static class HisRecordsBean {
                private String diferenceType;
                private long homePageDate;
                private int wbId;
                private String wbContent;
                private String wbPicture;
                private int commentNum;
                private int likeNum;
                private int cId;
                private String cTitle;
                private String cPhoto;
                private String cDescription;
                private int cPeople;
                private int isValidate;

                public String getDiferenceType() {
                    return diferenceType;
                }

                public void setDiferenceType(String diferenceType) {
                    this.diferenceType = diferenceType;
                }

                public long getHomePageDate() {
                    return homePageDate;
                }

                public void setHomePageDate(long homePageDate) {
                    this.homePageDate = homePageDate;
                }

                public int getWbId() {
                    return wbId;
                }

                public void setWbId(int wbId) {
                    this.wbId = wbId;
                }

                public String getWbContent() {
                    return wbContent;
                }

                public void setWbContent(String wbContent) {
                    this.wbContent = wbContent;
                }

                public String getWbPicture() {
                    return wbPicture;
                }

                public void setWbPicture(String wbPicture) {
                    this.wbPicture = wbPicture;
                }

                public int getCommentNum() {
                    return commentNum;
                }

                public void setCommentNum(int commentNum) {
                    this.commentNum = commentNum;
                }

                public int getLikeNum() {
                    return likeNum;
                }

                public void setLikeNum(int likeNum) {
                    this.likeNum = likeNum;
                }

                public int getCId() {
                    return cId;
                }

                public void setCId(int cId) {
                    this.cId = cId;
                }

                public String getCTitle() {
                    return cTitle;
                }

                public void setCTitle(String cTitle) {
                    this.cTitle = cTitle;
                }

                public String getCPhoto() {
                    return cPhoto;
                }

                public void setCPhoto(String cPhoto) {
                    this.cPhoto = cPhoto;
                }

                public String getCDescription() {
                    return cDescription;
                }

                public void setCDescription(String cDescription) {
                    this.cDescription = cDescription;
                }

                public int getCPeople() {
                    return cPeople;
                }

                public void setCPeople(int cPeople) {
                    this.cPeople = cPeople;
                }

                public int getIsValidate() {
                    return isValidate;
                }

                public void setIsValidate(int isValidate) {
                    this.isValidate = isValidate;
                }
            }
        }
    }
}
