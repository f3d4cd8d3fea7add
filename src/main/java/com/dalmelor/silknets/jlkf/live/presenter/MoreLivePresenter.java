/*
 * Contract for requesting one page of live broadcasts for a sign id.
 */
package com.dalmelor.silknets.jlkf.live.presenter;

public interface MoreLivePresenter {

    void loadMoreLive(String signId, String pageNo, String pageSize);
}
