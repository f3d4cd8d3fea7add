package com.dalmelor.silknets.jlkf.mv.view;

import com.dalmelor.silknets.jlkf.other.bean.MvDetailBean;

/**
 * MV视频详情View层
 */
public interface MvView {
    /**
     * 显示加载中
     */
    void showProgress();

    /**
     * 隐藏加载中
     */
    void hideProgress();

    /**
     * 显示加载失败消息
     */
    void showLoadFailMsg(String msg);

    /**
     * 显示加载数据
     */
    void showMvDetails(MvDetailBean data);

}
