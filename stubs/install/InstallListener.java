// Stand-in for the Play Store in-app update service: it offers no update unless a test sets one.
package install;

/** Told about the progress of an update's install. */
public interface InstallListener {
}
