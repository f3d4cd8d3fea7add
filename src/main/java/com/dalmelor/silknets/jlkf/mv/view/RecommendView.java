/*
 * Extends the shared base view with one callback taking whole RecommendListBean items, whereas
 * HotMvView receives only their nested VideoBean entries.
 */
package com.dalmelor.silknets.jlkf.mv.view;

import com.dalmelor.silknets.jlkf.base.YuBaseView;
import com.dalmelor.silknets.jlkf.other.bean.RecommendListBean;

import java.util.List;

/**
 * 推荐
 */
public interface RecommendView extends YuBaseView {

    void addRecommedMvs(List<RecommendListBean> recommendListBeans);
}
