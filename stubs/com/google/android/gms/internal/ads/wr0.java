// Stand-in for the ads library's HMAC-based HKDF (RFC 5869), handing on to javax.crypto.Mac.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class wr0 {
    public final String B;

    public wr0(String algorithm, int kind) {
        this.B = algorithm;
    }

    // Extract: HMAC keyed by the salt (zeros when null) over the input key material.
    public byte[] g(byte[] ikm, byte[] salt) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(B);
        mac.init(new SecretKeySpec(salt != null ? salt : new byte[mac.getMacLength()], B));
        return mac.doFinal(ikm);
    }

    // Expand: T(i) = HMAC(prk, T(i-1) | info | i), concatenated up to length bytes.
    public byte[] f(byte[] prk, byte[] info, int length) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(B);
        mac.init(new SecretKeySpec(prk, B));
        byte[] out = new byte[length];
        byte[] block = new byte[0];
        for (int done = 0, i = 1; done < length; done += block.length, i++) {
            mac.update(block);
            mac.update(info);
            mac.update((byte) i);
            block = mac.doFinal();
            System.arraycopy(block, 0, out, done, Math.min(block.length, length - done));
        }
        return out;
    }
}
