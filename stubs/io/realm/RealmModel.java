// Stand-in for Realm Java (io.realm): the real library needs its native core and bytecode
// transformer, which do not run on a plain JVM. This in-memory stand-in keeps only the members the
// app calls. Marker interface of every object a Realm can hold.
package io.realm;

public interface RealmModel {
}
