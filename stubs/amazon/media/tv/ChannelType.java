// Stand-in for amazon.media.tv.ChannelType of the host OS's TV framework extensions (channel scanning),
// which is not served. Only the values the app uses.
package amazon.media.tv;

/**
 * Kind of channels counted by a scan.
 */
public enum ChannelType {
    DTV
}
