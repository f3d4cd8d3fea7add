package com.dalmelor.silknets.jlkf.mine.beens;

import com.google.gson.Gson;

/**
 * Alipay recharge order (reco/rechargeorder): the Ping++ charge in data.
 */
public class PinPPAliBean {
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
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }

        /**
         * The charge as JSON, the form Pingpp.createPayment takes.
         */
        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }
}
