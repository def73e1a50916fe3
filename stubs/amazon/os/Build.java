// Stand-in for amazon.os.Build of the host OS (its extension of android.os.Build, not served).
package amazon.os;

/**
 * Facts about the device build.
 */
public final class Build {

    /** The device model, as android.os.Build reports it. */
    public static final String MODEL = android.os.Build.MODEL;

    private Build() {
    }
}
