/*
 * Holder for one page of coin records. The code sits at the top, and data.params carries two
 * lists: myCoins with single records and vCoinsMonth with per-month totals. Every amount and time
 * is kept as a string, so any sum or comparison needs parsing by the caller. A level absent from
 * the response stays null.
 */
package com.dalmelor.silknets.jlkf.mine.beens;

import java.util.List;

/**
 * Coin records (coinsdetail) by page, with the income and spending of each month.
 */
public class WeMoneyDetialBeen {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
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
            private List<MyCoinsBean> myCoins;
            /**
             * The getter for this field is spelled getVCoinsMonth, with a capital V, while the
             * field itself starts with a lowercase v.
             */
            private List<VCoinsMonthBean> vCoinsMonth;

            public List<MyCoinsBean> getMyCoins() {
                return myCoins;
            }

            public List<VCoinsMonthBean> getVCoinsMonth() {
                return vCoinsMonth;
            }

            /**
             * One record: its time, a numeric type, and separate income and spending amounts, each
             * kept as a string.
             */
            public static class MyCoinsBean {
                private String cdTime;
                private int cdType;
                private String cdIncomme;
                private String cdPay;

                public String getCdTime() {
                    return cdTime;
                }

                public int getCdType() {
                    return cdType;
                }

                public String getCdIncomme() {
                    return cdIncomme;
                }

                public String getCdPay() {
                    return cdPay;
                }
            }

            /**
             * One month's totals: mon names the month, and income and pays hold that month's
             * income and spending, all as strings.
             */
            public static class VCoinsMonthBean {
                private String mon;
                private String income;
                private String pays;

                public String getMon() {
                    return mon;
                }

                public String getIncome() {
                    return income;
                }

                public String getPays() {
                    return pays;
                }
            }
        }
    }
}
