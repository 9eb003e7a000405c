package unnamed;

import android.content.Context;

/**
 * App measurement: the app's info, its prefs, its service manager and its local store. Every part
 * made from it (the service manager) shares these.
 */
public class ServiceHost extends ServiceComponent {
    public final AppInfo appInfo;
    public final MeasurementServiceManager serviceManager;
    public final LocalStore localStore;

    public ServiceHost(Context context, MeasurementConfig config, MeasurementLog log, AppInfo appInfo) {
        super(context, config, log);
        this.appInfo = appInfo;
        this.prefs = new MeasurementPrefs(context, config, log);
        this.localStore = new LocalStore();
        this.serviceManager = new MeasurementServiceManager(this);
    }

    protected ServiceHost(ServiceHost app) {
        super(app.context, app.config, app.log);
        this.appInfo = app.appInfo;
        this.prefs = app.prefs;
        this.localStore = app.localStore;
        this.serviceManager = (MeasurementServiceManager) this;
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
