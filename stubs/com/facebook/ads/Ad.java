// Stand-in for Facebook Audience Network's com.facebook.ads.Ad (audience-network-sdk).
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();
}
