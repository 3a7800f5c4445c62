/*
 * Stand-in for Facebook Audience Network, whose ads come only from its service: an ad.
 */
package com.facebook.ads;

public interface Ad {
}
