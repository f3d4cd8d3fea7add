package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * One cell of the recharge grid: the price in yuan, the coins it buys and whether it is picked.
 */
public class RechargeItemBeen {
    /**
     * Marks the picked cell; the grid redraws from this flag.
     */
    private boolean enAble;
    /**
     * The prices are text, as shown on the cell; parse them before doing any arithmetic.
     */
    private String rmbMoney;
    private String weMoney;

    public boolean isEnAble() {
        return enAble;
    }

    public void setEnAble(boolean enAble) {
        this.enAble = enAble;
    }

    public String getRmbMoney() {
        return rmbMoney;
    }

    public void setRmbMoney(String rmbMoney) {
        this.rmbMoney = rmbMoney;
    }

    public String getWeMoney() {
        return weMoney;
    }

    public void setWeMoney(String weMoney) {
        this.weMoney = weMoney;
    }
}
