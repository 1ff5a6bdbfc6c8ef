// Stand-in for the display-type enum of an image-zoom library (shipped under the obfuscated name
// a.a.a.a.a.k). Only the constant the app reads is here.
package a.a.a.a.a;

public enum k {
    FIT_TO_SCREEN
}
