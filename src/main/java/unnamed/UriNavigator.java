/*
 * Starts an ACTION_VIEW activity for a URI from the navigation context's Context, passing the
 * optional Bundle as start options.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Optional;

/** Opens URIs, after its mapper has rewritten them. */
public class UriNavigator {
    public final Object uriMapper;

    public UriNavigator(UriMapper uriMapper) {
        this.uriMapper = uriMapper;
    }

    public void navigate(Uri uri, NavigationContext navigationContext, Optional options) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, because
        // there is no task to join.
        if (!(navigationContext.context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // An empty Optional passes a null bundle, meaning no start options.
        navigationContext.context.startActivity(intent, (Bundle) options.orElse(null));
    }
}
