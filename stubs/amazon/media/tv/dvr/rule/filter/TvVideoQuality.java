// Stand-in for amazon.media.tv.dvr.rule.filter.TvVideoQuality of the host OS's TV framework
// extensions, which is not served.
package amazon.media.tv.dvr.rule.filter;

/**
 * A video quality a recording rule accepts.
 */
public enum TvVideoQuality {
    HD, SD
}
