package com.doodlemobile.helper;

/**
 * Stand-in for a banner's settings in the publisher's ads helper.
 */
public class BannerConfig {
}
