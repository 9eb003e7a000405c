/*
 * One function object serves many small editor callbacks; an integer kind, fixed at construction,
 * picks which one invoke runs. The branches store a captions model, apply a chosen caption segment
 * to the editor style and scroll the list, build updated timeline-state copies, wire undo
 * availability to a composition manager, and fill log-entry or display-option builders. The
 * context object and the item are cast to different types for each kind, so callers must pair each
 * kind with matching types or get a ClassCastException. Some branches create further instances
 * with another kind and pass them on: 2 makes 3, 5 makes 6 and 8 makes 9.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

import com.google.android.libraries.youtube.creation.editor.captions.models.CaptionsModel;
import com.google.android.libraries.youtube.creation.editor.captions.models.CaptionsSegment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Optional;
import java.util.Set;

public final class SwitchFunction implements SingleArgFunction {
    /**
     * Selects the branch in invoke; any value without its own case runs the default branch.
     */
    private final int kind;
    /**
     * Captured object whose meaning depends on kind: a state holder, presenter, event, id, update
     * or message.
     */
    public final Object context;

    public SwitchFunction(Object context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object item) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                CaptionsModel model = (CaptionsModel) item;
                model.segments.size();
                ((CaptionsState) context).model = model;
                return UnitResult.INSTANCE;
            }
            case 1: {
                CaptionsListPresenter presenter = (CaptionsListPresenter) context;
                CaptionEditorState timeline = presenter.editorState;
                CaptionSelection result = (CaptionSelection) item;
                // Uses the editor's current style when one exists, and otherwise a style derived
                // from the selected segment.
                CaptionStyle keyframe = timeline.currentStyle();
                if (keyframe == null) {
                    keyframe = EditorHelpers.styleFor(result.segment);
                }
                CaptionEditorState targetTimeline = presenter.editorState;
                CaptionsSegment segment = result.segment;
                // Segment text goes into both the text and the preview text, and the tokens are
                // snapshotted into an immutable list.
                keyframe.setText(segment.text());
                keyframe.setPreviewText(segment.text());
                keyframe.tokens = ImmutableLists.copyOf(segment.tokens);
                // Only when the editor's mode equals 3 does the style become active and get
                // applied. Its fields are read before validate runs, and those values go to
                // applyStyle.
                if (targetTimeline.mode == 3) {
                    targetTimeline.activeStyle = keyframe;
                    CaptionStyle current = targetTimeline.activeStyle;
                    current.getClass();
                    int textColor = current.textColor;
                    FontSpec font = current.font;
                    float textScale = current.textScale;
                    String text = current.text;
                    int backgroundColor = current.backgroundColor;
                    int outlineColor = current.outlineColor;
                    current.validate();
                    int alignment = targetTimeline.activeStyle.alignment;
                    // Alignment is stored one-based and applyStyle takes a zero-based index, so
                    // alignment 2 becomes index 1. Alignment 0 throws a NullPointerException
                    // before anything is applied.
                    int alignmentIndex = alignment - 1;
                    if (alignment == 0) {
                        throw null;
                    }
                    targetTimeline.applyStyle(textColor, font, textScale, text, backgroundColor, outlineColor, alignmentIndex);
                }
                int index = result.position;
                // A negative position leaves the list where it is. Otherwise the row is scrolled
                // to the top with offset 0, which requires the layout manager to be a
                // LinearLayoutManager.
                if (index >= 0) {
                    RecyclerView recyclerView = presenter.recyclerView;
                    if (recyclerView == null) {
                        LateinitChecks.throwUninitialized("recyclerView");
                        recyclerView = null;
                    }
                    ListLayoutManager layoutManager = recyclerView.mLayout;
                    layoutManager.getClass();
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(index, 0);
                }
                return UnitResult.INSTANCE;
            }
            case 2: {
                EditorEvent event = (EditorEvent) item;
                // The update receives a kind-3 function that ignores the old value and returns
                // this event, so the hub's stored event is replaced.
                SwitchFunction variant = new SwitchFunction(event, 3);
                ((EditorEventHub) context).events.update(variant);
                return UnitResult.INSTANCE;
            }
            case 3: {
                EditorEvent event = (EditorEvent) item;
                // The getClass calls act as null checks: a null item or context throws a
                // NullPointerException here.
                event.getClass();
                Object context = this.context;
                context.getClass();
                return context;
            }
            case 4: {
                TrackKey key = (TrackKey) item;
                key.getClass();
                // Works as a predicate: it returns true only when the key's id equals the captured
                // id.
                return Equality.areEqual(key.id, this.context);
            }
            case 5: {
                EditorDeps deps = (EditorDeps) item;
                Optional manager = deps.mediaCompositionManager;
                Object target = this.context;
                SwitchFunction next = new SwitchFunction(target, 6);
                // When the optional is empty nothing happens. Otherwise the manager goes to a
                // kind-6 function holding the same target.
                manager.ifPresent(new ConsumerAdapter(next, 6));
                return UnitResult.INSTANCE;
            }
            case 6: {
                MediaCompositionManager incoming = (MediaCompositionManager) item;
                incoming.getClass();
                UndoButtonState undoState = (UndoButtonState) context;
                // The manager is stored first because the reads below go back through the field.
                // The current canUndo value is published right away, before the observer is added,
                // so subscribers get an initial value before any change arrives.
                undoState.mediaCompositionManager = incoming;
                MediaCompositionManager mediaCompositionManager = undoState.mediaCompositionManager;
                if (mediaCompositionManager == null) {
                    LateinitChecks.throwUninitialized("mediaCompositionManager");
                    mediaCompositionManager = null;
                }
                undoState.canUndoEvents.publish(mediaCompositionManager.canUndo());
                MediaCompositionManager manager = undoState.mediaCompositionManager;
                if (manager == null) {
                    LateinitChecks.throwUninitialized("mediaCompositionManager");
                    manager = null;
                }
                CompositionObserver observer = new CompositionObserver(undoState, 0);
                manager.changes.addObserver(observer);
                return UnitResult.INSTANCE;
            }
            case 7: {
                TimelineState sortState = (TimelineState) item;
                sortState.getClass();
                Viewport viewport = sortState.viewport;
                // The viewport is rebuilt, then its dimensions are scaled by the zoom level while
                // the display metrics are kept. Only the viewport argument of copy is non-null.
                Viewport normalizedViewport = new Viewport(viewport.size, viewport.displayMetrics);
                float zoomLevel = ((ZoomUpdate) context).zoomLevel;
                ViewportSize viewportDims = normalizedViewport.size;
                DisplayMetrics dpi = normalizedViewport.displayMetrics;
                Viewport scaledViewport = new Viewport(EditorHelpers.scaleSize(viewportDims.dimensions, zoomLevel), dpi);
                return TimelineState.copy(sortState, null, scaledViewport, null, null, null, 61);
            }
            case 8: {
                TimelineState sortState = (TimelineState) item;
                sortState.getClass();
                Object context = this.context;
                long targetTrackId = ((TrackTimingUpdate) context).trackId;
                SingleArgFunction updater = new SwitchFunction(context, 9);
                Iterable tracks = sortState.tracks;
                // The new list starts at the old size when that is known. Tracks are mapped in
                // order: each clip whose id equals trackId is replaced by the kind-9 result, and
                // the rest pass through unchanged. If no id matches, the result is a copy with the
                // same clips.
                ArrayList updatedTracks = new ArrayList(CollectionSizes.sizeOrDefault(tracks));
                Iterator iterator = tracks.iterator();
                while (iterator.hasNext()) {
                    TrackClip track = (TrackClip) iterator.next();
                    Object transformed = track;
                    if (track.id == targetTrackId) {
                        transformed = updater.invoke(transformed);
                    }
                    updatedTracks.add(transformed);
                }
                return TimelineState.copy(sortState, updatedTracks, null, null, null, null, 62);
            }
            case 9: {
                TrackClip original = (TrackClip) item;
                original.getClass();
                TrackTimingUpdate update = (TrackTimingUpdate) context;
                Duration start = update.start;
                // A null start in the update keeps the clip's own start. The end is taken from the
                // update, and id, index, effects and source are carried over.
                if (start == null) {
                    start = original.start;
                }
                Duration end = update.end;
                long id = original.id;
                int index = original.index;
                Set effects = original.effects;
                return new TrackClip(id, index, start, end, effects, original.source);
            }
            case 10: {
                TimelineState state = (TimelineState) item;
                state.getClass();
                // Only the selection argument is non-null; it is the captured selection.
                return TimelineState.copy(state, null, null, null, null, (TimelineSelection) context, 47);
            }
            case 11: {
                LogEntryBuilder builder = (LogEntryBuilder) item;
                builder.getClass();
                // Cases 11 to 15 differ only in the event type number written after the source
                // index.
                builder.setSourceIndex(((LoggingInfo) context).sourceIndex);
                builder.setEventType(9);
                return UnitResult.INSTANCE;
            }
            case 12: {
                LogEntryBuilder builder = (LogEntryBuilder) item;
                builder.getClass();
                builder.setSourceIndex(((LoggingInfo) context).sourceIndex);
                builder.setEventType(6);
                return UnitResult.INSTANCE;
            }
            case 13: {
                LogEntryBuilder builder = (LogEntryBuilder) item;
                builder.getClass();
                builder.setSourceIndex(((LoggingInfo) context).sourceIndex);
                builder.setEventType(8);
                return UnitResult.INSTANCE;
            }
            case 14: {
                LogEntryBuilder builder = (LogEntryBuilder) item;
                builder.getClass();
                builder.setSourceIndex(((LoggingInfo) context).sourceIndex);
                builder.setEventType(10);
                return UnitResult.INSTANCE;
            }
            case 15: {
                LogEntryBuilder builder = (LogEntryBuilder) item;
                builder.getClass();
                builder.setSourceIndex(((LoggingInfo) context).sourceIndex);
                builder.setEventType(7);
                return UnitResult.INSTANCE;
            }
            case 16: {
                // Cases 16, 18 and 19 unbox the Integer and forward it to the sink; a null item
                // throws a NullPointerException on unboxing.
                int value = ((Integer) item).intValue();
                ((IntConsumerSink) context).accept(value);
                return UnitResult.INSTANCE;
            }
            case 17: {
                Integer value = (Integer) item;
                // Only the value 1 launches an export job in the scheduler's scope; null or any
                // other value does nothing.
                if (value != null && value.intValue() == 1) {
                    ExportScheduler scheduler = (ExportScheduler) context;
                    ExportJob job = new ExportJob(scheduler, null, 3);
                    CoroutineRunner.launchWith(scheduler.scope, null, 0, job, 3);
                }
                return UnitResult.INSTANCE;
            }
            case 18: {
                int value = ((Integer) item).intValue();
                ((IntConsumerSink) context).accept(value);
                return UnitResult.INSTANCE;
            }
            case 19: {
                int value = ((Integer) item).intValue();
                ((IntConsumerSink) context).accept(value);
                return UnitResult.INSTANCE;
            }
            default: {
                ExtensionBuilder options = (ExtensionBuilder) item;
                Object viewType = this.context;
                ExtensionKey key = DisplayOptions.EXTENSION;
                MessageBuilder builder = ((MessageBase) viewType).toBuilder();
                // copyOnWrite runs before the builder's instance is touched, as protobuf-lite
                // builders require before writes. The bitField bit and the enabled flag are then
                // set, and the built DisplayOptions is stored as an extension on the options
                // builder.
                builder.copyOnWrite();
                DisplayOptions instance = (DisplayOptions) builder.instance;
                instance.bitField |= 1;
                instance.enabled = true;
                options.setExtension(key, (DisplayOptions) builder.build());
                return UnitResult.INSTANCE;
            }
        }
    }
}
