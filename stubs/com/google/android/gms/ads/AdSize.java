// Stand-in for the ad service's ad size: a plain stand-in, no network, no real ad.
package com.google.android.gms.ads;

public class AdSize {
    public AdSize(int width, int height) {
    }
}
