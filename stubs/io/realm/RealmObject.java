// Stand-in for Realm Java (io.realm), in memory (see Realm). Base class of the app's cached models.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
