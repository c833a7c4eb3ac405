package evvifen.security;

public interface Encrypter {

    /**
     * @param encrypted the encrypted text.
     * @return the plain text, or null when it cannot be decrypted.
     */
    String decrypt(String encrypted);
}
