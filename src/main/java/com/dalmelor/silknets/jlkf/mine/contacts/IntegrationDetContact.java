/*
 * Presenter and view contracts for a detail list, where the view receives a generic list or a
 * failure text.
 */
package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;

import java.util.List;

public interface IntegrationDetContact {
    public interface IntegrationDetPresenter extends BasePresenter{
        /**
         * Takes no arguments, so any user or page context has to come from the implementation.
         */
        void getIntegrationDetData();
    }
    public interface IntegrationDetView extends BaseView<IntegrationDetPresenter>{
        <T>void showIntegrationDet(List<T> beans);
        void getIntegrationFailuer(String errorMsg);
    }
}
