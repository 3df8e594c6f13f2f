/*
 * Hands out one shared instance, created lazily on the first getInstance call; the method is
 * synchronized so concurrent first calls cannot build two instances.
 */
package sk.dorvaro.plumberadfree.helper.ads;

/**
 * Singleton manager for interstitial ads.
 */
public class InterstitialManager {

    private static InterstitialManager instance = null;

    // private constructor
    private InterstitialManager() {
    }

    public static synchronized InterstitialManager getInstance() {
        if (instance == null) {
            instance = new InterstitialManager();
        }
        return instance;
    }

    private static void preload() {
    }

    private static void release() {
    }
}
