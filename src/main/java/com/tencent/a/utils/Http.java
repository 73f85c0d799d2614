/*
 * Sends plain HTTP GET and POST requests through URLConnection and returns the whole response body
 * as one string. Each method sets three request properties whose names and values come from
 * decoding the shared encodedShorts table at run time. Each then reads the reply line by line and
 * joins the lines with no separator. Failures, including a reply that stalls past the read timeout,
 * are printed and give null, so a caller can tell them from an empty reply. The constant table is
 * the only shared state, so the methods can be called in any order and from any thread.
 */
package com.tencent.a.utils;

import com.google.gason.internal.bind.ReflectiveTypeAdapterFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;

class Http {
    // Encoded string data, decoded by ReflectiveTypeAdapterFactory._ۢۖۙ_2
    private static final short[] encodedShorts = {2017, 2956, 2958, 2958, 2952, 2973, 2969, 1580, 1577, 1580, 1470, 1458, 1459,
            1459, 1464, 1470, 1449, 1460, 1458, 1459, 547, 525, 525, 536, 581, 553, 516, 513, 542, 525, 1775, 1769,
            1791, 1768, 1719, 1787, 1789, 1791, 1780, 1774, 2250, 2280, 2301, 2286, 2283, 2283, 2278, 2216, 2227, 2217,
            2231, 2215, 2223, 2276, 2280, 2282, 2295, 2278, 2291, 2286, 2277, 2283, 2274, 2236, 2215, 2250, 2260, 2254,
            2242, 2215, 2225, 2217, 2231, 2236, 2215, 2256, 2286, 2281, 2275, 2280, 2288, 2292, 2215, 2249, 2259, 2215,
            2226, 2217, 2230, 2236, 2260, 2257, 2230, 2222, 21709, -26851, 1883, 1881, 1864, -29461, 27486, 22246,
            29868, 22558, 22820, -2019, 878, 876, 876, 874, 895, 891, 1961, 1964, 1961, 1680, 1692, 1693, 1693, 1686,
            1680, 1671, 1690, 1692, 1693, 1198, 1152, 1152, 1173, 1224, 1188, 1161, 1164, 1171, 1152, 518, 512, 534,
            513, 606, 530, 532, 534, 541, 519, 2963, 2993, 2980, 2999, 2994, 2994, 3007, 3057, 3050, 3056, 3054, 3070,
            3062, 3005, 2993, 2995, 2990, 3007, 2986, 2999, 3004, 2994, 3003, 3045, 3070, 2963, 2957, 2967, 2971, 3070,
            3048, 3056, 3054, 3045, 3070, 2953, 2999, 2992, 3002, 2993, 2985, 2989, 3070, 2960, 2954, 3070, 3051, 3056,
            3055, 3045, 2957, 2952, 3055, 3063, 20993, -28207, 496, 384, 415, 387, 388, 496, -30169, 28050, 20522,
            29280, 24274, 24552, -303};

    /**
     * Both methods are static, so no instance is needed to use them.
     */
    public Http() {
    }

