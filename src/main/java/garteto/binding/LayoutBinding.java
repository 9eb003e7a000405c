package garteto.binding;

import androidx.viewbinding.ViewBinding;

/**
 * The binding type of ItemBinding and ScreenBinding. It is a ViewBinding under another name, so code
 * typed on ViewBinding takes them too; getRoot() returns the layout's top-level view.
 */
public interface LayoutBinding extends ViewBinding {
}
