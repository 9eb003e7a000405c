/*
 * Declares the calls sent to the measurement service across processes, each able to throw
 * RemoteException. Every call except setCurrentScreen takes the app's AppMetadata.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMetadata;

/** The measurement service, across processes. */
public interface MeasurementServiceApi {
    void resetData(AppMetadata metadata) throws RemoteException;

    void logAppLaunch(AppMetadata metadata) throws RemoteException;

    void logAppBackgrounded(AppMetadata metadata) throws RemoteException;

    /**
     * Names the screen by id, name and class plus a package name rather than by metadata.
     */
    void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;

    void setMeasurementEnabled(AppMetadata metadata) throws RemoteException;

    void setConsentSettings(AppMetadata metadata) throws RemoteException;
}
