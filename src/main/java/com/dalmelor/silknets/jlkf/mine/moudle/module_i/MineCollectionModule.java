package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

/**
 * Collection calls, some picked by an int type as well as a URL.
 */
public interface MineCollectionModule {
    void getMineCollecVideo(String api, String userId, String pageNo, String pageSize, DataCallBackListener listener);

    void getDataByType(int type,String api, String userId, String pageId, DataCallBackListener listener);

    /**
     * Deletes by type, with no page argument.
     */
    void deletedByType(int type,String api, String recId, DataCallBackListener listener);

    void loadMoreByType(int type,String api, String userId, String pageId, DataCallBackListener listener);

    void getMoreCollecVideo(String api, String userId, String pageNo, String pageSize, DataCallBackListener listener);

}
