/*
 * Strips characters in a fixed set of code points from a file name, substitutes a default for an
 * empty result and caps the length at 100 characters.
 */
package app.util;

import java.util.Arrays;

public final class FileNameSanitizer {
    public static final FileNameSanitizer INSTANCE = new FileNameSanitizer();
    private static final int[] INVALID_CHARS = {34, 60, 62, 124, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 58, 42, 63, 92, 47};

    // Sorted so that binarySearch can be used
    static {
        Arrays.sort(INVALID_CHARS);
    }

    private FileNameSanitizer() {
    }

    public final String sanitize(String badFileName) {
        StringBuilder cleanName = new StringBuilder();
        int length = badFileName.length();
        for (int i = 0; i < length; i++) {
            int charCode = badFileName.charAt(i);
            if (Arrays.binarySearch(INVALID_CHARS, charCode) < 0) {
                cleanName.append((char) charCode);
            }
        }
        // An empty input, or one made only of removed characters, becomes "no_name".
        if (cleanName.length() == 0) {
            cleanName.append("no_name");
        }
        // Checked after the default is applied, so a clean name of 150 characters is cut to its
        // first 100.
        if (cleanName.length() > 100) {
            return cleanName.substring(0, 100);
        }
        return cleanName.toString();
    }
}
