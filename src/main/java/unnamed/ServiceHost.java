package unnamed;

import android.content.Context;

/** App measurement: the app's info, its prefs, its service manager and its local store. */
public class ServiceHost extends ServiceComponent {
    public final AppInfo appInfo;
    public final MeasurementServiceManager serviceManager;
    public final LocalStore localStore = new LocalStore();

    public ServiceHost(Context context, MeasurementConfig config, MeasurementLog log, AppInfo appInfo) {
        super(context, config, log);
        this.appInfo = appInfo;
        this.prefs = new MeasurementPrefs(context, config, log);
        this.serviceManager = new MeasurementServiceManager(context, config, log);
    }

    public AppInfo getAppInfo() {
        return this.appInfo;
    }

    public MeasurementServiceManager getServiceManager() {
        return this.serviceManager;
    }

    public LocalStore getLocalStore() {
        return this.localStore;
    }
}
