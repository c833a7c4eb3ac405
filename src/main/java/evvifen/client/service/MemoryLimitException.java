/*
 * Checked exception carrying an optional message and cause, with the same four constructor forms
 * as Exception.
 */
package evvifen.client.service;

public class MemoryLimitException extends Exception {

    public MemoryLimitException(Throwable cause) {
        super(cause);
    }

    public MemoryLimitException(String message, Throwable cause) {
        super(message, cause);
    }

    public MemoryLimitException(String message) {
        super(message);
    }

    public MemoryLimitException() {
    }
}
