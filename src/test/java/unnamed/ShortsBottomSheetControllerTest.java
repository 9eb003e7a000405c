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

    /** Root 1400 high, sheet 1000, anchor 800: the collapsed offset is 1400 - 800 = 600. */
    @Before
    public void inflateAndLayOut() {
        root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.shorts_bottom_sheet, null);
        sheet = root.findViewById(R.id.bottom_sheet_container);
        player = root.findViewById(R.id.short_form_youtube_player_view);
        sheet.getLayoutParams().height = 1000;
        root.findViewById(R.id.anchor_view).getLayoutParams().height = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1400);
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
        assertEquals(1400f, player.videoHeight, 0f);
        assertEquals(Gravity.CENTER, player.videoGravity);
    }

    @Test
    public void expandingPublishesOpenAndShrinksThePlayerAboveTheSheet() {
        ShortsBottomSheetController controller = new ShortsBottomSheetController(root, host);
        controller.setExpanded(true);

        assertFalse(controller.isSheetHidden());
        assertTrue(host.sheetOpenState.get());
        assertEquals(List.of(false, true), published);
        assertEquals(800f - (1000f - 600f), player.videoHeight, 0f);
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

        controller.setExpanded(true);
        controller.onSlide(sheet, -0.5f);
        // |800 - 400 * 0.5|
        assertEquals(600f, player.videoHeight, 0f);
        assertEquals(Gravity.TOP, player.videoGravity);

        // A collapsed sheet counts as hidden.
        BottomSheetBehavior.ab(sheet).am(BottomSheetBehavior.STATE_COLLAPSED);
        assertTrue(controller.isSheetHidden());
    }
}
