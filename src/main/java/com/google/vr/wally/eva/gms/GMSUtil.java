package com.google.vr.wally.eva.gms;

/**
 * A Utility class for GoogleMobile Services
 */
public class GMSUtil {
}
