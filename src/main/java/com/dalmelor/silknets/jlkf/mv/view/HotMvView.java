/*
 * Extends the shared base view with one callback that takes only the nested VideoBean entries of
 * RecommendListBean, not whole RecommendListBean items.
 */
package com.dalmelor.silknets.jlkf.mv.view;

import com.dalmelor.silknets.jlkf.base.YuBaseView;
import com.dalmelor.silknets.jlkf.other.bean.RecommendListBean;

import java.util.List;

/**
 * 热播MV
 */
public interface HotMvView extends YuBaseView {

    void loadHotMvs(List<RecommendListBean.VideoBean> hotMvBeans);
}
