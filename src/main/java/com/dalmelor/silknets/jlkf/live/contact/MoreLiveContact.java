/*
 * Pairs a presenter that requests one page of live items by uid and page number with a view that
 * receives the resulting bean or an error message.
 */
package com.dalmelor.silknets.jlkf.live.contact;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.live.bean.MoreLiveBeen;

public interface MoreLiveContact {
    interface MoreLivePresenter extends BasePresenter {
        void getMoreLive(String uid,String pageNo);
    }

    interface MoreLiveView extends BaseView<MoreLivePresenter> {
        void reqMoreLive(MoreLiveBeen moreLiveBeen);

        void onError(String s);
    }
}
