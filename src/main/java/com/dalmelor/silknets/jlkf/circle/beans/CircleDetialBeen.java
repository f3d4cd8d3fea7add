/*
 * Mirrors a topic detail response as getter-only beans. data splits into content, whose dataLists
 * holds the body pieces, and circleTopic, which carries ctTitle, ctTime, ctComment, praise and
 * likeState, with the author in weUser. Every value is read-only, and object fields stay null
 * until something fills them.
 */
package com.dalmelor.silknets.jlkf.circle.beans;

import java.util.List;

/**
 * A topic's detail page: the topic with its author and its body (text and pictures in order).
 */
public class CircleDetialBeen {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ContentBean content;
        private CircleTopicBean circleTopic;

        public ContentBean getContent() {
            return content;
        }

        public CircleTopicBean getCircleTopic() {
            return circleTopic;
        }

        public static class ContentBean {
            /**
             * The list order is the body order, so texts and pictures are shown interleaved
             * exactly as listed.
             */
            private List<DataListsBean> dataLists;

            public List<DataListsBean> getDataLists() {
                return dataLists;
            }

            /**
             * One piece of the body: a picture (image) or a text (title).
             */
            public static class DataListsBean {
                private String image;
                private String title;

                public String getImage() {
                    return image;
                }

                public String getTitle() {
                    return title;
                }
            }
        }

        public static class CircleTopicBean {
            /**
             * Every field here is a String, including praise and ctComment, so these must be
             * parsed before any arithmetic and may be null.
             */
            private String ctTitle;
            private String ctTime;
            private String ctComment;
            private String praise;
            private String likeState;
            private WeUserBean weUser;

            public String getCtTitle() {
                return ctTitle;
            }

            public String getCtTime() {
                return ctTime;
            }

            public String getCtComment() {
                return ctComment;
            }

            public String getPraise() {
                return praise;
            }

            public String getLikeState() {
                return likeState;
            }

            public WeUserBean getWeUser() {
                return weUser;
            }

            /**
             * Has the same three author strings as CircleCommentBeen's CommentBean but is a
             * separate type, so one cannot be passed where the other is expected.
             */
            public static class WeUserBean {
                private String uid;
                private String nickname;
                private String avatar;

                public String getUid() {
                    return uid;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getAvatar() {
                    return avatar;
                }
            }

            public static class TopicCommentListBean {
            }
        }
    }
}
