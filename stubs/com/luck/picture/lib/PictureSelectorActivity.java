/*
 * Stand-in for com.luck.picture.lib.PictureSelectorActivity (LuckSiege PictureSelector 2.x),
 * which no registry here serves. It hands the selection to the system: the document picker for
 * pictures or videos (several when more than one may be chosen) or the camera, copies what comes
 * back into the app's cache, and answers RESULT_OK with the LocalMedia list that
 * PictureSelector.obtainMultipleResult reads; a cancelled choice answers RESULT_CANCELED.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_MIME_TYPE = "mimeType";
    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_MAX = "maxSelectNum";
    static final String EXTRA_VIDEO_QUALITY = "videoQuality";
    static final String EXTRA_VIDEO_SECONDS = "recordVideoSecond";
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
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (int i = 0; i < uris.size() && result.size() < max; i++) {
                String path = copyToCache(uris.get(i), suffix);
                if (path != null) {
                    result.add(new LocalMedia(path, 0, mimeType, pictureType));
                }
            }
            Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
            if (uris.isEmpty() && thumbnail instanceof Bitmap) {
                String path = saveBitmap((Bitmap) thumbnail);
                if (path != null) {
                    result.add(new LocalMedia(path, 0, mimeType, pictureType));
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

    private File newCacheFile(String suffix) {
        File dir = new File(getCacheDir(), "PictureSelector");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + dir.list().length + suffix);
    }

    private String copyToCache(Uri uri, String suffix) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = newCacheFile(suffix);
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    private String saveBitmap(Bitmap bitmap) {
        File file = newCacheFile(".jpg");
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
