/*
 * A load reports either a new placeholder native ad to the native listener or the no-fill code to
 * the ad listener, through ads.StandIn.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import ads.StandIn;
import ads.StandIn.Network;

/** Stand-in for AdMob's native ad loader, not the SDK (see ads.StandIn). */
public class AdLoader {

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        StandIn.answer(Network.ADMOB, "native",
                () -> builder.nativeAdListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd()),
                () -> builder.adListener.onAdFailedToLoad(StandIn.NO_FILL));
    }

    public static class Builder {

        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
        private AdListener adListener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        /**
         * The options are ignored here.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
