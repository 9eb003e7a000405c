// Stand-in for the SDK class com.google.android.libraries.youtube.creation.editor.captions.models.CaptionsModel,
// which no registry serves: the caption segments of a video.
package com.google.android.libraries.youtube.creation.editor.captions.models;

import java.util.List;

public class CaptionsModel {
    public final List segments;

    public CaptionsModel(List segments) {
        this.segments = segments;
    }
}
