package ordermate.encryption;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the POS application's own encryption library, which can't be had here:
 * javax.crypto's Blowfish keyed by the passphrase, over Base64 text. It decrypts the
 * ServermateConfig.ini in stubs/resources, whose values were encrypted the same way.
 */
public class BlowfishEasy {

    private final SecretKeySpec key;

    public BlowfishEasy(String passphrase) {
        key = new SecretKeySpec(passphrase.getBytes(StandardCharsets.UTF_8), "Blowfish");
    }

    /**
     * @return the plain text, or null when the text cannot be decrypted.
     */
    public String decryptString(String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException | NullPointerException ex) {
            return null;
        }
    }
}
