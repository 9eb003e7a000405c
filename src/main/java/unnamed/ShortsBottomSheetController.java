/*
 * Keeps a hideable bottom sheet that users cannot drag while it is open, and shrinks the player
 * view so the video stays above the sheet. The constructor finds the sheet, player and anchor
 * views under the fragment root, registers itself as the sheet's callback and hides the sheet.
 * After that, onSlide resizes the player while the sheet moves, and onStateChanged sets the final
 * size. The expanded and hidden states also publish the open flag to the shared host. The
 * collapsed offset is measured once, on first use, and then cached.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.youtube.creation.editor.ShortsPlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ShortsBottomSheetController extends BottomSheetBehavior.BottomSheetCallback {
    public View pendingView = null;
    public final SheetHost host;
    private final BottomSheetBehavior<ViewGroup> sheetBehavior;
    private final View rootView;
    private final View anchorView;
    public final ViewGroup sheetContainer;
    private final ShortsPlayerView playerView;
    /**
     * Negative means not measured yet; getCollapsedOffset fills it in on first call.
     */
    private int collapsedOffset = -1;

    public ShortsBottomSheetController(View fragmentRoot, SheetHost transportStateManager) {
        ViewGroup sheet = fragmentRoot.findViewById(R.id.bottom_sheet_container);
        sheetContainer = sheet;
        this.rootView = fragmentRoot;
        this.host = transportStateManager;
        BottomSheetBehavior<ViewGroup> behavior = BottomSheetBehavior.from(sheet);
        sheetBehavior = behavior;
        behavior.addBottomSheetCallback(this);
        behavior.setDraggable(false);
        behavior.setHideable(true);
        playerView = fragmentRoot.findViewById(R.id.short_form_youtube_player_view);
        anchorView = fragmentRoot.findViewById(R.id.anchor_view);
        // The sheet starts hidden, so the first state change users see is toward expanded.
        resetState();
    }

    /**
     * Measured once from the current layout and never refreshed: with root height 2000 and anchor
     * height 1600 the cached offset is 400 from then on.
     */
    private final int getCollapsedOffset() {
        int offset = collapsedOffset;
        if (offset < 0) {
            offset = rootView.getHeight() - anchorView.getHeight();
            this.collapsedOffset = offset;
        }
        return offset;
    }

    private final void animatePlayerHeight(float targetHeight, int gravity) {
        // Only shrinks or keeps the size; a target taller than the player's current height is
        // ignored.
        if (targetHeight > playerView.getHeight()) return;
        playerView.resizeVideo(Math.abs(targetHeight), gravity);
    }

    public final void onSlide(View bottomSheet, float slideOffset) {
        // Skipped while the behavior reports hidden or collapsed. During dragging or settling the
        // state is neither, so the resize runs.
        if (isSheetHidden()) return;
        View videoAnchor = anchorView;
        // For a hideable sheet, slideOffset is -1 when hidden and 0 when collapsed, so progress is
        // 0 to 1 there and above 1 past collapsed. Example: anchor 1600, sheet 900, offset 400,
        // slideOffset -0.5 gives 1600 - 500 × 0.5 = 1350.
        float progress = Math.max(0f, 1f + slideOffset);
        float targetHeight = Math.abs(
                videoAnchor.getHeight() - ((bottomSheet.getHeight() - getCollapsedOffset()) * progress)
        );
        animatePlayerHeight(targetHeight, Gravity.TOP);
    }

    public final void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // On hide, the sheet content is cleared, the closed state is published and dragging is
            // enabled. The player is then re-laid out at its own height with centre gravity, which
            // passes the shrink-only check.
            sheetContainer.removeAllViews();
            host.sheetOpenState.set(false);
            host.sheetOpenEvents.publish(false);
            sheetBehavior.setDraggable(true);
            animatePlayerHeight(playerView.getHeight(), Gravity.CENTER);
        } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            host.sheetOpenState.set(true);
            host.sheetOpenEvents.publish(true);
            sheetBehavior.setDraggable(false);
            // This is the onSlide size at progress 1. It calls resizeVideo directly, so it skips
            // the shrink-only check in animatePlayerHeight.
            playerView.resizeVideo(
                    anchorView.getHeight() - (sheetContainer.getHeight() - getCollapsedOffset()),
                    Gravity.TOP
            );
        }
    }

    public final void resetState() {
        setExpanded(false);
    }

    public final void setExpanded(boolean expanded) {
        sheetBehavior.setState(expanded
                ? BottomSheetBehavior.STATE_EXPANDED
                : BottomSheetBehavior.STATE_HIDDEN);
    }

    public final boolean isSheetHidden() {
        int state = sheetBehavior.getState();
        // Collapsed counts as hidden here, so onSlide stays idle in that state too.
        return state == BottomSheetBehavior.STATE_HIDDEN || state == BottomSheetBehavior.STATE_COLLAPSED;
    }
}
