// Stand-in for amazon.media.tv.playbackconflict.ConflictResolutionType of the host OS's TV
// framework extensions, which is not served.
package amazon.media.tv.playbackconflict;

/**
 * How a group of conflicting sessions is resolved.
 */
public enum ConflictResolutionType {
    DROP_CONFLICTING_SESSIONS, KEEP_CONFLICTING_SESSIONS, UNRESOLVABLE
}
