/*
 * View callback that receives a string result through getToken.
 */
package com.dalmelor.silknets.jlkf.mine.views;

import com.dalmelor.silknets.jlkf.base.YuBaseView;

public interface MvCodeView extends YuBaseView{
    void getToken(String str);
}
