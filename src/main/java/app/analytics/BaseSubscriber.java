package app.analytics;

import em.l_2;

import sm.b_2;

public abstract class BaseSubscriber {

    protected Object target;

    private b_2 subscriptions = new b_2();

    private void clearSubscriptions() {
        subscriptions.b();
    }

    public void setTarget(Object object) {
        target = object;
    }

    /**
     * Drops the target, then clears every subscription added through addSubscription.
     */
    public void reset() {
        target = null;
        clearSubscriptions();
    }

    protected void addSubscription(l_2 subscription) {
        subscriptions.a(subscription);
    }
}
