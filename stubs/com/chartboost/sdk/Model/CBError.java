package com.chartboost.sdk.Model;

/** Stand-in for Chartboost's error types, not the SDK. */
public class CBError {

    public enum CBImpressionError {
    }

    public enum CBClickError {
    }
}
