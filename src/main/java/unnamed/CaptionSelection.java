package unnamed;

import com.google.android.libraries.youtube.creation.editor.captions.models.CaptionsSegment;

/** A selected caption segment and its list position (negative for none). */
public class CaptionSelection {
    public final CaptionsSegment segment;
    public final int position;

    public CaptionSelection(CaptionsSegment segment, int position) {
        this.segment = segment;
        this.position = position;
    }
}
