package com.google.ads.mediation.admob;

/** Stand-in for AdMob's adapter class, not the SDK: it only names whose extras a request carries. */
public class AdMobAdapter {
}
