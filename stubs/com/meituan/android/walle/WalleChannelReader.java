/*
 * Stand-in for com.meituan.android.walle.WalleChannelReader (Meituan Walle), which no registry here
 * serves. Like the library it reads the channel that Walle writes into the APK Signing Block
 * (id 0x71777777, a JSON object with "channel") of the installed APK; an APK without one, or no
 * APK at all (as under Robolectric), gives null. Only the member the app calls.
 */
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        try {
            String path = context.getApplicationInfo() == null ? null : context.getApplicationInfo().sourceDir;
            if (path == null || !new File(path).isFile()) {
                return null;
            }
            String json = readChannelBlock(new File(path));
            if (json == null) {
                return null;
            }
            JSONObject object = new JSONObject(json);
            return object.has("channel") ? object.getString("channel") : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static String readChannelBlock(File apk) throws Exception {
        RandomAccessFile file = new RandomAccessFile(apk, "r");
        try {
            long length = file.length();
            // End of central directory record: the last "PK\5\6" within the last 64 KiB + 22 bytes.
            int maxCommentLength = (int) Math.min(length - 22, 0xffff);
            long eocd = -1;
            for (int i = 0; i <= maxCommentLength; i++) {
                long pos = length - 22 - i;
                file.seek(pos);
                if (Integer.reverseBytes(file.readInt()) == 0x06054b50) {
                    eocd = pos;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            file.seek(eocd + 16);
            long centralDirOffset = Integer.reverseBytes(file.readInt()) & 0xffffffffL;
            if (centralDirOffset < 32) {
                return null;
            }
            ByteBuffer footer = read(file, centralDirOffset - 24, 24);
            long blockSize = footer.getLong();
            if (footer.getLong() != APK_SIG_BLOCK_MAGIC_LO || footer.getLong() != APK_SIG_BLOCK_MAGIC_HI) {
                return null;
            }
            long blockStart = centralDirOffset - blockSize - 8;
            if (blockStart < 0 || blockSize > Integer.MAX_VALUE) {
                return null;
            }
            ByteBuffer pairs = read(file, blockStart + 8, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long pairLength = pairs.getLong();
                int id = pairs.getInt();
                int valueLength = (int) (pairLength - 4);
                if (valueLength < 0 || valueLength > pairs.remaining()) {
                    return null;
                }
                byte[] value = new byte[valueLength];
                pairs.get(value);
                if (id == CHANNEL_BLOCK_ID) {
                    return new String(value, "UTF-8");
                }
            }
            return null;
        } finally {
            file.close();
        }
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws Exception {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
