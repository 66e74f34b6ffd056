package com.ironsource.mediationsdk.logger;

/** Stand-in for IronSource's IronSourceError (not the real SDK): a code and a message. */
public class IronSourceError {
    /**
     * No getErrorCode or getErrorMessage accessors, unlike IronSource's class.
     */
    private final int code;
    private final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
