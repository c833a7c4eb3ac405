package evvifen.database.installationstate;

/**
 * The states of a site installation, as the service names them.
 */
public enum InstallationStates {

    REQUESTED(true, false),
    DOWNLOADING(true, false),
    DOWNLOADED(true, true),
    BACKUP(true, true),
    COMMENCED(false, true), // the installer is running
    SUCCESS(false, false),
    FAILED(false, false);

    private final InstallationState state;

    InstallationStates(boolean canInstall, boolean downloaded) {
        state = new InstallationState(canInstall, downloaded);
    }

    public InstallationState getState() {
        return state;
    }
}
