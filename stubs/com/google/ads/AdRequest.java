/* Stand-in for the AdMob ad request, whose SDK no registry serves: it carries nothing. */
package com.google.ads;

public class AdRequest {
}
