/*
 * Hashes a drawn pattern into a lower-case SHA-1 hex string, using one input byte per cell in
 * drawing order, so that SetPatternActivity can compare a drawing with its repeat.
 */
package com.galrotix.gallery.pattern;

import com.galrotix.gallery.view.PatternView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class PatternUtils {

    /**
     * SHA-1 of one byte per cell (row * 3 + column), as lower-case hex.
     */
    public static String patternToSha1String(List<PatternView.Cell> pattern) {
        byte[] bytes = new byte[pattern.size()];
        for (int i = 0; i < bytes.length; i++) {
            PatternView.Cell cell = pattern.get(i);
            // Row 1, column 2 gives byte 5; order counts, so the same cells drawn in reverse hash
            // differently.
            bytes[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
