package com.pelnovik.hezisdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the promotion icons.
 */
public class ImageLoader {

    private static ImageLoader instance;

    private ImageLoader() {
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * The whole picture, read into memory; null when it can't be had.
     */
    public InputStream getInputStream(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            connection.disconnect();
            return new ByteArrayInputStream(out.toByteArray());
        } catch (Exception e) {
            Logger.log("HzSDK image", url + " " + e);
            return null;
        }
    }

    /**
     * The picture decoded and, when width and height are given, scaled to them.
     */
    public Bitmap getBitmap(String url, int width, int height) {
        InputStream in = getInputStream(url);
        if (in == null) return null;
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        if (bitmap != null && width > 0 && height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return bitmap;
    }
}
