package com.dalmelor.silknets.jlkf.travel.beans;

import java.util.List;

/**
 * Ads of one position: each with its picture (adCode) and name.
 */
public class AdvPicBean {
    /**
     * No setter exists. data is set by reflection and stays null when absent, so check it before
     * iterating.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String adName;
        private String adCode;

        public String getAdName() {
            return adName;
        }

        public String getAdCode() {
            return adCode;
        }
    }
}
