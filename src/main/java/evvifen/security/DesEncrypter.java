/*
 * Turns Base64 text back into UTF-8 plain text with PBEWithMD5AndDES, its key derived from the
 * passphrase with a fixed salt and iteration count. The constructor initialises one Cipher for
 * decryption, and decrypt reuses it on every call, since doFinal leaves it ready for the next
 * input.
 */
package evvifen.security;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Password based DES over Base64 text.
 */
public class DesEncrypter implements Encrypter {

    private static final String ALGORITHM = "PBEWithMD5AndDES";
    private static final byte[] SALT = {(byte) 0x3e, (byte) 0x71, (byte) 0xc4, (byte) 0x0a,
        (byte) 0x95, (byte) 0x2d, (byte) 0xb8, (byte) 0x46};
    private static final int ITERATION_COUNT = 23;
    private final Cipher decipher;

    public DesEncrypter(String passphrase) {
        try {
            SecretKey key = SecretKeyFactory.getInstance(ALGORITHM)
                    .generateSecret(new PBEKeySpec(passphrase.toCharArray()));
            decipher = Cipher.getInstance(ALGORITHM);
            decipher.init(Cipher.DECRYPT_MODE, key, new PBEParameterSpec(SALT, ITERATION_COUNT));
        } catch (GeneralSecurityException ex) {
            // A missing algorithm fails construction with an unchecked exception, so it never
            // surfaces later in decrypt.
            throw new IllegalStateException("DES is not available.", ex);
        }
    }

    @Override
    public String decrypt(String encrypted) {
        try {
            return new String(decipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException | NullPointerException ex) {
            // Bad Base64, a null argument, or a wrong key or padding all come back as null.
            return null;
        }
    }
}
