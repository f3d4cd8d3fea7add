/*
 * Answer for one cash withdrawal, read by CashStatusActivity. Code 200 with a non-null data means
 * the amount, bank and state can be shown.
 */
package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * A cash withdrawal (wdc/withdrawcash/detail): amount, bank and state.
 */
public class CashDataBeen {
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
        private String cashNum;
        private String bankName;
        private String bankCard;
        /**
         * CashStatusActivity shows 1 as arrived, 2 as rejected and every other value as pending.
         */
        private int state;

        public String getCashNum() {
            return cashNum;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCard() {
            return bankCard;
        }

        public int getState() {
            return state;
        }
    }
}
