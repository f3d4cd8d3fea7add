/*
 * Declares a paged search by title, with page number and size as strings.
 */
package com.dalmelor.silknets.jlkf.mv.presenter;

/**
 * 搜索调取接口
 */
public interface SearchPresenter {
    public void loadMvList(String title,String pageNo,String pageSize);
}
