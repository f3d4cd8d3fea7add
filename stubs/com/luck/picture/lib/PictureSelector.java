/*
 * Stand-in for com.luck.picture.lib.PictureSelector (LuckSiege PictureSelector 2.x), which no
 * registry here serves: the entry point that opens the picker (PictureSelectorActivity) for an
 * activity's result and reads the selection back from that result. Only the members the app calls.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, true);
    }

    /** The result intent for a selection, as the picker sends it. */
    public static Intent putIntentResult(List<LocalMedia> data) {
        return new Intent().putExtra(EXTRA_RESULT_SELECTION, new ArrayList<>(data));
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data != null) {
            Serializable list = data.getSerializableExtra(EXTRA_RESULT_SELECTION);
            if (list instanceof List) {
                result.addAll((List<LocalMedia>) list);
            }
        }
        return result;
    }
}
