/*
 * Extends the shared base view with one callback taking a list of HotMvBean, the type that
 * HotMvBean.arrayHotMvBeanFromData produces.
 */
package com.dalmelor.silknets.jlkf.mv.view;

import com.dalmelor.silknets.jlkf.base.YuBaseView;
import com.dalmelor.silknets.jlkf.other.bean.HotMvBean;

import java.util.List;

/**
 * 最新推荐
 */
public interface NewRecommendView extends YuBaseView {

    void loadRecommendMvs(List<HotMvBean> hotMvBeans);
}
