// Stand-in for AppLovin MAX (an ad service, not to be had): why an ad request failed.
package com.applovin.mediation;

public class MaxError {

    /** The code of a request that no ad network filled. */
    public static final int NO_FILL = 204;

    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=" + message + "}";
    }
}
