// Stand-in for com.facebook.ads.AdError of the Facebook Audience Network SDK: the reason a load
// failed, handed to the listeners' error callbacks. The offline stand-in ads never fail.
package com.facebook.ads;

public class AdError {
}
