/*
 * Declares a paged load of recommended MVs, with page number and size given as strings.
 */
package com.dalmelor.silknets.jlkf.mv.presenter;

public interface NewRecommendPresenter {
        public void loadRecommendMvs(String pageNo,String pageSize);
}
