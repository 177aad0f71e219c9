/*
 * Encrypts and decrypts short strings with DES in ECB mode with PKCS5 padding under one fixed key,
 * and carries the ciphertext as Base64 without line breaks. decrypt undoes encrypt step by step:
 * UTF-8 bytes, cipher, Base64.
 */
package com.quavilin.apps.macaudoctor.crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES with the app's own key, for the password that "remember me" keeps in the preferences
 * ("pass" holds encrypt(password) as Base64).
 */
public final class DesDecryptor {
	private static final SecretKeySpec KEY = new SecretKeySpec("MoDoc888".getBytes(), "DES");

	public static String encrypt(String text) throws Exception {
		// A new Cipher on each call, so concurrent callers never share cipher state.
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, KEY);
		return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
	}

	public static String decrypt(String text) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, KEY);
		// Throws if the text is not valid Base64, or if the padding does not check out because the
		// text was made under another key or mode.
		return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), "UTF-8");
	}
}
