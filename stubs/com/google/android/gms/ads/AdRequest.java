package com.google.android.gms.ads;

import android.os.Bundle;

/** Stand-in for AdMob's AdRequest, not the SDK: no ad server reads it here. */
public class AdRequest {

    public static class Builder {

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
