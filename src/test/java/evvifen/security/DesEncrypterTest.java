/*
 * Checks that DesEncrypter returns the plain text for a value encrypted under its passphrase. It
 * returns null both for text that is not ciphertext and for the right ciphertext under another
 * passphrase.
 */
package evvifen.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class DesEncrypterTest {

    /** "secret value", encrypted once under "test passphrase". */
    private static final String ENCRYPTED = "VWovfIhfomaM6i0oEJaWFQ==";

    @Test
    void decryptsWhatWasEncryptedUnderThePassphraseAndNothingElse() {
        Encrypter des = new DesEncrypter("test passphrase");
        assertEquals("secret value", des.decrypt(ENCRYPTED));
        assertNull(des.decrypt("not encrypted"));
        assertNull(new DesEncrypter("other passphrase").decrypt(ENCRYPTED));
    }
}
