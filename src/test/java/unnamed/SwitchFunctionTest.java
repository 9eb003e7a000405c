/*
 * Tests SwitchFunction, which is built from a context object and an integer kind and whose
 * invoke(item) performs a different action for each kind. Every call goes through invoke, which
 * builds a fresh SwitchFunction, so only the context carries state between calls. Each test
 * prepares the context a group of kinds expects, then checks the returned value or the change to
 * the context. The kinds covered are 0, 1, 2, 4, 5, 7, 8, 10, 11 to 15, 16 to 19 and 20.
 */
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
    /**
     * Compares the whole calls list, in order, with the expected values.
     */
    private void expect(Object... expected) {
        assertEquals(Arrays.asList(expected), calls);
    }

    private static Object invoke(Object context, int kind, Object item) {
        return new SwitchFunction(context, kind).invoke(item);
    }

    private final List<Object> calls = new ArrayList<>();

    @Test
    public void captionsKindStoresAModelWithSegments() {
        var state = new CaptionsState();
        var model = new CaptionsModel(Collections.emptyList());
        // Kind 0 returns the shared UnitResult instance rather than a new object.
        assertSame(UnitResult.INSTANCE, invoke(state, 0, model));
        assertSame(model, state.model);
        // A model with null segments throws, and the earlier model is still stored afterwards, so
        // the check happens before the assignment.
        assertThrows(NullPointerException.class, () -> invoke(state, 0, new CaptionsModel(null)));
        assertSame(model, state.model);
    }

    @Test
    public void selectionKindAppliesStyleAndScrolls() {
        var editor = new CaptionEditorState();
        // Mode 3 takes the path that copies the segment's text and tokens into the active style
        // and scrolls to the selection's index.
        editor.mode = 3;
        var presenter = new CaptionsListPresenter(editor);
        presenter.recyclerView = new RecyclerView();
        presenter.recyclerView.mLayout = new ListLayoutManager();
        var segment = new CaptionsSegment("hello", new ArrayList<>(Arrays.asList("he", "llo")));
        invoke(presenter, 1, new CaptionSelection(segment, 2));
        assertEquals("hello", editor.activeStyle.previewText);
        assertEquals(Arrays.asList("he", "llo"), editor.activeStyle.tokens);
        assertEquals(1, editor.appliedStyle.alignment);
        assertEquals(2, presenter.recyclerView.mLayout.scrollPosition);
        editor.mode = 0;
        editor.activeStyle.alignment = 0;
        presenter.recyclerView.mLayout.scrollPosition = -1;
        // With mode 0 and index −1, the scroll position stays at −1.
        invoke(presenter, 1, new CaptionSelection(segment, -1));
        assertEquals(-1, presenter.recyclerView.mLayout.scrollPosition);
        editor.mode = 3;
        // In mode 3 with alignment 0, the call throws NullPointerException.
        assertThrows(NullPointerException.class, () -> invoke(presenter, 1, new CaptionSelection(segment, 0)));
        editor.activeStyle.alignment = 2;
        presenter.recyclerView = null;
        // With alignment 2 and no RecyclerView, access to the Kotlin lateinit property throws
        // UninitializedPropertyAccessException.
        assertThrows(UninitializedPropertyAccessException.class, () -> invoke(presenter, 1, new CaptionSelection(segment, 0)));
    }

    @Test
    public void eventAndKeyKinds() {
        var hub = new EditorEventHub();
        var event = new EditorEvent();
        invoke(hub, 2, event);
        assertSame(event, hub.events.value);
        // Kind 4 compares the context's long with the key's id: 7 against 7 gives true, 8 against
        // 7 gives false.
        assertEquals(true, invoke(7L, 4, new TrackKey(7L)));
        assertEquals(false, invoke(8L, 4, new TrackKey(7L)));
    }

    @Test
    public void undoKindsBindManagerAndPublish() {
        var undo = new UndoButtonState();
        // An empty Optional binds nothing, so the manager stays null.
        invoke(undo, 5, new EditorDeps(Optional.empty()));
        assertNull(undo.mediaCompositionManager);
        var manager = new MediaCompositionManager();
        invoke(undo, 5, new EditorDeps(Optional.of(manager)));
        assertSame(manager, undo.mediaCompositionManager);
        manager.apply("cut");
        // Binding publishes false, and the manager's apply then publishes true.
        assertEquals(Arrays.asList(false, true), undo.canUndoEvents.values);
    }

    @Test
    public void timelineKindsZoomRetimeSelect() {
        var metrics = new DisplayMetrics();
        Duration keep = Duration.ofSeconds(1);
        var one = new TrackClip(1, 0, keep, keep, Collections.emptySet(), "a");
        var two = new TrackClip(2, 1, keep, keep, Collections.emptySet(), "b");
        // The track list holds clip one twice, at indexes 0 and 2, and the viewport is 100×50.
        var state = new TimelineState(Arrays.asList(one, two, one), new Viewport(new ViewportSize(new Size(100, 50)), metrics), "playhead", null, null);
        // Zoom factor 2 scales 100×50 to 200×100 and reuses the same track list and playhead.
        TimelineState zoomed = (TimelineState) invoke(new ZoomUpdate(2f), 7, state);
        assertEquals(new Size(200, 100), zoomed.viewport.size.dimensions);
        assertSame(state.tracks, zoomed.tracks);
        assertEquals("playhead", zoomed.playhead);
        // Retiming id 1 with a null start keeps the existing 1-second start and sets the end to 5
        // seconds. The clip at index 1, id 2, is the same object as before.
        TimelineState retimed = (TimelineState) invoke(new TrackTimingUpdate(1, null, Duration.ofSeconds(5)), 8, state);
        List tracks = (List) retimed.tracks;
        assertSame(two, tracks.get(1));
        TrackClip changed = (TrackClip) tracks.get(2);
        assertEquals(keep, changed.start);
        assertEquals(Duration.ofSeconds(5), changed.end);
        assertSame(state.viewport, retimed.viewport);
        var selection = new TimelineSelection();
        TimelineState selected = (TimelineState) invoke(selection, 10, state);
        assertSame(selection, selected.selection);
    }

    @Test
    public void logKindsSetTheSourceAndTheirEventType() {
        List<Integer> types = new ArrayList<>();
        // Kinds 11 to 15 all copy source index 4 into the builder, and each writes its own event
        // type: 9, 6, 8, 10 and 7 in kind order.
        for (int kind = 11; kind <= 15; kind++) {
            var builder = new LogEntryBuilder();
            invoke(new LoggingInfo(4), kind, builder);
            assertEquals(4, builder.sourceIndex);
            types.add(builder.eventType);
        }
        assertEquals(Arrays.asList(9, 6, 8, 10, 7), types);
    }

    @Test
    public void intKindsFeedTheSinkAndOneStartsAnExport() {
        // The sink records each int it receives into calls.
        IntConsumerSink sink = calls::add;
        for (int kind : new int[]{16, 18, 19}) {
            invoke(sink, kind, kind);
        }
        // A direct executor runs the export on the calling thread, so it shows in calls
        // immediately.
        var scheduler = new ExportScheduler(Runnable::run, () -> calls.add("export"));
        // Of the values 2, null and 1 for kind 17, only 1 starts an export. The other two add
        // nothing.
        invoke(scheduler, 17, 2);
        invoke(scheduler, 17, null);
        invoke(scheduler, 17, 1);
        expect(16, 18, 19, "export");
        // A null item for an int kind throws NullPointerException when it is unboxed.
        assertThrows(NullPointerException.class, () -> invoke(sink, 16, null));
    }

    @Test
    public void defaultKindSetsDisplayOptions() {
        var context = new DisplayOptions();
        var builder = new ExtensionBuilder();
        // Kind 20 stores an enabled DisplayOptions with bitField 1 under the extension key. The
        // context's own enabled flag stays false, so the stored options are a different object.
        invoke(context, 20, builder);
        DisplayOptions options = (DisplayOptions) builder.extensions.get(DisplayOptions.EXTENSION);
        assertTrue(options.enabled);
        assertEquals(1, options.bitField);
        assertFalse(context.enabled);
    }
}
