package app.location2;

/**
 * Opening hours of a store for one hand-off mode; StoreSchedule is one.
 */
public interface Schedulable {
}
