package internal.util.errors;

import com.velmenix.pulse.Error;

/**
 * Thrown by the ads SDK's validation and parsing; carries the Error that is reported to listeners.
 */
public class AdErrorException extends Exception {

    public final Error error;

    public AdErrorException(Error error) {
        super(error.getMessage());
        this.error = error;
    }

    public AdErrorException(String domain, int code, String message) {
        this(new Error(domain, code, message));
    }

    /** A parse or validation failure of the SDK itself (domain CORE). */
    public AdErrorException(int code, String message) {
        this(Error.Category.CORE, code, message);
    }
}
