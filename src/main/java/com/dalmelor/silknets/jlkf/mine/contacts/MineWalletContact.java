/*
 * Contracts for a wallet screen. The presenter loads the wallet by wnId and changes two balances,
 * and the view receives a MineWalletBeen or outcome callbacks.
 */
package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.live.bean.MineWalletBeen;

public interface MineWalletContact {
    public interface MineWalletPresenter extends BasePresenter{
        void getWalletData(String api,String wnId);
        /**
         * The amount and type are passed as Strings.
         */
        void modifyCoin(String api,String id,String accumulate,String type);
        /**
         * Has the same shape as modifyCoin, with coinsNum as the amount.
         */
        void modifyWeMoney(String api,String id,String coinsNum,String type);
    }
    public interface MineWalletView extends BaseView<MineWalletPresenter>{
        void showWalletData(MineWalletBeen mineWalletBeen);
        void getWalletDataFailuer(String msg);
        void modifyCoinSuccess(boolean isSuccess,String msg);
        /**
         * Both outcome callbacks carry isSuccess and msg, so the view has to read the flag in
         * either one.
         */
        void modifyCoinFailuer(boolean isSuccess,String msg);
    }
}
