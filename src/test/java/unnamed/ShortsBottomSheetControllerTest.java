package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.youtube.creation.editor.ShortsPlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortsBottomSheetControllerTest {
    private View root;
    private ShortsPlayerView player;
    private ViewGroup sheet;
    private final SheetHost host = new SheetHost();
    private final List<Boolean> published = new ArrayList<>();

    /** The shipped layout as inflated, laid out at 1080x2000. */
    @Before
    public void inflateAndLayOut() {
        root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.shorts_bottom_sheet, null);
        sheet = root.findViewById(R.id.bottom_sheet_container);
        player = root.findViewById(R.id.short_form_youtube_player_view);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
        host.sheetOpenEvents.subscribe(published::add);
    }

    @Test
    public void theSheetStartsHiddenAndRestoresThePlayer() {
        sheet.addView(new View(RuntimeEnvironment.getApplication()));
        ShortsBottomSheetController controller = new ShortsBottomSheetController(root, host);

        assertTrue(controller.isSheetHidden());
        assertEquals(0, sheet.getChildCount());
        assertFalse(host.sheetOpenState.get());
        assertEquals(List.of(false), published);
        assertEquals(2000f, player.videoHeight, 0f);
        assertEquals(Gravity.CENTER, player.videoGravity);
    }

    @Test
    public void expandingPublishesOpenAndShrinksThePlayerAboveTheSheet() {
        ShortsBottomSheetController controller = new ShortsBottomSheetController(root, host);
        controller.setExpanded(true);

        assertFalse(controller.isSheetHidden());
        assertTrue(host.sheetOpenState.get());
        assertEquals(List.of(false, true), published);
        // The player stays shown above the sheet.
        assertTrue(sheet.getHeight() < 2000);
        assertEquals(2000f - sheet.getHeight(), player.videoHeight, 0f);
        assertEquals(Gravity.TOP, player.videoGravity);

        controller.resetState();
        assertEquals(List.of(false, true, false), published);
        assertFalse(host.sheetOpenState.get());
    }

    @Test
    public void slidesResizeThePlayerOnlyWhileTheSheetIsShown() {
        ShortsBottomSheetController controller = new ShortsBottomSheetController(root, host);
        player.resizeVideo(-1f, Gravity.NO_GRAVITY);
        controller.onSlide(sheet, -0.5f);
        assertEquals(-1f, player.videoHeight, 0f);

        // The player starts at its full height and shrinks as the sheet rises.
        BottomSheetBehavior.ab(sheet).am(BottomSheetBehavior.STATE_DRAGGING);
        float previous = Float.MAX_VALUE;
        for (float offset : new float[] {-1f, -0.75f, -0.5f, -0.25f, 0f}) {
            controller.onSlide(sheet, offset);
            assertTrue(player.videoHeight < previous);
            assertEquals(2000f - sheet.getHeight() * (1f + offset), player.videoHeight, 0.01f);
            previous = player.videoHeight;
        }
        assertTrue(player.videoHeight > 0);
        assertEquals(Gravity.TOP, player.videoGravity);

        // A collapsed sheet counts as hidden.
        BottomSheetBehavior.ab(sheet).am(BottomSheetBehavior.STATE_COLLAPSED);
        assertTrue(controller.isSheetHidden());
    }
}
