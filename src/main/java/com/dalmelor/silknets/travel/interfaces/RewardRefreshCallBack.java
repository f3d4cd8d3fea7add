/*
 * Single-method callback that receives a price id string through toRewardDetail.
 */
package com.dalmelor.silknets.travel.interfaces;

/**
 * 退款成功后调用此方法,总的页面是否刷新
 */
public interface RewardRefreshCallBack {
    void toRewardDetail(String priceId_);
}
