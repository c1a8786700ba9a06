package app.queue;

/**
 * A QueueFuseable also typed as Subscription, with no members added.
 */
public interface QueueSubscription<T> extends QueueFuseable<T>, org.reactivestreams.Subscription {
}
