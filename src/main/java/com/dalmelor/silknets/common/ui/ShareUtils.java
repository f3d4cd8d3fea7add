package com.dalmelor.silknets.common.ui;

import android.content.Context;

import com.dalmelor.silknets.personal.ui.FootMarkShareUtils;

/**
 * 分享面板: 分享一段内容、标题、图片和链接,面板与旅迹分享相同
 */
public class ShareUtils extends FootMarkShareUtils {

    public ShareUtils(Context context, String content, String title, String imgUrl, String intentUrl) {
        super(context, content, title, imgUrl, intentUrl);
    }
}
