// Stand-in for androidx.viewbinding.ViewBinding, which Maven Central does not serve: the one method the bindings implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
