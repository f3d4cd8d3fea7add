/*
 * Carries a response with an int code, a message, a page total kept as text and a nested DataBean.
 * DataBean holds four int fields, a long time and a string user id. Plain getters and setters read
 * and write each field without checks, and both classes override toString to print every field.
 */
package com.dalmelor.silknets.jlkf.live.bean;

public class MineWalletBeen {

    /**
     * This stays null until setData runs, so getData can return null.
     */
    private DataBean data;
    private int code;
    private String msg;
    /**
     * The page total is held as a String, so a caller needing a number must parse it and handle
     * null or non-numeric text.
     */
    private String totalPage;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * data is printed through DataBean.toString, so the two outputs nest. A null msg or totalPage
     * prints as 'null' inside the quotes, which looks the same as the text null.
     */
    @Override
    public String toString() {
        return "MineWalletBeen{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                ", totalPage='" + totalPage + '\'' +
                '}';
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * A new DataBean reads 0 for every number field and null for userId until its setters run.
     */
    public static class DataBean {
        private int weMoney;
        private int weAccumulate;
        private int wnState;
        /**
         * This is the only long field, so it keeps values beyond the int range that the other
         * numbers would overflow.
         */
        private long wnTime;
        private String userId;
        private int wnId;

        /**
         * wnId prints first even though it is declared last; the other fields follow in
         * declaration order.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "wnId=" + wnId +
                    ", weMoney=" + weMoney +
                    ", weAccumulate=" + weAccumulate +
                    ", wnState=" + wnState +
                    ", wnTime=" + wnTime +
                    ", userId='" + userId + '\'' +
                    '}';
        }

        public int getWnId() {
            return wnId;
        }

        public void setWnId(int wnId) {
            this.wnId = wnId;
        }

        public int getWeMoney() {
            return weMoney;
        }

        public void setWeMoney(int weMoney) {
            this.weMoney = weMoney;
        }

        public int getWeAccumulate() {
            return weAccumulate;
        }

        public void setWeAccumulate(int weAccumulate) {
            this.weAccumulate = weAccumulate;
        }

        public int getWnState() {
            return wnState;
        }

        public void setWnState(int wnState) {
            this.wnState = wnState;
        }

        public long getWnTime() {
            return wnTime;
        }

        public void setWnTime(long wnTime) {
            this.wnTime = wnTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
