/*
 * Mirrors a user-page response as nested getter beans leading from data to params. params holds
 * the user, five int state fields and the hisRecords list. Each record is one flat bean with
 * fields for both record kinds, and its String diferenceType tells which kind it is. Every field
 * is read-only, with ints defaulting to 0 and objects to null.
 */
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

    public static class DataBean {
        private ParamsBean params;

        public ParamsBean getParams() {
            return params;
        }

        public static class ParamsBean {
            private UserBean user;
            /**
             * The state fields are ints that default to 0 when unset, so an absent state reads the
             * same as a 0 sent in the response.
             */
            private int conernState;
            private int isBlack;
            private int beIsBlack;
            private int concernHim;
            private int heConcern;
            private List<HisRecordsBean> hisRecords;

            public UserBean getUser() {
                return user;
            }

            public int getConernState() {
                return conernState;
            }

            public int getIsBlack() {
                return isBlack;
            }

            public int getBeIsBlack() {
                return beIsBlack;
            }

            public int getConcernHim() {
                return concernHim;
            }

            public int getHeConcern() {
                return heConcern;
            }

            public List<HisRecordsBean> getHisRecords() {
                return hisRecords;
            }

            public static class UserBean {
                private String nickname;
                private String avatar;
                /**
                 * sex is a String, not a number, so it must be compared as text.
                 */
                private String sex;
                private String selfhoodSign;

                public String getNickname() {
                    return nickname;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getSex() {
                    return sex;
                }

                public String getSelfhoodSign() {
                    return selfhoodSign;
                }
            }

            public static class HisRecordsBean {
                /**
                 * diferenceType is a String, so test it with "1".equals(type), which also handles
                 * null, rather than parsing it as a number.
                 */
                private String diferenceType;
                /**
                 * homePageDate is a primitive long, so an absent date reads as 0 rather than null.
                 */
                private long homePageDate;
                private int wbId;
                private String wbContent;
                private String wbPicture;
                /**
                 * commentNum and likeNum are ints that default to 0, and wbPicture is a single
                 * String, not a list.
                 */
                private int commentNum;
                private int likeNum;
                private int cId;
                private String cTitle;
                private String cPhoto;
                private String cDescription;
                private int cPeople;
                /**
                 * CheckCricleActivity reads its validate extra with getStringExtra and shows
                 * private only for "1". An int put into that extra unchanged reads back as null
                 * there, and the circle shows as public.
                 */
                private int isValidate;

                public String getDiferenceType() {
                    return diferenceType;
                }

                public long getHomePageDate() {
                    return homePageDate;
                }

                public int getWbId() {
                    return wbId;
                }

                public String getWbContent() {
                    return wbContent;
                }

                public String getWbPicture() {
                    return wbPicture;
                }

                public int getCommentNum() {
                    return commentNum;
                }

                public int getLikeNum() {
                    return likeNum;
                }

                public int getCId() {
                    return cId;
                }

                public String getCTitle() {
                    return cTitle;
                }

                public String getCPhoto() {
                    return cPhoto;
                }

                public String getCDescription() {
                    return cDescription;
                }

                public int getCPeople() {
                    return cPeople;
                }

                public int getIsValidate() {
                    return isValidate;
                }
            }
        }
    }
}
