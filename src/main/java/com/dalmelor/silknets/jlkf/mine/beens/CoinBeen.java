package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * Coin (accumulate) records of the user by page.
 */
public class CoinBeen {
    /**
     * Only the answer code is read from this answer.
     */
    private int code;

    public int getCode() {
        return code;
    }

    public static class DataBean {
        public static class ParamsBean {
            public static class MyAccumulateBean {
            }
        }
    }
}
