package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

/**
 * Collection calls, some picked by an int tag instead of a URL.
 */
public interface MineCollectionModule {
    void getMineCollecVideo(String url, String user, String page, String token, DataCallBackListener listener);

    void getDataByType(int tag,String user, String page, String token, DataCallBackListener listener);

    /**
     * Deletes by tag, with no page argument.
     */
    void deletedByType(int tag,String user, String token, DataCallBackListener listener);

    void loadMoreByType(int tag,String user, String page, String token, DataCallBackListener listener);

    void getMoreCollecVideo(String url, String user, String page, String token, DataCallBackListener listener);

}
