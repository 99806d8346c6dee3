package com.google.android.gms.ads;

/** Stand-in for AdMob's VideoController, not the SDK: the placeholder native ad has no video. */
public class VideoController {

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
