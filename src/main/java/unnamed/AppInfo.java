/*
 * Holds the measured app's id, set once and read back through getAppId.
 */
package unnamed;

/** The measured app. */
public class AppInfo {
    public final String appId;

    public AppInfo(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return this.appId;
    }
}
