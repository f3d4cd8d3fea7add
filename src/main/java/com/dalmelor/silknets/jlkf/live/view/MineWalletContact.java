/*
 * Pairs a view contract with a presenter contract. The presenter takes a uid and version to load
 * wallet data, plus coins and amount strings for its two modify calls. The view receives wallet
 * data, failure messages, and modify results that carry an isCoin flag.
 */
package com.dalmelor.silknets.jlkf.live.view;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.live.bean.MineWalletBeen;

public interface MineWalletContact {

    interface MineWalletView extends BaseView<MineWalletPresenter> {
        void showWalletData(MineWalletBeen walletData);

        void getWalletDataFailuer(String msg);


        void modifyCoinSuccess(boolean isCoin,String s);

        void modifyCoinFailuer(boolean isCoin,String msg);
    }

    interface MineWalletPresenter extends BasePresenter{
        void getWalletData(String uid, String version);

        void modifyCoin(String uid, String ver, String coins, String amount);

        void modifyWeMoney(String uid, String ver, String coins, String amount);
    }
}
