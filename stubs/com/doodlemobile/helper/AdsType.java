package com.doodlemobile.helper;

/**
 * Stand-in for the ad networks that the publisher's ads helper knows.
 */
public enum AdsType {
    Facebook, UnityAds
}
