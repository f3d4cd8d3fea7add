/*
 * View callback that is told when an upload has succeeded.
 */
package com.dalmelor.silknets.jlkf.mine.views;

import com.dalmelor.silknets.jlkf.base.YuBaseView;

public interface UploadMvModelView extends YuBaseView {
    void uploadSuccess();
}
