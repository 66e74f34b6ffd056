/** Stand-in for the TrivialDrive billing result (not the real one): a response code and a message. */
package com.example.android.trivialdrivesample.util;

public class IabResult {
    private final int response;
    private final String message;

    /**
     * The message is kept as given, while the real class appends a response description.
     */
    IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == IabHelper.RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
