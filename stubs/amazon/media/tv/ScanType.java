// Stand-in for amazon.media.tv.ScanType of the host OS's TV framework extensions (channel scanning),
// which is not served. Only the values the app uses.
package amazon.media.tv;

/**
 * Scan type of a channel scan.
 */
public enum ScanType {
    DTV
}
