package com.applovin.sdk;

/** Stand-in for AppLovin's ad sizes, not the SDK: width and height in dp. */
public class AppLovinAdSize {

    public static final AppLovinAdSize BANNER = new AppLovinAdSize(320, 50);

    public final int width;
    public final int height;

    private AppLovinAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
