/*
 * Holds one mutable static flag, false until some code sets it.
 */
package com.software.update.phoneupdate.adds.Ads;

/** Whether the consent gathered at start allows ads to be requested. */
public class AdConstants {
    public static boolean canRequestAds = false;
}
