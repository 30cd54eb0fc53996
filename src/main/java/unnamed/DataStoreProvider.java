/*
 * Single-method interface returning the object given by getDataStore.
 */
package unnamed;

public interface DataStoreProvider {
    androidx.datastore.preferences.protobuf.h0 getDataStore();
}
