/*
 * Tracks a target object and a CompositeSubscription. Subclasses register subscriptions through
 * addSubscription, and reset drops the target and unsubscribes every registered subscription while
 * keeping the composite reusable.
 */
package app.analytics;

import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseSubscriber {

    protected Object target;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    private void clearSubscriptions() {
        subscriptions.clear();
    }

    public void setTarget(Object object) {
        target = object;
    }

    public void reset() {
        target = null;
        clearSubscriptions();
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }
}
