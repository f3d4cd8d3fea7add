/*
 * Model nested as data, then params, then the liveBroad list. The list entries declare no fields,
 * so only the number of entries carries information.
 */
package com.dalmelor.silknets.jlkf.travel.beans;

import java.util.List;

/**
 * Recommended live broadcasts of the travel page (data.params.liveBroad).
 */
public class LiveRecBean {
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
            private List<LiveBroadEntity> liveBroad;

            public List<LiveBroadEntity> getLiveBroad() {
                return liveBroad;
            }

            public static class LiveBroadEntity {
            }
        }
    }
}
