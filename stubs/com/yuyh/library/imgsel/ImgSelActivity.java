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
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import picker.SystemPick;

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
        // needCamera is never read, because the system picker has no camera entry, unlike the
        // library's own grid.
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
            int max = config == null ? 9 : (config.multiSelect ? config.maxNum : 1);
            for (String path : SystemPick.files(this, data, "ImgSel", ".jpg")) {
                if (result.size() < max) {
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

    /** The centre of the picture at the config's aspect ratio, scaled to its output size. */
    private String crop(String path) {
        if (config.aspectX <= 0 || config.aspectY <= 0) {
            return null;
        }
        return SystemPick.cropCentre(this, path, config.aspectX, config.aspectY, config.outputX, config.outputY, "ImgSel");
    }
}
