/*
 * Stand-in for the missing reader of the library's hidden strings. It decodes nothing: the data
 * is left alone and each call gives an opaque token built from its int arguments alone.
 */
package com.google.gason.internal.bind;

public class ReflectiveTypeAdapterFactory {

    /**
     * Returns 0 for any string, so each caller's literal stands as it is written.
     */
    public static int _ۢۖۙ_3(String s) {
        return 0;
    }

    /**
     * Returns "x" followed by the three ints in hex, in order; never empty, so a header named by
     * it stays well-formed.
     */
    public static String _ۢۖۙ_2(short[] data, int a, int b, int c) {
        return "x" + Integer.toHexString(a) + Integer.toHexString(b) + Integer.toHexString(c);
    }
}