    /**
     * Builds the target as url, then a decoded string, then query, all joined as raw text. Neither
     * part is escaped, so query must already be in URL form.
     */
    public static String sendGet(String url, String query) {
        String result = "";
        BufferedReader reader = null;
        try {
            // Each decode call passes three integers, each the XOR of a literal with the result of
            // _ۢۖۙ_3 on a short string. All three must stay exactly as written for the call to
            // select the intended text from encodedShorts.
            URLConnection connection = new URL(url + ReflectiveTypeAdapterFactory._ۢۖۙ_2(encodedShorts, 0x1ad4a1 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06eb\u06e4\u06da"), 0x1aaa33 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e0\u06da\u06ec"), 0x1ac2f8 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e7\u06e0\u06df")) + query).openConnection();
            // Request properties must be set before connect() below, because URLConnection rejects
            // them once connected.
            connection.setRequestProperty(ReflectiveTypeAdapterFactory._ۢۖۙ_2(encodedShorts, 0x1a8dc6 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06d8\u06e8\u06d7"), 0x1aa767 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06df\u06e2\u06e4"), 0x1ad8d9 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06eb\u06d8\u06e1")), ReflectiveTypeAdapterFactory._ۢۖۙ_2(encodedShorts, 0x1a9894 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06db\u06e4\u06dc"), 0x1aaa4f ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e0\u06db\u06e7"), 0x1ab7e0 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e2\u06dc\u06e0")));
            connection.setRequestProperty(ReflectiveTypeAdapterFactory._ۢۖۙ_2(encodedShorts, 0x1ac528 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e7\u06e0\u06db"), 0x1aad9f ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e1\u06d7\u06eb"), 0x1a9ca1 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06db\u06eb\u06ec")), ReflectiveTypeAdapterFactory._ۢۖۙ_2(encodedShorts, 0x1a88e7 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06d7\u06df\u06db"), 0x1ad6f0 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06ec\u06d8\u06e6"), 0x1ac47e ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e7\u06e8\u06d7")));
            connection.setRequestProperty(ReflectiveTypeAdapterFactory._ۢۖۙ_2(encodedShorts, 0x1aba95 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e4\u06e5\u06ec"), 0x1ac9b2 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e8\u06e7\u06d7"), 0x1ac142 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e8\u06d7\u06e7")), ReflectiveTypeAdapterFactory._ۢۖۙ_2(encodedShorts, 0x1ad382 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06eb\u06dc\u06db"), 0x1aac1b ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e0\u06eb\u06d8"), 0x1a8772 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06d9\u06db\u06d7")));
            // Connecting and each wait for reply data are bounded, to 2000 ms.
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            connection.connect();
            connection.getHeaderFields();
            InputStream inputStream = connection.getInputStream();
            // InputStreamReader uses the platform default charset. A reply in another encoding may
            // be decoded wrongly.
            reader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // readLine drops line terminators, so a body of "a\nb" comes back as "ab". Each
                // line copies the whole result so far.
                result += line;
            }
        } catch (Exception e) {
            // Prints a decoded prefix followed by the exception. Partial text read before the
            // failure is dropped, and null is returned.
            System.out.println(ReflectiveTypeAdapterFactory._ۢۖۙ_2(encodedShorts, 0x1ad3d5 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06eb\u06db\u06db"), 0x1ac593 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e7\u06e4\u06dc"), 0x1a90eb ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06db\u06df\u06db")) + e);
            e.printStackTrace();
            result = null;
        } finally {
            // reader is null when the failure came before the input stream was opened, so there is
            // nothing to close.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Sends body to url unchanged, with no prefix or query appended. It reads the reply the same
     * way sendGet does. Only the waits for reply data are bounded; connecting is not.
     */
    public static String sendPost(String url, String body) {
        PrintWriter writer = null;
        BufferedReader reader = null;
        String result = "";
        try {
            URLConnection connection = new URL(url).openConnection();
            // These properties are set before getOutputStream, which connects implicitly. Setting
            // them after that point would throw.
            connection.setRequestProperty(ReflectiveTypeAdapterFactory._ۢۖۙ_2(encodedShorts, 0x1aa7db ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06df\u06e5\u06d7"), 0x1a8fb0 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06d9\u06d9\u06d6"), 0x1a8524 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06d6\u06e7\u06dc")), ReflectiveTypeAdapterFactory._ۢۖۙ_2(encodedShorts, 0x1aad14 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e1\u06d6\u06d9"), 0x1aaa5e ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e0\u06dc\u06d9"), 0x1ac61f ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e6\u06e2\u06d8")));
            connection.setRequestProperty(ReflectiveTypeAdapterFactory._ۢۖۙ_2(encodedShorts, 0x1a8ff2 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06d9\u06d7\u06df"), 0x1ac45e ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e7\u06d9\u06e6"), 0x1acebc ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e8\u06db\u06e2")), ReflectiveTypeAdapterFactory._ۢۖۙ_2(encodedShorts, 0x1ab29d ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e2\u06e4\u06e2"), 0x1aa706 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06df\u06df\u06ec"), 0x1ababd ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e5\u06e6\u06d9")));
            connection.setRequestProperty(ReflectiveTypeAdapterFactory._ۢۖۙ_2(encodedShorts, 0x1ad651 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06ec\u06d7\u06e1"), 0x1a8912 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06d7\u06e0\u06e1"), 0x1aabbb ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e0\u06d7\u06df")), ReflectiveTypeAdapterFactory._ۢۖۙ_2(encodedShorts, 0x1ad82f ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06ec\u06e7\u06d9"), 0x1ad35a ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06eb\u06da\u06db"), 0x1a9f7d ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06da\u06e2\u06eb")));
            // setDoOutput(true) must come before getOutputStream, or the connection refuses to
            // give an output stream. setDoInput(true) is already the URLConnection default.
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setReadTimeout(2000);
            // PrintWriter encodes body with the platform default charset.
            writer = new PrintWriter(connection.getOutputStream());
            writer.print(body);
            // Flushing pushes the buffered body onto the connection before the reply is requested.
            // The writer itself stays open until the finally block.
            writer.flush();
            InputStream inputStream = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // Line breaks from the reply are dropped here, just as in sendGet.
                result += line;
            }
        } catch (Exception e) {
            System.out.println(ReflectiveTypeAdapterFactory._ۢۖۙ_2(encodedShorts, 0x1ad715 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06ec\u06df\u06e5"), 0x1aae12 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e1\u06dc\u06d8"), 0x1ab03b ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e2\u06dc\u06e5")) + e);
            e.printStackTrace();
            result = null;
        } finally {
            // The writer is closed first. PrintWriter.close does not throw IOException, so if
            // reader.close fails, the writer is already closed and only the reader's error is
            // printed.
            try {
                if (writer != null) {
                    writer.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
