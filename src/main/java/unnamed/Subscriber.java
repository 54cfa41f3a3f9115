/*
 * Receiver of a Subscription, items of type T, a Throwable error and a completion signal.
 */
package unnamed;

public interface Subscriber<T> {
	
	void onSubscribe(Subscription subscription);
	void onNext(T item);
	void onError(Throwable throwable);
	void onComplete();
}
