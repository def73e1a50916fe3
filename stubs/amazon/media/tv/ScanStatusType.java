// Stand-in for amazon.media.tv.ScanStatusType of the host OS's TV framework extensions (channel scanning),
// which is not served. Only the values the app uses.
package amazon.media.tv;

/**
 * State of a channel scan.
 */
public enum ScanStatusType {
    NO_SCAN, IN_PROG, COMPLETE, INTERNAL_ERROR, USER_ABORT, USER_ABORT_TUNABLE, ABORT_NO_RESOURCES_AVAILABLE
}
