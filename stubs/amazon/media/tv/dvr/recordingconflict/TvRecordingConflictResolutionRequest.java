// Stand-in for amazon.media.tv.dvr.recordingconflict.TvRecordingConflictResolutionRequest of the
// host OS's TV framework extensions, which is not served. The app names it only in the signature
// of a deprecated handler that ignores it, so it has no members.
package amazon.media.tv.dvr.recordingconflict;

/**
 * A request to resolve a recording conflict (deprecated).
 */
public class TvRecordingConflictResolutionRequest {
}
