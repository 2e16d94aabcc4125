package ads;

/**
 * The ad listener SplashScreen hands to its native ad loader (through e5.hi2). The loader never
 * has an ad to report, so there is nothing here to handle.
 */
public class AdListenerImpl {
}
