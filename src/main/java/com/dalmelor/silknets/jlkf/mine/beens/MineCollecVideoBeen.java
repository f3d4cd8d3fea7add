/*
 * Answer listing collected videos. data.params.video holds one VideoEntity per video, with its id,
 * name, cover picture, video URL and click count. Each level of the chain can be null when the
 * answer omits it.
 */
package com.dalmelor.silknets.jlkf.mine.beens;

import java.util.List;

/**
 * Collected videos (video/getLiveBroadByMyFocus).
 */
public class MineCollecVideoBeen {
    private int code;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private ParamsEntity params;

        public ParamsEntity getParams() {
            return params;
        }

        /**
         * The list is under params, not data, so callers read getData().getParams().getVideo().
         */
        public static class ParamsEntity {
            private List<VideoEntity> video;

            public List<VideoEntity> getVideo() {
                return video;
            }

            public static class VideoEntity {
                private int id;
                private String name;
                private String picture;
                /**
                 * A URL string as given by the answer; nothing here checks or builds it.
                 */
                private String videoUrl;
                private int clickNum;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getPicture() {
                    return picture;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public int getClickNum() {
                    return clickNum;
                }
            }
        }
    }
}
