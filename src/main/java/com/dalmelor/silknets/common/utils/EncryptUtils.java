/*
 * Encrypts text with Triple DES in CBC mode with PKCS5 padding, using a built-in key and a fixed
 * 8-byte IV, and returns the result as single-line Base64.
 */
package com.dalmelor.silknets.common.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES加密
 */
public class EncryptUtils {

    private static final String KEY = "DESEDE_KEY_PLACEHOLDER_24";

    private static final byte[] IV = {0x12, 0x34, 0x56, 0x78, (byte) 0x90, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF};

    /**
     * 3DES/CBC/PKCS5Padding加密, 返回Base64字符串
     */
    public static String encrypt_3des_cbc(String plainText) throws Exception {
        // DESedeKeySpec takes the first 24 bytes of the UTF-8 key bytes and throws if there are
        // fewer.
        DESedeKeySpec spec = new DESedeKeySpec(KEY.getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keyFactory.generateSecret(spec), new IvParameterSpec(IV));
        // Padding fills to 8-byte blocks: 10 bytes of UTF-8 input give 16 bytes of output and 24
        // Base64 characters.
        byte[] encrypted = cipher.doFinal(plainText.getBytes("UTF-8"));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
