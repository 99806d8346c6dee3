package com.applovinui;

/** Stand-in for the AppLovin carousel's card state, not the library. */
public class InlineCarouselCardState {
}
