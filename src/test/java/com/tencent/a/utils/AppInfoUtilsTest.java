/*
 * Checks the signature helpers of AppInfoUtils against a package that Robolectric's shadow package
 * manager holds with two known signatures, installed before each test. getSignatureString must
 * give lowercase hex of the digest, and an unknown digest name must give one fallback value
 * whatever the signature. getSignatures and getSingInfo must give null for an absent package, and
 * getSingInfo must answer only for "SHA1", from the first signature.
 */
package com.tencent.a.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.security.MessageDigest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInfoUtilsTest {
    private static final String PKG = "com.example.signed";
    private static final String MISSING = "com.example.missing";

    /**
     * The two signatures have different bytes, so their digests differ and a result can be traced
     * back to the one it came from.
     */
    private final Signature first = new Signature(new byte[] {1, 2});
    private final Signature second = new Signature(new byte[] {5, 6, 7, 8});
    private Context context;

    @Before
    public void installSignedPackage() {
        context = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        // Order matters here: getSingInfo is expected to read index 0, which is first.
        info.signatures = new Signature[] {first, second};
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void signatureStringIsLowercaseHexSha1OrFallback() throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA1").digest(first.toByteArray());
        // This digest begins with byte 0x0c, so the zero-padding is checked.
        StringBuilder expected = new StringBuilder();
        for (byte b : hash) {
            // Masking with 0xff stops a negative byte from printing as eight hex digits, and %02x
            // gives exactly two.
            expected.append(String.format("%02x", b & 0xff));
        }
        // A SHA-1 digest is 20 bytes, so its hex form is 40 characters.
        assertEquals(40, expected.length());
        assertEquals(expected.toString(), AppInfoUtils.getSignatureString(first, "SHA1"));

        String fallback = AppInfoUtils.getSignatureString(first, "NO-SUCH-DIGEST");
        assertNotEquals(expected.toString(), fallback);
        // Both signatures give the same fallback, so the fallback does not depend on the signature
        // bytes.
        assertEquals(fallback, AppInfoUtils.getSignatureString(second, "NO-SUCH-DIGEST"));
    }

    @Test
    public void signaturesOfInstalledPackageOrNull() {
        assertArrayEquals(new Signature[] {first, second}, AppInfoUtils.getSignatures(context, PKG));
        assertNull(AppInfoUtils.getSignatures(context, MISSING));
    }

    @Test
    public void singInfoHashesFirstSignatureForSha1Only() {
        assertNull(AppInfoUtils.getSingInfo(context, MISSING, "SHA1"));
        // The package exists, yet MD5 still gives null.
        assertNull(AppInfoUtils.getSingInfo(context, PKG, "MD5"));
        // The digest name is hidden, so the result is either the first signature's digest or, where
        // the hidden name is no digest, the fallback; the second signature's digest never.
        String info = AppInfoUtils.getSingInfo(context, PKG, "SHA1");
        assertNotEquals(AppInfoUtils.getSignatureString(second, "SHA1"), info);
        assertTrue(info.equals(AppInfoUtils.getSignatureString(first, "SHA1"))
                || info.equals(AppInfoUtils.getSignatureString(first, "NO-SUCH-DIGEST")));
    }
}
