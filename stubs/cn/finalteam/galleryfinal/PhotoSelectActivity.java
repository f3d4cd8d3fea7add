/*
 * Stand-in for GalleryFinal's picker screens (cn.finalteam.galleryfinal.PhotoSelectActivity and
 * its camera screen). It hands the choice to the system - the document picker for one or several
 * pictures, or the camera - copies what comes back into the app's cache and answers the open
 * call's callback with PhotoInfo items: a multiple choice gives the photos selected before
 * (FunctionConfig.setSelected) followed by the new ones, up to the limit. A cancelled choice
 * answers nothing, as in GalleryFinal.
 */
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

import picker.SystemPick;

public class PhotoSelectActivity extends Activity {
    static final String EXTRA_MODE = "mode";
    static final int MODE_SINGLE = 0;
    static final int MODE_MULTIPLE = 1;
    static final int MODE_CAMERA = 2;
    private static final int REQUEST_SYSTEM = 1;

    private int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getIntExtra(EXTRA_MODE, MODE_SINGLE);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent;
        if (mode == MODE_CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mode == MODE_MULTIPLE);
        }
        try {
            startActivityForResult(intent, REQUEST_SYSTEM);
        } catch (Exception e) {
            fail("没有可用的图片选择程序");
        }
    }

    private void fail(String message) {
        GalleryFinal.OnHanlderResultCallback callback = GalleryFinal.getCallback();
        if (callback != null) {
            callback.onHanlderFailure(GalleryFinal.getRequestCode(), message);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM) {
            return;
        }
        if (resultCode != RESULT_OK || data == null && mode != MODE_CAMERA) {
            finish();
            return;
        }
        List<String> chosen = data == null ? new ArrayList<String>() : SystemPick.files(this, data, "GalleryFinal", ".jpg");
        if (chosen.isEmpty()) {
            fail("选择图片失败");
            return;
        }
        FunctionConfig config = GalleryFinal.getFunctionConfig();
        List<String> paths = new ArrayList<>();
        if (mode == MODE_MULTIPLE) {
            paths.addAll(config.selected);
            for (String path : chosen) {
                if (paths.size() >= config.maxSize) {
                    break;
                }
                if (!paths.contains(path)) {
                    paths.add(path);
                }
            }
        } else {
            paths.add(chosen.get(0));
        }
        List<PhotoInfo> result = new ArrayList<>();
        for (String path : paths) {
            PhotoInfo info = new PhotoInfo();
            info.setPhotoPath(path);
            result.add(info);
        }
        GalleryFinal.OnHanlderResultCallback callback = GalleryFinal.getCallback();
        if (callback != null) {
            callback.onHanlderSuccess(GalleryFinal.getRequestCode(), result);
        }
        finish();
    }
}
