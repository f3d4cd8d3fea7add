/*
 * Declares the paired presenter and view contracts for a paged list of collected items: the
 * presenter fetches pages by type and reports results back through the view's callbacks.
 */
package com.dalmelor.silknets.newproject.personal.presenter;

public interface CollectPoiContact {
    interface CollectPoiPresenter<V> {
        void onAttact(V view);

        void dettach();

        void getDatas(int type);

        void loadMoreDatas();

        void selectedView(int pageIndex);
    }

    interface CollectPoiView<T> {
        void showLoading();

        void disLoading();

        void showError(String errorStr);

        void bindDatas(T datas);

        void bindMoreDatas(T datas);

        void errorDatas();

        void removeCollect(int itenmIndex);
    }
}
