package unnamed;

import android.net.Uri;

/** Rewrites a URI before it is opened. */
public interface UriMapper {
    Uri map(Uri uri);
}
