// Stand-in for the ads library's HPKE key encapsulation mechanism.
package com.google.android.gms.internal.ads;

import crypto.Encapsulation;

import java.security.GeneralSecurityException;

public interface dq {
    Encapsulation b(byte[] recipientKey) throws GeneralSecurityException;

    byte[] zzb();
}
