/*
 * Checked exception with three constructors: a cause alone, a message with a cause, or a message
 * alone.
 */
package evvifen.client.service;

public class ServiceUnavailableException extends Exception {

    public ServiceUnavailableException(Throwable cause) {
        super(cause);
    }

    public ServiceUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }

    public ServiceUnavailableException(String message) {
        super(message);
    }
}
