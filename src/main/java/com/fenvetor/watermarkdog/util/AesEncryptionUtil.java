package com.fenvetor.watermarkdog.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the server's {@code data} field: Base64 of AES/ECB/PKCS5Padding with a 16-byte key.
 */
public class AesEncryptionUtil {

    /** Placeholder key, shared with the server (stubs/server encrypts with it). */
    public static final String KEY = "YOUR_AES_KEY_16B";

    public static String decrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key string must encode to 16, 24 or 32 UTF-8 bytes, or init throws.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Every failure, such as bad Base64, a wrong key or bad padding, is rethrown unchecked
            // with its cause kept.
            throw new IllegalStateException("cannot decrypt server data", e);
        }
    }
}
