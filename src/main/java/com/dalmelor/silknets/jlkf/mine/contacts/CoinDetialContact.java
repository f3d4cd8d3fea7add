/*
 * Contracts for a paged coin history. Both presenter calls take the same userId, token, pageNum
 * and pageSize, and the view gets a whole CoinBeen, a list nested inside it, or a failure text.
 */
package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.mine.beens.CoinBeen;

import java.util.List;

public interface CoinDetialContact {
    public interface CoinDetialPresenter extends BasePresenter{
        void getCoinDetialData(String userId,String token,String pageNum,String pageSize);
        void getMoreCoinDetial(String userId,String token,String pageNum,String pageSize);
    }
    public interface CoinDetailView extends BaseView<CoinDetialPresenter>{
        void getCoinDetialSuccess(CoinBeen coinBeen);
        void getCoinDetialFailure(String errorMsg);
        /**
         * Takes the nested MyAccumulateBean list rather than the whole CoinBeen.
         */
        void  showCoinDetial(List<CoinBeen.DataBean.ParamsBean.MyAccumulateBean> beanList);
        void showMoreCoinDetial(CoinBeen coinBeen);
    }
}
