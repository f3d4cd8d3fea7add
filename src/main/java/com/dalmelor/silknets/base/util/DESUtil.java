/*
 * Encrypts strings to Base64 text and decrypts them back with DES in CBC mode with PKCS5 padding,
 * using a key and IV fixed at construction. getEnc and getDec wrap the private byte-level helpers.
 * They turn any failure, including a null key, into an empty string.
 */
package com.dalmelor.silknets.base.util;

import android.util.Base64;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 描述：des加密解密
 */
public class DESUtil {
	private Key key;
    private byte[] DESIV = { 0x12, 0x34, 0x56, 0x78, (byte) 0x90, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF };// 向量

	private byte[] DESkey ;
	private AlgorithmParameterSpec iv = null;
	public DESUtil() {
		try {
			DESkey = "DES_KEY_PLACEHOLDER".getBytes("UTF-8");

			// DESKeySpec uses only the first 8 bytes of the key material and throws if fewer are
			// given; on any failure in this block, key stays null and later cipher calls fail.
			DESKeySpec keySpec = new DESKeySpec(DESkey);
			iv = new IvParameterSpec(DESIV);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");//密匙工厂
			key = keyFactory.generateSecret(keySpec);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * 对字符串加密
	 *
	 * @return 加密后的Base64字符串，失败时返回空字符串
	 */
	public String getEnc(String Ming) {

		String outputString="";
		try {

			byte[] byteMing = Ming.getBytes("UTF-8");
			// Base64.DEFAULT inserts line breaks, so the output ends with a newline; if getEncCode
			// returned null, encode throws and the empty string is returned.
			byte[] temp = Base64.encode(getEncCode(byteMing), Base64.DEFAULT);
			outputString = new String(temp);
		} catch (Exception e) {

		}

		return outputString;
	}

	/**
	 * 对字符串解密
	 * 
	 * @return 解密后的字符串，失败时返回空字符串
	 */
	public String getDec(String Miwen){

		String strMing="";
		try {

			byte[] byteMi = Base64.decode(Miwen.getBytes(), Base64.DEFAULT);
			byte[] byteMing = getDesCode(byteMi);
			strMing = new String(byteMing, "UTF8");

		} catch (Exception e) {


		}
        return strMing;
	}
	private byte[] getEncCode(byte[] byteS) {

		byte[] byteFina = null;
		Cipher cipher;
		try {
			cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key, iv);
			byteFina = cipher.doFinal(byteS);
		} catch (Exception e) {
			e.printStackTrace();

		}

        return byteFina;
	}

	private byte[] getDesCode(byte[] byteD){

		byte[] byteFina = null;
		Cipher cipher;
		try {
			cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, key, iv);
			byteFina = cipher.doFinal(byteD);
		} catch (Exception e) {
			e.printStackTrace();

		}

		return byteFina;
	}


}
