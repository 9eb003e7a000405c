package unnamed;

import com.google.android.libraries.youtube.creation.editor.captions.models.CaptionsModel;

/** The captions being edited. */
public class CaptionsState {
    public CaptionsModel model;
}
