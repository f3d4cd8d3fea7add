/*
 * Shared by the picker stand-ins in stubs/ (GalleryFinal, ImgSel, PictureSelector): keeps what the
 * system's document picker or camera answered as files in the app's cache.
 */
package picker;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class SystemPick {

    /** The chosen documents copied into the cache folder dir, or else the camera's picture saved there. */
    public static List<String> files(Context context, Intent data, String dir, String suffix) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            String path = copy(context, uri, dir, suffix);
            if (path != null) {
                paths.add(path);
            }
        }
        Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
        if (uris.isEmpty() && thumbnail instanceof Bitmap) {
            String path = save(context, (Bitmap) thumbnail, dir);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    public static String save(Context context, Bitmap bitmap, String dir) {
        File file = newFile(context, dir, ".jpg");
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

    /**
     * The centre of the picture at aspectX:aspectY (the whole picture when either is 0), scaled to
     * outputX x outputY when they are given, saved in the cache folder dir; null when the picture
     * can't be read.
     */
    public static String cropCentre(Context context, String path, int aspectX, int aspectY,
                                    int outputX, int outputY, String dir) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // The frame is fixed at the centre here, with no screen where the user moves or sizes it,
        // unlike the crop screens that GalleryFinal and PictureSelector open.
        if (aspectX > 0 && aspectY > 0) {
            if (width * aspectY > height * aspectX) {
                width = height * aspectX / aspectY;
            } else {
                height = width * aspectY / aspectX;
            }
        }
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        if (outputX > 0 && outputY > 0) {
            cut = Bitmap.createScaledBitmap(cut, outputX, outputY, true);
        }
        return save(context, cut, dir);
    }

    private static String copy(Context context, Uri uri, String dir, String suffix) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = newFile(context, dir, suffix);
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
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

    private static File newFile(Context context, String dir, String suffix) {
        File folder = new File(context.getCacheDir(), dir);
        folder.mkdirs();
        return new File(folder, System.currentTimeMillis() + "_" + folder.list().length + suffix);
    }

    private SystemPick() {
    }
}
