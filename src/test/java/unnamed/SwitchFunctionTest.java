package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Size;

import com.google.android.libraries.youtube.creation.editor.captions.models.CaptionsModel;
import com.google.android.libraries.youtube.creation.editor.captions.models.CaptionsSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import kotlin.UninitializedPropertyAccessException;

@RunWith(RobolectricTestRunner.class)
public class SwitchFunctionTest {
    private final List<Object> calls = new ArrayList<>();

    @Test
    public void captionsKindStoresAModelWithSegments() {
        CaptionsState state = new CaptionsState();
        CaptionsModel model = new CaptionsModel(Collections.emptyList());
        assertSame(UnitResult.INSTANCE, new SwitchFunction(state, 0).invoke(model));
        assertSame(model, state.model);
        assertThrows(NullPointerException.class, () -> new SwitchFunction(state, 0).invoke(new CaptionsModel(null)));
        assertSame(model, state.model);
    }

    @Test
    public void selectionKindAppliesTheSegmentStyleInStyleModeAndScrolls() {
        CaptionEditorState editor = new CaptionEditorState();
        editor.mode = 3;
        CaptionsListPresenter presenter = new CaptionsListPresenter(editor);
        presenter.recyclerView = new RecyclerView();
        presenter.recyclerView.m = new ListLayoutManager();
        CaptionsSegment segment = new CaptionsSegment("hello", new ArrayList<>(Arrays.asList("he", "llo")));
        new SwitchFunction(presenter, 1).invoke(new CaptionSelection(segment, 2));
        assertEquals("hello", editor.activeStyle.previewText);
        assertEquals(Arrays.asList("he", "llo"), editor.activeStyle.tokens);
        assertEquals("hello", editor.appliedStyle.text);
        assertEquals(1, editor.appliedStyle.alignment);
        assertEquals(2, presenter.recyclerView.m.scrollPosition);

        editor.mode = 0;
        editor.activeStyle.alignment = 0;
        presenter.recyclerView.m.scrollPosition = -1;
        new SwitchFunction(presenter, 1).invoke(new CaptionSelection(segment, -1));
        assertEquals(-1, presenter.recyclerView.m.scrollPosition);
        editor.mode = 3;
        assertThrows(NullPointerException.class, () -> new SwitchFunction(presenter, 1).invoke(new CaptionSelection(segment, 0)));
        editor.activeStyle.alignment = 2;
        presenter.recyclerView = null;
        assertThrows(UninitializedPropertyAccessException.class, () -> new SwitchFunction(presenter, 1).invoke(new CaptionSelection(segment, 0)));
    }

    @Test
    public void eventAndKeyKindsPublishTheEventAndMatchTheId() {
        EditorEventHub hub = new EditorEventHub();
        EditorEvent event = new EditorEvent();
        new SwitchFunction(hub, 2).invoke(event);
        assertSame(event, hub.events.value);
        assertEquals(true, new SwitchFunction(7L, 4).invoke(new TrackKey(7L)));
        assertEquals(false, new SwitchFunction(8L, 4).invoke(new TrackKey(7L)));
    }

    @Test
    public void undoKindsBindThePresentManagerAndPublishItsUndoState() {
        UndoButtonState undo = new UndoButtonState();
        new SwitchFunction(undo, 5).invoke(new EditorDeps(Optional.empty()));
        assertNull(undo.mediaCompositionManager);
        MediaCompositionManager manager = new MediaCompositionManager();
        new SwitchFunction(undo, 5).invoke(new EditorDeps(Optional.of(manager)));
        assertSame(manager, undo.mediaCompositionManager);
        manager.apply("cut");
        assertEquals(Arrays.asList(false, true), undo.canUndoEvents.values);
    }

    @Test
    public void timelineKindsZoomRetimeAndSelectKeepingTheRest() {
        DisplayMetrics metrics = new DisplayMetrics();
        Duration keep = Duration.ofSeconds(1);
        TrackClip one = new TrackClip(1, 0, keep, keep, Collections.emptySet(), "a");
        TrackClip two = new TrackClip(2, 1, keep, keep, Collections.emptySet(), "b");
        TimelineState state = new TimelineState(Arrays.asList(one, two, one), new Viewport(new ViewportSize(new Size(100, 50)), metrics), "playhead", null, null);

        TimelineState zoomed = (TimelineState) new SwitchFunction(new ZoomUpdate(2f), 7).invoke(state);
        assertEquals(new Size(200, 100), zoomed.viewport.size.dimensions);
        assertSame(metrics, zoomed.viewport.displayMetrics);
        assertSame(state.tracks, zoomed.tracks);
        assertEquals("playhead", zoomed.playhead);

        TimelineState retimed = (TimelineState) new SwitchFunction(new TrackTimingUpdate(1, null, Duration.ofSeconds(5)), 8).invoke(state);
        List tracks = (List) retimed.tracks;
        assertEquals(3, tracks.size());
        assertSame(two, tracks.get(1));
        TrackClip changed = (TrackClip) tracks.get(2);
        assertEquals(keep, changed.start);
        assertEquals(Duration.ofSeconds(5), changed.end);
        assertEquals("a", changed.source);
        assertSame(state.viewport, retimed.viewport);

        TimelineSelection selection = new TimelineSelection();
        TimelineState selected = (TimelineState) new SwitchFunction(selection, 10).invoke(state);
        assertSame(selection, selected.selection);
        assertSame(state.tracks, selected.tracks);
    }

    @Test
    public void logKindsSetTheSourceAndTheirEventType() {
        List<Integer> types = new ArrayList<>();
        for (int kind = 11; kind <= 15; kind++) {
            LogEntryBuilder builder = new LogEntryBuilder();
            new SwitchFunction(new LoggingInfo(4), kind).invoke(builder);
            assertEquals(4, builder.sourceIndex);
            types.add(builder.eventType);
        }
        assertEquals(Arrays.asList(9, 6, 8, 10, 7), types);
    }

    @Test
    public void intKindsFeedTheSinkAndOneStartsAnExport() {
        IntConsumerSink sink = calls::add;
        for (int kind : new int[]{16, 18, 19}) {
            new SwitchFunction(sink, kind).invoke(kind);
        }
        ExportScheduler scheduler = new ExportScheduler(Runnable::run, () -> calls.add("export"));
        new SwitchFunction(scheduler, 17).invoke(2);
        new SwitchFunction(scheduler, 17).invoke(null);
        new SwitchFunction(scheduler, 17).invoke(1);
        assertEquals(Arrays.asList(16, 18, 19, "export"), calls);
        assertThrows(NullPointerException.class, () -> new SwitchFunction(sink, 16).invoke(null));
    }

    @Test
    public void unknownKindSetsEnabledDisplayOptionsOnTheBuilder() {
        DisplayOptions context = new DisplayOptions();
        ExtensionBuilder builder = new ExtensionBuilder();
        new SwitchFunction(context, 20).invoke(builder);
        DisplayOptions options = (DisplayOptions) builder.extensions.get(DisplayOptions.EXTENSION);
        assertTrue(options.enabled);
        assertEquals(1, options.bitField);
        assertFalse(context.enabled);
    }
}
