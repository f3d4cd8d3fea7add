package com.dalmelor.silknets.jlkf.mine.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;

import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class TackTpicUtils {


	/**
	 * Starts the system camera only when external storage is mounted; otherwise nothing happens
	 * and no result comes back for requestCode.
	 */
	public static void tackPicture(Activity mContext, int requestCode) {
		if (isSdcardOk()) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			mContext.startActivityForResult(intent, requestCode);

		}
	}

	public static boolean isSdcardOk() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 保存图片: writes the camera result bitmap as a JPEG under /sdcard/Image/.
	 * 
	 * @param data the camera result intent carrying the "data" bitmap
	 * @return the path of the saved file
	 */
	public static String SavePic(Intent data) {
		DateFormat df = new DateFormat();
		// hh is the 12-hour clock without AM/PM, so shots taken twelve hours apart in one day get
		// the same name and overwrite each other.
		String filename = df.format("yyyyMMdd_hhmmss",
				Calendar.getInstance(Locale.CHINA)) + ".jpg";
		Log.d("SavePic", "SavePic: " + filename);
		// The camera result carries only a small thumbnail bitmap under "data", so the saved JPEG
		// has thumbnail resolution.
		Bitmap bm = (Bitmap) data.getExtras().get("data");
		FileOutputStream out = null;
		File file = new File("/sdcard/Image/");
		file.mkdirs();
		String path = "/sdcard/Image/" + filename;
		// If opening the file fails, the path is still returned even though no file was written.
		try {
			out = new FileOutputStream(path);
			bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.flush();
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return path;
	}

	public static void chosePic(ImgSelConfig mConfig, Activity mActivity,
			int type) {
		ImgSelActivity.startActivity(mActivity, mConfig, type);
	}

}
