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

    public void setCode(int code) {
        this.code = code;
    }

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
            private List<TopicCommentListBean> topicCommentList;

            public List<TopicCommentListBean> getTopicCommentList() {
                return topicCommentList;
            }

            public void setTopicCommentList(List<TopicCommentListBean> topicCommentList) {
                this.topicCommentList = topicCommentList;
            }

            public static class TopicCommentListBean {
                private int tcId;
                private int ctId;
                private String tcContent;
                private Long tcDate;
                private int likeNum;
                private int likeState;
                private String commentUser;
                private CommentBean comment;
                private ParentCommentBean parentComment;

                public int getTcId() {
                    return tcId;
                }

                public void setTcId(int tcId) {
                    this.tcId = tcId;
                }

                public int getCtId() {
                    return ctId;
                }

                public void setCtId(int ctId) {
                    this.ctId = ctId;
                }

                public String getTcContent() {
                    return tcContent;
                }

                public void setTcContent(String tcContent) {
                    this.tcContent = tcContent;
                }

                public Long getTcDate() {
                    return tcDate;
                }

                public void setTcDate(Long tcDate) {
                    this.tcDate = tcDate;
                }

                public int getLikeNum() {
                    return likeNum;
                }

                public void setLikeNum(int likeNum) {
                    this.likeNum = likeNum;
                }

                public int getLikeState() {
                    return likeState;
                }

                public void setLikeState(int likeState) {
                    this.likeState = likeState;
                }

                public String getCommentUser() {
                    return commentUser;
                }

                public void setCommentUser(String commentUser) {
                    this.commentUser = commentUser;
                }

                public CommentBean getComment() {
                    return comment;
                }

                public void setComment(CommentBean comment) {
                    this.comment = comment;
                }

                public ParentCommentBean getParentComment() {
                    return parentComment;
                }

                public void setParentComment(ParentCommentBean parentComment) {
                    this.parentComment = parentComment;
                }

                public static class CommentBean {
                    private String uid;
                    private String nickname;
                    private String avatar;

                    public String getUid() {
                        return uid;
                    }

                    public void setUid(String uid) {
                        this.uid = uid;
                    }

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
                }

                public static class ParentCommentBean {
                    private String tcContent;
                    private CommentBean comment;

                    public String getTcContent() {
                        return tcContent;
                    }

                    public void setTcContent(String tcContent) {
                        this.tcContent = tcContent;
                    }

                    public CommentBean getComment() {
                        return comment;
                    }

                    public void setComment(CommentBean comment) {
                        this.comment = comment;
                    }
                }
            }
        }
    }
}
