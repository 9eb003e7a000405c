package unnamed;

import java.util.Optional;

/** What the editor has, if anything. */
public class EditorDeps {
    public final Optional mediaCompositionManager;

    public EditorDeps(Optional mediaCompositionManager) {
        this.mediaCompositionManager = mediaCompositionManager;
    }
}
