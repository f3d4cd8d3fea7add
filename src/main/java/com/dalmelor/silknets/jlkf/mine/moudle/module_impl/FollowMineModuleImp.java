/*
 * Serves the follower lists and the follow toggle. The two list methods send the same get request
 * with wcState, userId and pageNo and forward a parsed FouceItemBeen, so the first load and later
 * pages differ only in the pageNo the caller supplies. The follow call posts userId and concernId
 * and forwards an AddressChangeBeen. Like the coin module, it uses the mine-package OkGoUtils and
 * callback and keeps no fields. Replies go to onSuccess with no check on code or list size, so an
 * empty page arrives as a success.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.FouceItemBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.FollowMineModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.mine.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class FollowMineModuleImp implements FollowMineModule {
    //    加载粉丝数据 wcState 状态
    @Override
    public void getFollowMineData(String api, String wcState, String userId, String pageNo, final DataCallBackListener mListener) {
        // wcState, userId and pageNo are put exactly as the caller gives them, nulls included.
        Map<String, String> map = new HashMap<>();
        map.put("wcState", wcState);
        map.put("userId", userId);
        map.put("pageNo", pageNo);
        OkGoUtils.methodGet(api, map, new OnOkGoCallBackListener() {


            @Override
            public void onSuccess(String successData) {
                FouceItemBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, FouceItemBeen.class);
                mListener.onSuccess(mBeen);

            }

            @Override
            public void onFailuer(String errorMsg) {
                mListener.onFailuer(errorMsg);
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    //   关注 或取消关注
    @Override
    public void followSbd(String api, String userId, String concernId, final DataCallBackListener mListener) {
        // No field in this request chooses between following and unfollowing; only the two ids are
        // posted.
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("userId", userId);
        tabMap.put("concernId", concernId);
//关注或取消关注
        OkGoUtils.methodPost(api, tabMap, new OnOkGoCallBackListener() {

            @Override
            public void onSuccess(String successData) {
                // The reply is parsed into the same AddressChangeBeen used by the address change
                // calls and forwarded unchecked.
                AddressChangeBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, AddressChangeBeen.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                mListener.onFailuer(errorMsg);
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    //加载更多粉丝数据
    @Override
    public void loadMoreData(String api, String wcState, String userId, String pageNo, final DataCallBackListener mListener) {
        // Identical to getFollowMineData, so the caller advances pageNo for each further page.
        Map<String, String> map = new HashMap<>();
        map.put("wcState", wcState);
        map.put("userId", userId);
        map.put("pageNo", pageNo);
        OkGoUtils.methodGet(api, map, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                FouceItemBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, FouceItemBeen.class);
                // An empty page still arrives through onSuccess, so the end of the list must be
                // detected from the bean's contents.
                mListener.onSuccess(mBeen);

            }

            @Override
            public void onFailuer(String errorMsg) {
                mListener.onFailuer(errorMsg);
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }
}
