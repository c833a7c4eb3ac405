/*
 * Reads FTP user names and passwords from client.properties, each a semicolon-separated list,
 * decrypts the passwords, and picks a user and password pair for a host by position. getUser and
 * getPassword share getIndex, so entry i of one list belongs with entry i of the other.
 */
package evvifen.client.service;

import java.util.Properties;

import evvifen.properties.PropertiesLoader;
import evvifen.security.DesEncrypter;
import evvifen.security.Encrypter;

/**
 * Contains services related to which FTP server to serve.
 *
 */
class FTPProperties {

    private static final String CLIENT_PROPERTIES = "client.properties";
    //passphrase used to decrypt the passwords
    private static final String DECRYPT = "<des-passphrase>";
    private static final String FTP_USER_PROP = "ftp.username";
    private static final String DFT_USER = "ordermate";
    private static final String FTP_PASSWORD_PROP = "ftp.password";
    private static final String DFT_PASSWORD = "<ftp-password>";
    private final String[] ftpUsers;
    private final String[] ftpPasswords;

    public FTPProperties() {
        Properties load = PropertiesLoader.load(CLIENT_PROPERTIES);
        String ftpUser = load.getProperty(FTP_USER_PROP, DFT_USER);
        // When the property is absent, the list holds only the default user.
        ftpUsers = ftpUser.split(";");
        Encrypter des = new DesEncrypter(DECRYPT);
        String encryptedPassword = load.getProperty(FTP_PASSWORD_PROP, DFT_PASSWORD);
        ftpPasswords = encryptedPassword.split(";");
        for (int i = 0; i < ftpPasswords.length; i++) {
            // Each entry is decrypted on its own after the split, so a semicolon must not appear
            // inside the encrypted text.
            ftpPasswords[i] = des.decrypt(ftpPasswords[i]);
        }
        assert ftpUsers.length > 0;
        assert ftpPasswords.length > 0;
        //we assert the arrays are of the same size in order not to have a problem
        //in getIndex()
        assert ftpPasswords.length == ftpUsers.length;
    }

    String getUser(String host) {
        return ftpUsers[getIndex(host)];
    }

    String getPassword(String host) {
        return ftpPasswords[getIndex(host)];
    }

    /**
     * Returns the index of the first user entry that contains the host as a substring, or 0 if
     * none does. For users "a@h1;b@h2", host "h2" gives 1 and host "h3" gives 0. With a single
     * user, that user serves every host.
     */
    private int getIndex(String host) {
            int retValue = 0;
            if (ftpUsers.length == 1) {
                return retValue;
            }
            else
            {
                for (int i = 0; i < ftpUsers.length; i++) {
                  if(ftpUsers[i].contains(host)) {
                    retValue = i;
                    break;
                  }
                }
            }

            return retValue;
    }


}
