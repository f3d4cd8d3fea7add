/*
 * Presenter and view contracts for a searchable POI list. Loads take a type, search text and city,
 * and changeViewBindDatas hands the view a page index together with the data.
 */
package com.dalmelor.silknets.newproject.poi.contact;

public interface PoiMapContact {
    interface PoiMapPresenter {
        void onAttact(PoiMapView view);

        void dettach();

        void getDatas(int sType, String searchStr, String searchCity);

        void loadMoreDatas(int sType, String searchStr, String searchCity);

        void selectedView(int pageIndex);
    }

    interface PoiMapView<T> {
        void showLoading();

        void disLoading();

        void showError(String errorStr);

        void bindDatas(T datas);

        void bindMoreDatas(T datas);

        void errorDatas();

        void changeViewBindDatas(int pageIndex, T data);
    }
}
