// Stand-in for the Facebook Audience Network: nothing is served, so every load reports no fill.
package com.facebook.ads;

/**
 * Only toString exposes code and message here; the Audience Network class offers getErrorCode and
 * getErrorMessage.
 */
public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
