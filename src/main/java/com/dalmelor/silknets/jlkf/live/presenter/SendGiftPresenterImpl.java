/*
 * Sends gift requests through SendGiftModelImpl and, as its listener, maps the JSON reply code
 * onto SendGiftView outcomes.
 */
package com.dalmelor.silknets.jlkf.live.presenter;

import com.dalmelor.silknets.jlkf.live.model.SendGiftModel;
import com.dalmelor.silknets.jlkf.live.model.SendGiftModelImpl;
import com.dalmelor.silknets.jlkf.live.view.SendGiftView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SendGiftPresenterImpl implements SendGiftPresenter, OnBaseDataListener {

    private final SendGiftView sendGiftView;
    private final SendGiftModel sendGiftModel;

    public SendGiftPresenterImpl(SendGiftView sendGiftView) {
        this.sendGiftView = sendGiftView;
        this.sendGiftModel = new SendGiftModelImpl();
    }


    @Override
    public void sendGift(String fromUser, String giftId, String giftNum, String liveBroadId, String toUser, String wnId) {
        sendGiftModel.sendGift(fromUser, giftId, giftNum, liveBroadId, toUser, wnId,this);
    }

    @Override
    public void onNewData(Object data) {

        try {
            JSONObject jsonObject = new
                    JSONObject(data.toString());
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("message");
            // Code "200" calls sendGift, "1078" calls noMoney, and every other code shows the
            // server message; for example code "500" reaches showLoadFailMsg.
            if ("200".equals(code)) {
                sendGiftView.sendGift();
            } else if("1078".equals(code)) {
                sendGiftView.noMoney();
            }else{
                sendGiftView.showLoadFailMsg(msg);
            }
        } catch (JSONException e) {
            // A reply missing code or message is only printed here, so the view is not told of the
            // failure.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String code) {
        // Other error codes are ignored; only "0x000" produces the no-network message.
        if ("0x000".equals(code)) {
            sendGiftView.showLoadFailMsg("无网络");
        }
    }
}
