package evvifen.database.installationstate;

/**
 * What an installation state allows: each of the InstallationStates holds its own instance.
 */
public class InstallationState {

    private final boolean canInstall;
    private final boolean downloaded;

    InstallationState(boolean canInstall, boolean downloaded) {
        this.canInstall = canInstall;
        this.downloaded = downloaded;
    }

    /**
     * @return true while the installation is still to be done.
     */
    public boolean canInstall() {
        return canInstall;
    }

    /**
     * @return true when the file to install is already on the site.
     */
    public boolean isDownloaded() {
        return downloaded;
    }
}
