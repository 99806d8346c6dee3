package com.google.android.gms.ads;

/** Stand-in for AdMob's VideoOptions, not the SDK. */
public class VideoOptions {

    public static class Builder {

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
