/*
 * Walks every InstallationStates constant in declaration order and builds three lists: the
 * constants whose state allows an install, those whose file is downloaded, and those whose state
 * equals REQUESTED's. Each list is pinned as one space-separated string.
 */
package evvifen.database.installationstate;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class InstallationStatesTest {

    @Test
    void eachStateTellsWhetherToInstallAndWhetherTheFileIsThere() {
        String canInstall = "";
        String downloaded = "";
        String requested = "";
        for (InstallationStates states : InstallationStates.values()) {
            InstallationState state = states.getState();
            canInstall += state.canInstall() ? states + " " : "";
            downloaded += state.isDownloaded() ? states + " " : "";
            // Only REQUESTED appears here, so no other constant has a state equal to REQUESTED's.
            requested += state.equals(InstallationStates.REQUESTED.getState()) ? states + " " : "";
        }
        assertEquals("REQUESTED DOWNLOADING DOWNLOADED BACKUP ", canInstall);
        assertEquals("DOWNLOADED BACKUP COMMENCED ", downloaded);
        assertEquals("REQUESTED ", requested);
    }
}
