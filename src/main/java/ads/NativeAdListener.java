package ads;

/**
 * The listener for a loaded native ad that SplashScreen hands to its native ad loader (through
 * e5.l5_2). No native ad is ever delivered, so there is nothing here to handle.
 */
public class NativeAdListener {
}
