package subscriptions

/** The subscriptions a screen holds while its view exists; cleared with the view. */
typealias SubscriptionBag = rx.subscriptions.CompositeSubscription
