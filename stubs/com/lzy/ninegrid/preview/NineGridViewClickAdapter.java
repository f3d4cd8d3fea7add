/*
 * Stand-in for com.lzy.ninegrid.preview.NineGridViewClickAdapter (lzy NineGridView), which no
 * registry here serves. The library opens its own full-screen preview activity on a tap; that
 * screen is not part of the stand-in, so a tap shows nothing more.
 */
package com.lzy.ninegrid.preview;

import android.content.Context;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.util.List;

public class NineGridViewClickAdapter extends NineGridViewAdapter {
    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }
}
