// Stand-in for Google Mobile Ads (play-services-ads): the error a failed load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The code the service gives when it has no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.");
    }
}
