package evvifen.client;

/**
 * The installation has started an installer for the upgrade, the application is stopping
 * after catching this error.
 **/
class InstallationStartedError  extends Error {

	private static final long serialVersionUID = -3042686055658047285L;

	public InstallationStartedError(Throwable cause) {
		super(cause);
	}

	public InstallationStartedError(String message, Throwable cause) {
		super(message, cause);
	}

	public InstallationStartedError(String message) {
		super(message);
	}

	public InstallationStartedError() {
	}

}
