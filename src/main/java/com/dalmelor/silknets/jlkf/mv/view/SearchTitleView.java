/*
 * Standalone search-result contract covering three kinds of data, SearchBean, LiveHostBean and
 * LiveSignBean.LiveBroadBean, each with its own add callback and its own empty-result callback,
 * plus progress and failure hooks.
 */
package com.dalmelor.silknets.jlkf.mv.view;

import com.dalmelor.silknets.jlkf.other.bean.LiveHostBean;
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;
import com.dalmelor.silknets.jlkf.other.bean.SearchBean;

import java.util.List;

/**
 * 标题搜索结果视图
 */
public interface SearchTitleView {
    /**
     * 显示加载中
     */
    void showProgress();

    /**
     * 隐藏加载中
     */
    void hideProgress();

    /**
     * 显示列表数据
     */
    void addMvs(List<SearchBean> datas);

    /**
     * 无结果
     */
    void noResult();


    /**
     * 显示列表数据
     */
    void addLiveHosts(List<LiveHostBean> datas);

    /**
     * Takes the nested LiveBroadBean entries of LiveSignBean rather than LiveSignBean objects.
     */
    void addLives(List<LiveSignBean.LiveBroadBean> datas);

    /**
     * 显示加载失败消息
     */
    void showLoadFailMsg(String msg);


    /**
     * 无结果
     */
    void noResultMvs();


    /**
     * Empty-result counterpart of addLives, as noResultHosts is of addLiveHosts.
     */
    void noResultlives();

    void noResultHosts();
}
