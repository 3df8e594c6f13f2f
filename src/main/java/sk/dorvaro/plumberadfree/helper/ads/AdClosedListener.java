package sk.dorvaro.plumberadfree.helper.ads;

/**
 * Listener notified when an ad is closed.
 */
public interface AdClosedListener {

	/**
	 * Implementers receive no details about which ad closed.
	 */
	void onAdClosed();
}
