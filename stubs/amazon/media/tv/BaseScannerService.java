// Stand-in for amazon.media.tv.BaseScannerService, the channel-scanner service base class of the
// host OS's TV framework extensions, which is not served. A plain Service: the scan requests are
// left to the subclass, and the reports the subclass makes are forwarded to a listener that
// takes the place of the host's scan client.
package amazon.media.tv;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base class of a TV input's channel scanner.
 */
public abstract class BaseScannerService extends Service {

    /**
     * Receives the reports of the scanner, in the place of the host's scan client.
     */
    public interface ScanListener {
        /**
         * @param statusType the new scan state
         */
        void onStatusChanged(ScanStatusType statusType);

        /**
         * @param progress the new scan progress
         */
        void onProgressChanged(int progress);

        /**
         * @param channelType the channel type
         * @param count       channels of that type found so far
         */
        void onChannelCountChanged(ChannelType channelType, int count);
    }

    private volatile ScanListener mScanListener;

    /**
     * Sets the listener that receives the scanner's reports.
     *
     * @param scanListener the listener, or null for none
     */
    public void setScanListener(ScanListener scanListener) {
        mScanListener = scanListener;
    }

    /**
     * Starts an automatic scan.
     *
     * @param protocol the scan protocol
     * @param scanType the scan type
     */
    public abstract void startAutoScan(ScanProtocol protocol, ScanType scanType);

    /**
     * Cancels the running scan.
     */
    public abstract void cancelScan();

    /**
     * @return the current scan status
     */
    public abstract ScanStatus getScanStatus();

    /**
     * Reports a new scan state.
     *
     * @param statusType the state
     */
    protected void updateStatus(ScanStatusType statusType) {
        ScanListener listener = mScanListener;
        if (listener != null) {
            listener.onStatusChanged(statusType);
        }
    }

    /**
     * Reports the scan progress.
     *
     * @param progress the progress
     */
    protected void updateProgress(int progress) {
        ScanListener listener = mScanListener;
        if (listener != null) {
            listener.onProgressChanged(progress);
        }
    }

    /**
     * Reports the number of channels found for a channel type.
     *
     * @param channelType the channel type
     * @param count       the number of channels
     */
    protected void updateChannelCount(ChannelType channelType, int count) {
        ScanListener listener = mScanListener;
        if (listener != null) {
            listener.onChannelCountChanged(channelType, count);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
