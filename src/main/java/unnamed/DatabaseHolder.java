package unnamed;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds a database opened in the background (a future of SQLiteDatabase), the count of its users
 * and weak references to what uses it. On low memory an idle database is closed (TaskRunnable 18).
 */
public class DatabaseHolder implements ComponentCallbacks {
    public final Object lock = new Object();
    public Object databaseFuture;
    public int openCount;
    public final Context context;
    public final Collection references = new ArrayList();

    public DatabaseHolder(Context context) {
        this.context = context;
    }

    @Override
    public void onLowMemory() {
        new TaskRunnable(this, 18).run();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
