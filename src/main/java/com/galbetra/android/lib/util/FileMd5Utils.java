/*
 * Hashes strings or file contents with MD5 and renders the 16-byte digest as hex. Each call
 * creates its own MessageDigest, so calls share no state.
 */
package com.galbetra.android.lib.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileMd5Utils {

    /**
     * MD5 of the text's UTF-8 bytes, as 32 lower-case hex digits.
     */
    public static String md5(String text) {
        MessageDigest digest = newMd5();
        // A null text throws NullPointerException.
        return toHex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * MD5 of the file's content, as 32 lower-case hex digits; null when the file cannot be read.
     */
    public static String getFileMd5(File file) {
        MessageDigest digest = newMd5();
        // Reads in 8 KB chunks, so a large file is never held in memory whole.
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Only the bytes actually read go in, since the last chunk is usually shorter than
                // the buffer.
                digest.update(buffer, 0, read);
            }
        } catch (IOException e) {
            // A missing file or a read failure gives null, never a partial hash.
            return null;
        }
        return toHex(digest.digest());
    }

    private static MessageDigest newMd5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform provides MD5.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // High nibble, then low nibble; masking with 0xF drops the sign bits, e.g. byte -1
            // (0xFF) gives f, then f.
            sb.append(Character.forDigit((b >> 4) & 0xF, 16));
            sb.append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
