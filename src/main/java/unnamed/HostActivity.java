package unnamed;

import com.google.android.libraries.parenttools.youtube.ParentToolsActivity;

/** The activity an AccountFragment sets accounts up for. */
public class HostActivity extends ParentToolsActivity {
}
