/*
 * Read-only model nested as data, then params, then the livevideo list. Each entry holds a live
 * video's id, name, content, avatar and two playback addresses, exposed through getters with no
 * setters.
 */
package com.dalmelor.silknets.jlkf.travel.beans;

import java.util.List;

/**
 * Hot live videos of the travel page (data.params.livevideo).
 */
public class LiveHotBean {
    /**
     * Any level that is never set stays null, so callers walk data, params and livevideo checking
     * each one.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private ParamsEntity params;

        public ParamsEntity getParams() {
            return params;
        }

        public static class ParamsEntity {
            private List<LivevideoEntity> livevideo;

            public List<LivevideoEntity> getLivevideo() {
                return livevideo;
            }

            /**
             * All six fields are strings with getters only; an absent one reads as null.
             */
            public static class LivevideoEntity {
                private String id;
                private String liveName;
                private String content;
                private String avatar;
                private String shotPlayUrl;
                private String rmtpUrl;

                public String getId() {
                    return id;
                }

                public String getLiveName() {
                    return liveName;
                }

                public String getContent() {
                    return content;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getShotPlayUrl() {
                    return shotPlayUrl;
                }

                public String getRmtpUrl() {
                    return rmtpUrl;
                }
            }
        }
    }
}
