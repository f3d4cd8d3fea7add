package com.dalmelor.silknets.travel.interfaces;

/**
 * Ids are Strings for refuse and agree, but the payment price id is an int.
 */
public interface TripRewardGuideCallBack {

    /**
     * 攻略不满意 退款
     *
     * @param id
     */
    void refuse(String id);

    /**
     * 攻略满意 确认收货
     *
     * @param id
     */
    void agree(String id);

    /**
     * 去付款
     * @param priceId
     */
    void toPay(int priceId);

}
