/*
 * Returns a new StringBuilder seeded with s, ready for appending.
 */
package util;

public class StringUtils {

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }
}
