/*
 * Holds one decoded comment-list response as nested read-only beans: the top object carries code
 * and data, data holds params, and params holds topicCommentList. None of the classes has setters
 * or value-taking constructors. Until something fills them, object and boxed fields stay null and
 * int fields stay 0, so a caller has to walk data, params and the list with null checks.
 */
package com.dalmelor.silknets.jlkf.circle.beans;

import java.util.List;

/**
 * A page of a topic's comments; a reply carries the comment it answers in parentComment.
 */
public class CircleCommentBeen {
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
            private List<TopicCommentListBean> topicCommentList;

            public List<TopicCommentListBean> getTopicCommentList() {
                return topicCommentList;
            }

            public static class TopicCommentListBean {
                private int tcId;
                private int ctId;
                private String tcContent;
                /**
                 * tcDate is a boxed Long, so an absent date is null and unboxing it to long throws
                 * a NullPointerException. The int counters beside it read 0 instead.
                 */
                private Long tcDate;
                private int likeNum;
                private int likeState;
                private String commentUser;
                private CommentBean comment;
                private ParentCommentBean parentComment;

                public int getTcId() {
                    return tcId;
                }

                public int getCtId() {
                    return ctId;
                }

                public String getTcContent() {
                    return tcContent;
                }

                public Long getTcDate() {
                    return tcDate;
                }

                public int getLikeNum() {
                    return likeNum;
                }

                public int getLikeState() {
                    return likeState;
                }

                public String getCommentUser() {
                    return commentUser;
                }

                public CommentBean getComment() {
                    return comment;
                }

                public ParentCommentBean getParentComment() {
                    return parentComment;
                }

                /**
                 * Author data shared by a comment and by the comment it answers. All three values
                 * are Strings that stay null when absent.
                 */
                public static class CommentBean {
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

                /**
                 * Holds only the answered comment's text and author, with no id, date or likes, so
                 * a reply cannot be matched to its parent row by id.
                 */
                public static class ParentCommentBean {
                    private String tcContent;
                    private CommentBean comment;

                    public String getTcContent() {
                        return tcContent;
                    }

                    public CommentBean getComment() {
                        return comment;
                    }
                }
            }
        }
    }
}
