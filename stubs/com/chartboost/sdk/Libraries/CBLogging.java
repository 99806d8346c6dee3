package com.chartboost.sdk.Libraries;

/** Stand-in for Chartboost's logging levels, not the SDK. */
public class CBLogging {

    public enum Level {
        ALL
    }
}
