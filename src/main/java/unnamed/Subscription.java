/*
 * Handle passed to Subscriber.onSubscribe, with a long-valued request and a cancel operation.
 */
package unnamed;

public interface Subscription {
	void request(long val);
	void cancel();
}
