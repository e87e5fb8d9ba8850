// Stand-in for Facebook Audience Network (see README.md).
package com.facebook.ads;

public class AdError {
}
