/*
 * Posts recommendation requests as RecomAction instances through the inherited postAction, each
 * tagged with a RecomActionType code. The payload is either a keyword string or a Bundle, and the
 * lifecycle hooks do nothing.
 */
package com.dalmelor.silknets.common.actions;

import android.os.Bundle;

import com.dalmelor.silknets.base.actions.ActionsCreator;

public class RecomActionCreater extends ActionsCreator {

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * 获取更多推荐
     * @param keyWord
     */
    public void getMoreRcom(String keyWord){
        postAction(new RecomAction(RecomActionType.getMoreRecom,keyWord));
    }

    /**
     * 获取更多行程推荐
     * @param keyWord
     */
    public void getMoreTripRecom(String keyWord){
        postAction(new RecomAction(RecomActionType.getMoreTripRecom,keyWord));
    }

    /**
     * Uses the same code as getMoreRcom; only the payload type differs.
     */
    public void getMoreRecom(Bundle bundle){
        postAction(new RecomAction(RecomActionType.getMoreRecom,bundle));
    }
}
