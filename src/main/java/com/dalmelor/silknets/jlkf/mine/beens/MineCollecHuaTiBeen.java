/*
 * Answer listing collected topics, nested four levels deep. data.params.collectTopics holds one
 * CollectTopicsBean per collection, each with the collection date and a circleTopic, whose weUser
 * names the topic's author. Any level may be null when the answer leaves it out, so callers walk
 * the chain with checks.
 */
package com.dalmelor.silknets.jlkf.mine.beens;

import java.util.List;

/**
 * Collected topics (coltop/collectTopic).
 */
public class MineCollecHuaTiBeen {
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

        /**
         * The list sits under params rather than directly under data, which is one more level
         * callers must step through.
         */
        public static class ParamsBean {
            private List<CollectTopicsBean> collectTopics;

            public List<CollectTopicsBean> getCollectTopics() {
                return collectTopics;
            }

            public static class CollectTopicsBean {
                private int tId;
                /**
                 * The collection date is a string as sent; no parsing happens here.
                 */
                private String ctDate;
                private CircleTopicBean circleTopic;

                public int getTId() {
                    return tId;
                }

                public String getCtDate() {
                    return ctDate;
                }

                public CircleTopicBean getCircleTopic() {
                    return circleTopic;
                }

                public static class CircleTopicBean {
                    private int ctId;
                    private String ctTitle;
                    private String ctPhoto;
                    private int ctComment;
                    /**
                     * Only the author's avatar and username are read from here.
                     */
                    private WeUserBean weUser;

                    public int getCtId() {
                        return ctId;
                    }

                    public String getCtTitle() {
                        return ctTitle;
                    }

                    public String getCtPhoto() {
                        return ctPhoto;
                    }

                    public int getCtComment() {
                        return ctComment;
                    }

                    public WeUserBean getWeUser() {
                        return weUser;
                    }

                    public static class WeUserBean {
                        private String avatar;
                        private String username;

                        public String getAvatar() {
                            return avatar;
                        }

                        public String getUsername() {
                            return username;
                        }
                    }
                }
            }
        }
    }
}
