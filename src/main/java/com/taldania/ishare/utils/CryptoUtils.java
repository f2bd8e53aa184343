package com.taldania.ishare.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric encryption of values sent to our own server (AES/CBC/PKCS5Padding with the key and IV
 * below; the server decrypts with the same pair).
 */
public class CryptoUtils {

    private static final byte[] KEY = "ishareAppCrypto1".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "ishareAppCryptIv".getBytes(StandardCharsets.UTF_8);

    /**
     * The UTF-8 bytes of the text, encrypted; callers Base64-encode the result.
     */
    public static byte[] encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
