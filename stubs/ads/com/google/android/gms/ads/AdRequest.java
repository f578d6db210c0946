/*
 * Stand-in for Google Mobile Ads' AdRequest, which is not served here. It carries nothing: the
 * ads stand-in serves no ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
