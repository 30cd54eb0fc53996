/*
 * Callbacks about a data source's transfer of a DataSpec. Each callback carries a network flag,
 * and onBytesTransferred also reports a byte count.
 */
package unnamed;

public interface TransferListener {
    void onTransferInitializing(DataSource2 source, DataSpec dataSpec, boolean isNetwork);

    void onBytesTransferred(
            DataSource2 source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred);

    void onTransferStart(DataSource2 source, DataSpec dataSpec, boolean isNetwork);

    void onTransferEnd(DataSource2 source, DataSpec dataSpec, boolean isNetwork);
}
