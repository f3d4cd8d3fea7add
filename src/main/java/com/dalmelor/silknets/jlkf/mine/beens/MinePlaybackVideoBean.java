/*
 * Read-only nested holder for the live playback list response. The response code sits at the top,
 * and the list of recorded lives sits at data.params.livevideo. A caller reaches it through
 * getData().getParams().getLivevideo(). Any level that was never set stays null, so each step
 * needs a null check.
 */
package com.dalmelor.silknets.jlkf.mine.beens;

import java.util.List;

/**
 * My live playbacks: the recorded live videos of the user.
 */
public class MinePlaybackVideoBean {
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

        public static class ParamsEntity {
            private List<LivevideoEntity> livevideo;

            public List<LivevideoEntity> getLivevideo() {
                return livevideo;
            }

            public static class LivevideoEntity {
                private int id;
                private String liveName;
                private String shotPlayUrl;
                private int isPublic;
                private String rmtpUrl;

                public int getId() {
                    return id;
                }

                public String getLiveName() {
                    return liveName;
                }

                public String getShotPlayUrl() {
                    return shotPlayUrl;
                }

                public int getIsPublic() {
                    return isPublic;
                }

                /**
                 * isPublic is the only field with a setter, so it is the only value a caller can
                 * change on an item after the object is filled; id, names and URLs stay read-only.
                 */
                public void setIsPublic(int isPublic) {
                    this.isPublic = isPublic;
                }

                public String getRmtpUrl() {
                    return rmtpUrl;
                }
            }
        }
    }
}
