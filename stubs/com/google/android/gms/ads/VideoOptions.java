// Stand-in for Google Mobile Ads (play-services-ads): video options of a native ad.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
