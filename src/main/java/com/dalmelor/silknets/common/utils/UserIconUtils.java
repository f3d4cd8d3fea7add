/*
 * Draws a round avatar bitmap: first a full circle in the border colour, then the avatar scaled
 * into a smaller concentric circle, so a ring of the border colour shows around it.
 * createCircleImage converts 50dp and 2dp to pixels for the size and ring width and picks the ring
 * colour from the flag before handing off to drawCircle.
 */
package com.dalmelor.silknets.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * 地图上本地向导的圆形头像图标, 认证向导带主题色边框
 */
public class UserIconUtils {

    /**
     * @param bitmap 头像, 为null时画空白圆
     * @param isAuth 1 已认证
     */
    public static Bitmap createCircleImage(Context context, Bitmap bitmap, int isAuth) {
        int size = DensityUtil.dip2px(context, 50);
        int border = DensityUtil.dip2px(context, 2);
        // Any isAuth other than 1, including 0, gets a white ring.
        return drawCircle(bitmap, size, border, isAuth == 1 ? 0xFF2FB8E3 : Color.WHITE);
    }

    static Bitmap drawCircle(Bitmap bitmap, int size, int border, int borderColor) {
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(borderColor);
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        if (bitmap != null) {
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Scales by the shorter side so that side exactly fills the inner diameter; e.g. size
            // 100, border 4 and a 200x300 bitmap give 92 / 200 = 0.46, so the 300 side becomes 138
            // and the part past the inner circle is not drawn.
            float scale = (size - 2f * border) / Math.min(bitmap.getWidth(), bitmap.getHeight());
            matrix.setScale(scale, scale);
            // The shift starts the image at the inner circle's top-left corner, so a non-square
            // image is cut on its right or bottom, not centred.
            matrix.postTranslate(border, border);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
        } else {
            // With no bitmap the inner circle is filled light grey.
            paint.setColor(Color.LTGRAY);
        }
        // Drawing with radius minus border leaves exactly the border width of the first circle
        // visible as a ring.
        canvas.drawCircle(radius, radius, radius - border, paint);
        return output;
    }
}
