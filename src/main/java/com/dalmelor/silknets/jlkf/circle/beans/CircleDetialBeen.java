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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ContentBean content;
        private CircleTopicBean circleTopic;

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public CircleTopicBean getCircleTopic() {
            return circleTopic;
        }

        public void setCircleTopic(CircleTopicBean circleTopic) {
            this.circleTopic = circleTopic;
        }

        public static class ContentBean {
            private List<DataListsBean> dataLists;

            public List<DataListsBean> getDataLists() {
                return dataLists;
            }

            public void setDataLists(List<DataListsBean> dataLists) {
                this.dataLists = dataLists;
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

                public void setImage(String image) {
                    this.image = image;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }

        public static class CircleTopicBean {
            private String ctTitle;
            private String ctTime;
            private String ctComment;
            private String praise;
            private String likeState;
            private WeUserBean weUser;
            private List<TopicCommentListBean> topicCommentList;

            public String getCtTitle() {
                return ctTitle;
            }

            public void setCtTitle(String ctTitle) {
                this.ctTitle = ctTitle;
            }

            public String getCtTime() {
                return ctTime;
            }

            public void setCtTime(String ctTime) {
                this.ctTime = ctTime;
            }

            public String getCtComment() {
                return ctComment;
            }

            public void setCtComment(String ctComment) {
                this.ctComment = ctComment;
            }

            public String getPraise() {
                return praise;
            }

            public void setPraise(String praise) {
                this.praise = praise;
            }

            public String getLikeState() {
                return likeState;
            }

            public void setLikeState(String likeState) {
                this.likeState = likeState;
            }

            public WeUserBean getWeUser() {
                return weUser;
            }

            public void setWeUser(WeUserBean weUser) {
                this.weUser = weUser;
            }

            public List<TopicCommentListBean> getTopicCommentList() {
                return topicCommentList;
            }

            public void setTopicCommentList(List<TopicCommentListBean> topicCommentList) {
                this.topicCommentList = topicCommentList;
            }

            public static class WeUserBean {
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

            public static class TopicCommentListBean {
            }
        }
    }
}
