// Stand-in for the SDK class com.google.android.libraries.youtube.creation.editor.captions.models.CaptionsSegment,
// which no registry serves: a caption segment's text and tokens.
package com.google.android.libraries.youtube.creation.editor.captions.models;

import java.util.Collection;

public class CaptionsSegment {
    public final Collection tokens;
    private final String text;

    public CaptionsSegment(String text, Collection tokens) {
        this.text = text;
        this.tokens = tokens;
    }

    public String text() {
        return this.text;
    }
}
