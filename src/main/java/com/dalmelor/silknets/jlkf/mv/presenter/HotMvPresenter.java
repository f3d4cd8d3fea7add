package com.dalmelor.silknets.jlkf.mv.presenter;

/**
 * Loads one page of hot videos and hands it to the view.
 */
public interface HotMvPresenter {
    void loadHotMvs(String categoryId, String weight, String pageNo, String pageSize);
}
