package com.dalmelor.silknets.jlkf.mine.beens;

import java.util.List;

/**
 * Coin (accumulate) records of the user by page.
 */
public class CoinBeen {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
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
            private List<MyAccumulateBean> myAccumulate;

            public List<MyAccumulateBean> getMyAccumulate() {
                return myAccumulate;
            }

            public static class MyAccumulateBean {
            }
        }
    }
}
