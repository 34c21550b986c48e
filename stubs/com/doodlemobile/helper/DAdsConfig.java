package com.doodlemobile.helper;

/**
 * Stand-in for one ad network's settings in the publisher's ads helper.
 */
public class DAdsConfig {
    public DAdsConfig(AdsType type, String id) {
    }

    public DAdsConfig(AdsType type, String id, String placement) {
    }
}
