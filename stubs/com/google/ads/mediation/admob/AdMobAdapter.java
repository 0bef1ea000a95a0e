package com.google.ads.mediation.admob;

/** Stand-in for the AdMob network's adapter: a request's extras are keyed by its class. */
public final class AdMobAdapter {
}
