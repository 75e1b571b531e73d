// Stand-in for the ads library's elliptic-curve helpers, handing on to java.security.
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EllipticCurve;
import java.util.Arrays;

import javax.crypto.KeyAgreement;

public final class wm0 {
    // Curve 1 is NIST P-256, 2 is P-384, any other P-521.
    public static ECParameterSpec l0(int curve) throws GeneralSecurityException {
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec(curve == 1 ? "secp256r1" : curve == 2 ? "secp384r1" : "secp521r1"));
        return parameters.getParameterSpec(ECParameterSpec.class);
    }

    public static KeyPair C(ECParameterSpec spec) throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(spec);
        return generator.generateKeyPair();
    }

    // Reads an uncompressed point: 0x04, then X and Y, each as long as the field.
    public static ECPublicKey i0(ECParameterSpec spec, byte[] encoded) throws GeneralSecurityException {
        // This stub does not check the leading byte or the length, nor that the point lies on the
        // curve, whereas Tink's point decoding throws GeneralSecurityException when any of these
        // fails.
        int size = fieldBytes(spec.getCurve());
        ECPoint point = new ECPoint(new BigInteger(1, Arrays.copyOfRange(encoded, 1, 1 + size)),
                new BigInteger(1, Arrays.copyOfRange(encoded, 1 + size, 1 + 2 * size)));
        return (ECPublicKey) KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(point, spec));
    }

    public static byte[] d0(ECPrivateKey privateKey, ECPublicKey publicKey) throws GeneralSecurityException {
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(privateKey);
        agreement.doPhase(publicKey, true);
        return agreement.generateSecret();
    }

    // Writes the point uncompressed, the only format the callers ask for.
    public static byte[] m0(EllipticCurve curve, int format, ECPoint point) {
        int size = fieldBytes(curve);
        return I(new byte[]{4}, unsigned(point.getAffineX(), size), unsigned(point.getAffineY(), size));
    }

    public static byte[] I(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private static int fieldBytes(EllipticCurve curve) {
        return (curve.getField().getFieldSize() + 7) / 8;
    }

    private static byte[] unsigned(BigInteger value, int size) {
        byte[] bytes = value.toByteArray();
        byte[] out = new byte[size];
        int n = Math.min(bytes.length, size);
        System.arraycopy(bytes, bytes.length - n, out, size - n, n);
        return out;
    }
}
