/*
 * Stand-in for com.luck.picture.lib.PictureSelectorActivity (LuckSiege PictureSelector 2.x),
 * which no registry here serves. It hands the selection to the system: the document picker for
 * pictures or videos (several when more than one may be chosen) or the camera, copies what comes
 * back into the app's cache, with enableCrop cuts each picture to the centre at the aspect ratio
 * (its cut path), and answers RESULT_OK with the LocalMedia list that
 * PictureSelector.obtainMultipleResult reads; a cancelled choice answers RESULT_CANCELED.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import picker.SystemPick;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_MIME_TYPE = "mimeType";
    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_MAX = "maxSelectNum";
    static final String EXTRA_VIDEO_QUALITY = "videoQuality";
    static final String EXTRA_VIDEO_SECONDS = "recordVideoSecond";
    static final String EXTRA_CROP = "enableCrop";
    static final String EXTRA_ASPECT_X = "aspectRatioX";
    static final String EXTRA_ASPECT_Y = "aspectRatioY";
    private static final int REQUEST_SYSTEM = 1;

    private int mimeType;
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mimeType = getIntent().getIntExtra(EXTRA_MIME_TYPE, PictureMimeType.TYPE_IMAGE);
        max = getIntent().getIntExtra(EXTRA_MAX, 9);
        if (savedInstanceState != null) {
            return;
        }
        boolean video = mimeType == PictureMimeType.TYPE_VIDEO;
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            if (video) {
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, getIntent().getIntExtra(EXTRA_VIDEO_QUALITY, 1));
                int seconds = getIntent().getIntExtra(EXTRA_VIDEO_SECONDS, 0);
                if (seconds > 0) {
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, seconds);
                }
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(video ? "video/*" : "image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        }
        try {
            startActivityForResult(intent, REQUEST_SYSTEM);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM) {
            return;
        }
        List<LocalMedia> result = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            String pictureType = mimeType == PictureMimeType.TYPE_VIDEO ? "video/mp4" : "image/jpeg";
            String suffix = mimeType == PictureMimeType.TYPE_VIDEO ? ".mp4" : ".jpg";
            for (String path : SystemPick.files(this, data, "PictureSelector", suffix)) {
                if (result.size() < max) {
                    // Duration is 0 for every item here, videos included, whereas the library
                    // fills it in from the media store.
                    LocalMedia media = new LocalMedia(path, 0, mimeType, pictureType);
                    if (mimeType != PictureMimeType.TYPE_VIDEO && getIntent().getBooleanExtra(EXTRA_CROP, false)) {
                        String cut = SystemPick.cropCentre(this, path, getIntent().getIntExtra(EXTRA_ASPECT_X, 0),
                                getIntent().getIntExtra(EXTRA_ASPECT_Y, 0), 0, 0, "PictureSelector");
                        media.setCut(cut != null);
                        media.setCutPath(cut);
                    }
                    result.add(media);
                }
            }
        }
        if (result.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, PictureSelector.putIntentResult(result));
        }
        finish();
    }
}
