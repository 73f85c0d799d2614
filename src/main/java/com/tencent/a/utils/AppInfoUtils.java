/*
 * Computes a hex digest of an installed package's signing certificate. getSingInfo fetches the
 * package's signatures through getSignatures and hands the first one to getSignatureString, which
 * hashes its bytes with MessageDigest and hex-encodes the hash. Failures return values instead of
 * throwing: an unknown package gives null, and an unsupported digest algorithm gives a fallback
 * string.
 */
package com.tencent.a.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.gason.internal.bind.ReflectiveTypeAdapterFactory;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppInfoUtils {
    public static int mode = 92;
    public static final String SHA1 = "SHA1";
    private static final short[] encodedStrings = {2854, 2865, 2865, 2860, 2865, 2914, 3125, 3118, 3111, 3159};

    /**
     * Returns null if the package lookup fails, if the array is empty, or if algorithm is not
     * exactly "SHA1"; the argument only selects this path, and the digest name actually used comes
     * from encodedStrings.
     */
    public static String getSingInfo(Context context, String packageName, String algorithm) {
        String result = null;
        Signature[] signatures = getSignatures(context, packageName);
        if (signatures == null) {
            return null;
        }
        for (int i = 0; i < signatures.length; i++) {
            Signature signature = signatures[i];
            if (SHA1.equals(algorithm)) {
                // The digest algorithm name is decoded from encodedStrings
                result = getSignatureString(signature,
                        ReflectiveTypeAdapterFactory._ۢۖۙ_2(encodedStrings,
                                0x1ac40c ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e7\u06d7\u06da"),
                                0x1ac0f6 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06e6\u06dc\u06e8"),
                                0x1aaa4e ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06df\u06d8\u06e1")));
                // Only the first signature is hashed, so a package with several signers reports
                // just that one.
                break;
            }
        }
        return result;
    }

    /**
     * If MessageDigest has no provider for the given algorithm, the exception is printed and the
     * fallback value is returned.
     */
    public static String getSignatureString(Signature signature, String algorithm) {
        byte[] signatureBytes = signature.toByteArray();
        // Fallback value decoded from encodedStrings, returned when no digest is computed
        String result = ReflectiveTypeAdapterFactory._ۢۖۙ_2(encodedStrings,
                0x1aa64d ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06df\u06d9\u06e7"),
                0x1a87e0 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06d7\u06d6\u06e5"),
                0x1a9604 ^ ReflectiveTypeAdapterFactory._ۢۖۙ_3("\u06dc\u06ec\u06d7"));
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            if (digest != null) {
                byte[] hash = digest.digest(signatureBytes);
                StringBuilder builder = new StringBuilder();
                // Masking with 0xff and OR-ing with 0x100 makes each hex string three characters
                // long; for byte 0x0a this gives "10a", and substring(1, 3) keeps "0a", so leading
                // zeros survive.
                for (int i = 0; i < hash.length; i++) {
                    // Two lowercase hex digits per byte
                    builder.append(Integer.toHexString(hash[i] & 0xff | 0x100).substring(1, 3));
                }
                result = builder.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isValid() {
        return true;
    }

    /**
     * Returns null after printing the exception when the package is not found, so callers must
     * check for null.
     */
    public static Signature[] getSignatures(Context context, String packageName) {
        Signature[] signatures;
        try {
            // Without GET_SIGNATURES the signatures field is left unfilled.
            signatures = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            signatures = null;
        }
        return signatures;
    }
}
