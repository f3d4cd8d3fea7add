/*
 * Extends the shared base view with one callback that receives a batch of MvContentBean items.
 */
package com.dalmelor.silknets.jlkf.mv.view;

import com.dalmelor.silknets.jlkf.base.YuBaseView;
import com.dalmelor.silknets.jlkf.other.bean.MvContentBean;

import java.util.List;

public interface ContentListView extends YuBaseView {

    void addContentList(List<MvContentBean> galleryBeans);
}
