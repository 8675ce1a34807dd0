/*
 * Stand-in for Realm Java's DynamicRealm (see Realm.java): only passed to a migration.
 */
package io.realm;

public class DynamicRealm {
}
