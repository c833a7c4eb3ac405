package evvifen.network;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

/**
 * FTP client with the few whole operations the downloads and uploads need.
 */
public class FTPWrapper extends FTPClient {

    /**
     * Connects on the default FTP port and logs in.
     * @return true when logged in.
     */
    public boolean connectAndLogin(String host, String user, String password) throws IOException {
        connect(host);
        if (!FTPReply.isPositiveCompletion(getReplyCode())) {
            disconnect();
            return false;
        }
        return login(user, password);
    }

    public void setPassiveMode(boolean passive) {
        if (passive) {
            enterLocalPassiveMode();
        } else {
            enterLocalActiveMode();
        }
    }

    /**
     * @return true when the remote file is stored at the local path.
     */
    public boolean downloadFile(String remoteName, String localPath) throws IOException {
        boolean done;
        try (OutputStream out = new FileOutputStream(localPath)) {
            done = retrieveFile(remoteName, out);
        }
        if (!done) {
            new File(localPath).delete(); // leave no partial file to be taken for a download
        }
        return done;
    }

    /**
     * @return true when the local file is stored under the remote name.
     */
    public boolean uploadFile(String localPath, String remoteName) throws IOException {
        try (InputStream in = new FileInputStream(localPath)) {
            return storeFile(remoteName, in);
        }
    }
}
