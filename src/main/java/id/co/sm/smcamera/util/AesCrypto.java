/*
 * Encrypts with a key and IV taken as UTF-8 bytes. AES needs a 16, 24 or 32-byte key and a 16-byte
 * IV, otherwise init throws, and the exception is passed to the caller. With the same key, IV and
 * text the result is always the same, which makes stored and typed values comparable.
 */
package id.co.sm.smcamera.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a password the way it is stored: AES/CBC/PKCS5Padding, Base64 encoded.
 */
public class AesCrypto {

    public static String encrypt(String text, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,
                new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // DEFAULT output includes line breaks, which callers remove before comparing.
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }
}
