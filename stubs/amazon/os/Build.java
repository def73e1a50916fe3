// Stand-in for amazon.os.Build of Fire OS (the host OS's extension of android.os.Build, not served).
package amazon.os;

/**
 * Facts about the device build.
 */
public final class Build {

    /** The device model, as android.os.Build reports it (e.g. "AFTM" on a Fire TV Stick). */
    public static final String MODEL = android.os.Build.MODEL;

    private Build() {
    }
}
