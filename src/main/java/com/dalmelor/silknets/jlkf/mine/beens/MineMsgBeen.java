/*
 * Answer holding one page of the user's messages. data.params.messageDetails lists
 * MessageDetailsBean entries, each with type and state codes, the record it points at, a link, a
 * time, a picture, text fields and fromWeUser with the sender's nickname and avatar. The type and
 * state are plain ints and the record id is a string. This class keeps them as sent and lays down
 * no meaning for their values.
 */
package com.dalmelor.silknets.jlkf.mine.beens;

import java.util.List;

/**
 * My messages (trip/mesd/messageDetails/user): one page of the user's message details.
 */
public class MineMsgBeen {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ParamsBean params;

        public ParamsBean getParams() {
            return params;
        }

        public static class ParamsBean {
            private List<MessageDetailsBean> messageDetails;

            public List<MessageDetailsBean> getMessageDetails() {
                return messageDetails;
            }

            public static class MessageDetailsBean {
                private int mdId;
                private int mdType;
                private int mdState;
                /**
                 * This is a string, while CashStatusActivity reads its "id" extra as an int, so a
                 * record id handed on to that screen has to be converted to an int first.
                 */
                private String recordId;
                private String weId;
                private String mdUrl;
                /**
                 * The time stays a string as sent; no parsing happens in this class.
                 */
                private String mdTime;
                private String mdPicture;
                private String mdSurvey;
                private String mdContent;
                private String mdDescr;
                /**
                 * Null when the answer has no sender, so its nickname and avatar need a check
                 * before use.
                 */
                private FromWeUserBean fromWeUser;

                public int getMdId() {
                    return mdId;
                }

                public int getMdType() {
                    return mdType;
                }

                public int getMdState() {
                    return mdState;
                }

                public String getRecordId() {
                    return recordId;
                }

                public String getWeId() {
                    return weId;
                }

                public String getMdUrl() {
                    return mdUrl;
                }

                public String getMdTime() {
                    return mdTime;
                }

                public String getMdPicture() {
                    return mdPicture;
                }

                public String getMdSurvey() {
                    return mdSurvey;
                }

                public String getMdContent() {
                    return mdContent;
                }

                public String getMdDescr() {
                    return mdDescr;
                }

                public FromWeUserBean getFromWeUser() {
                    return fromWeUser;
                }

                public static class FromWeUserBean {
                    private String nickname;
                    private String avatar;

                    public String getNickname() {
                        return nickname;
                    }

                    public String getAvatar() {
                        return avatar;
                    }
                }
            }
        }
    }
}
