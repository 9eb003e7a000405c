package unnamed;

import android.support.v7.widget.RecyclerView;

/** Shows the caption segments in a list. */
public class CaptionsListPresenter {
    public final CaptionEditorState editorState;
    public RecyclerView recyclerView;

    public CaptionsListPresenter(CaptionEditorState editorState) {
        this.editorState = editorState;
    }
}
