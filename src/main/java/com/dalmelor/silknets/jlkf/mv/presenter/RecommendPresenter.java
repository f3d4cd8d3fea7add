/*
 * Declares a load of the recommended MV list that takes no paging arguments.
 */
package com.dalmelor.silknets.jlkf.mv.presenter;

public interface RecommendPresenter {
        public void loadMvs();
}
