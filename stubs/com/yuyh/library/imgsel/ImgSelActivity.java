/*
 * Stand-in for com.yuyh.library.imgsel.ImgSelActivity (yuyh ImageSelector), which no registry
 * here serves. It hands the choice to the system's document picker (several pictures when the
 * config allows multiSelect), copies the chosen pictures into the app's cache and, for a single
 * picture with a crop size, cuts it to that aspect and size; it then answers with result code 2
 * - the code the app's callers wait for - and the file paths as the string list "result". A
 * cancelled choice answers RESULT_CANCELED.
 */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImgSelActivity extends Activity {
    public static final String INTENT_RESULT = "result";
    static final int RESULT_SELECTED = 2;
    /** The config of the running selection; held here, as the library does, not in the intent. */
    private static ImgSelConfig sConfig;
    private static final int REQUEST_SYSTEM = 1;

    private ImgSelConfig config;

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        Intent intent = new Intent(activity, ImgSelActivity.class);
        sConfig = config;
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = sConfig;
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config != null && config.multiSelect && config.maxNum > 1);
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
        ArrayList<String> result = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            int max = config == null ? 9 : (config.multiSelect ? config.maxNum : 1);
            for (int i = 0; i < uris.size() && result.size() < max; i++) {
                String path = copyToCache(uris.get(i));
                if (path != null) {
                    result.add(path);
                }
            }
            if (result.size() == 1 && config != null && config.needCrop) {
                String cropped = crop(result.get(0));
                if (cropped != null) {
                    result.set(0, cropped);
                }
            }
        }
        if (result.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_SELECTED, new Intent().putStringArrayListExtra(INTENT_RESULT, result));
        }
        finish();
    }

    private File newCacheFile() {
        File dir = new File(getCacheDir(), "ImgSel");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + dir.list().length + ".jpg");
    }

    private String copyToCache(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = newCacheFile();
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

    /** The centre of the picture at the config's aspect ratio, scaled to its output size. */
    private String crop(String path) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null || config.aspectX <= 0 || config.aspectY <= 0) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        if (width * config.aspectY > height * config.aspectX) {
            width = height * config.aspectX / config.aspectY;
        } else {
            height = width * config.aspectY / config.aspectX;
        }
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        Bitmap scaled = Bitmap.createScaledBitmap(cut, config.outputX, config.outputY, true);
        File file = newCacheFile();
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
