/*
 * Robolectric tests of ShortsBottomSheetController against the inflated shorts_bottom_sheet
 * layout. Setup inflates the layout as an activity's content and lets layout finish. It then
 * records the root's height as the player's full height and collects every value the host
 * publishes on sheetOpenEvents. Each test constructs a controller and calls settle before
 * asserting, then checks the hidden state, the published open flags and the player's video height
 * and gravity as the sheet moves.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.youtube.creation.editor.ShortsPlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShortsBottomSheetControllerTest {
    private View root;
    /**
     * Read only after layout has run, since an unlaid view reports height 0.
     */
    private float rootHeight;
    private ShortsPlayerView player;
    private ViewGroup sheet;
    private final SheetHost host = new SheetHost();
    private final List<Boolean> published = new ArrayList<>();

    /** The shipped layout as an activity's content, laid out in its window. */
    @Before
    public void showTheLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = LayoutInflater.from(activity).inflate(R.layout.shorts_bottom_sheet, null);
        activity.setContentView(root);
        settle();
        rootHeight = root.getHeight();
        sheet = root.findViewById(R.id.bottom_sheet_container);
        player = root.findViewById(R.id.short_form_youtube_player_view);
        // The subscription exists before any controller is built, so the controller's initial
        // false publication is captured.
        host.sheetOpenEvents.subscribe(published::add);
    }

    @Test
    public void theSheetStartsHiddenAndRestoresThePlayer() {
        // A child is added first to show that constructing the controller empties the sheet
        // container.
        sheet.addView(new View(root.getContext()));
        ShortsBottomSheetController controller = new ShortsBottomSheetController(root, host);
        settle();

        assertTrue(controller.isSheetHidden());
        assertEquals(0, sheet.getChildCount());
        assertFalse(host.sheetOpenState.get());
        assertEquals(List.of(false), published);
        // While the sheet is hidden, the player takes the whole root height and is centered.
        assertEquals(rootHeight, player.videoHeight, 0f);
        assertEquals(Gravity.CENTER, player.videoGravity);
    }

    @Test
    public void expandingPublishesOpenAndShrinksThePlayerAboveTheSheet() {
        ShortsBottomSheetController controller = new ShortsBottomSheetController(root, host);
        settle();
        controller.setExpanded(true);
        settle();

        assertFalse(controller.isSheetHidden());
        assertTrue(host.sheetOpenState.get());
        assertEquals(List.of(false, true), published);
        // The player stays shown above the sheet.
        assertTrue(sheet.getHeight() < rootHeight);
        // When expanded, the player gets whatever the sheet leaves. For example, a root of 800
        // with a sheet of 300 gives a video height of 500, anchored to the top.
        assertEquals(rootHeight - sheet.getHeight(), player.videoHeight, 0f);
        assertEquals(Gravity.TOP, player.videoGravity);

        // resetState publishes false again, making the third entry.
        controller.resetState();
        settle();
        assertEquals(List.of(false, true, false), published);
        assertFalse(host.sheetOpenState.get());
    }

    @Test
    public void slidesResizeThePlayerOnlyWhileTheSheetIsShown() {
        ShortsBottomSheetController controller = new ShortsBottomSheetController(root, host);
        settle();
        // A sentinel height and no gravity, so any resize by onSlide would show.
        player.resizeVideo(-1f, Gravity.NO_GRAVITY);
        // While hidden, a slide leaves the sentinel untouched.
        controller.onSlide(sheet, -0.5f);
        assertEquals(-1f, player.videoHeight, 0f);

        // The player starts at its full height and shrinks as the sheet rises.
        controller.setExpanded(true);
        settle();
        float previous = Float.MAX_VALUE;
        for (float offset : new float[] {-1f, -0.75f, -0.5f, -0.25f, 0f}) {
            controller.onSlide(sheet, offset);
            assertTrue(player.videoHeight < previous);
            // The height is root minus the visible part of the sheet, sheetHeight × (1 + offset).
            // With a sheet of 300, offset −1 leaves the full root, −0.5 takes 150 off, and 0 takes
            // the whole 300.
            assertEquals(rootHeight - sheet.getHeight() * (1f + offset), player.videoHeight, 0.01f);
            previous = player.videoHeight;
        }
        assertTrue(player.videoHeight > 0);
        assertEquals(Gravity.TOP, player.videoGravity);

        // A collapsed sheet counts as hidden.
        BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
        settle();
        assertTrue(controller.isSheetHidden());
    }

    /** Lets layout and the sheet's settling animation run to their end. */
    private static void settle() {
        // Advances the main looper by 2 seconds of simulated time, running everything posted in
        // that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
