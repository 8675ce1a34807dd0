/*
 * Stand-in for Realm Java's RealmObjectProxy (see io/realm/Realm.java). The stand-in makes no proxy
 * subclasses, so models are always used as plain objects.
 */
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
