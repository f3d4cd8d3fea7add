/*
 * Holder for the response that lists the user's uploaded videos. The code and message sit at the
 * top, and the video list sits under data.params.video. Each getter returns the stored reference,
 * so a level missing from the response reaches the caller as null.
 */
package com.dalmelor.silknets.jlkf.mine.beens;

import java.util.List;

/**
 * My uploaded videos (video/getLiveBroadByMyUpload).
 */
public class MineVideosBeen {
    private int code;
    private String message;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private ParamsEntity params;

        public ParamsEntity getParams() {
            return params;
        }

        public static class ParamsEntity {
            private List<VideoEntity> video;

            public List<VideoEntity> getVideo() {
                return video;
            }

            public static class VideoEntity {
                /**
                 * These fields are public, so name, picture and videoUrl are read directly, while
                 * id and clickNum can also be read through getters.
                 */
                public int id;
                public String name;
                public String picture;
                public String videoUrl;
                public int clickNum;

                public int getId() {
                    return id;
                }

                public int getClickNum() {
                    return clickNum;
                }
            }
        }
    }
}
