// Stand-in for amazon.media.tv.ScanProtocol of the host OS's TV framework extensions (channel scanning),
// which is not served. Only the values the app uses.
package amazon.media.tv;

/**
 * Scan protocol of a channel scan.
 */
public enum ScanProtocol {
    CABLE
}
