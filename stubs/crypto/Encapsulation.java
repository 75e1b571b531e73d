// Stand-in for the crypto library's KEM result: the shared secret and the encapsulated key.
package crypto;

public final class Encapsulation {
    public final byte[] secret;
    public final byte[] encapsulatedKey;

    public Encapsulation(int kind, byte[] secret, byte[] encapsulatedKey, boolean flag) {
        this.secret = secret;
        this.encapsulatedKey = encapsulatedKey;
    }
}
