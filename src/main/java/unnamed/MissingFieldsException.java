/*
 * Unchecked error for a message that lacks required fields. It keeps a fixed text, does not store
 * the message argument, and its missing-field list is always null.
 * asInvalidProtocolBufferException re-wraps the same text in the other exception type.
 */
package unnamed;

import java.util.List;

public class MissingFieldsException extends RuntimeException {
    private static final long serialVersionUID = -7466929953374883507L;
    public final List<String> missingFields = null;

    public MissingFieldsException(MessageLite message) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public InvalidProtocolBufferException asInvalidProtocolBufferException() {
        return new InvalidProtocolBufferException(getMessage());
    }
}
