package com.doodlemobile.gamecenter.billing.util;

/**
 * Stand-in for a store purchase record.
 */
public class Purchase {
}
