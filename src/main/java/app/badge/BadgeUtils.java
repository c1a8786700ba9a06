package app.badge;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeState;
import com.google.android.material.internal.ParcelableSparseArray;

/** A class with static helper methods for managing badge attachment. */
public class BadgeUtils {

    /** When set, badges are expected to use a custom parent instead of the anchor's overlay. */
    public static final boolean DEBUG = false;

    /**
     * Attach a BadgeDrawable to a given anchor view. If a {@link BadgeDrawable#getCustomBadgeParent()} is not set, use
     * {@link ViewOverlay} to add a badge, otherwise add the badge to the custom parent as a
     * foreground.
     *
     * @param badgeDrawable the BadgeDrawable to be attached
     * @param anchor        the anchor to attach the BadgeDrawable
     */
    public static void attach(BadgeDrawable badgeDrawable, View anchor, FrameLayout customBadgeParent) {
        // Bounds are computed before the badge is added to either parent, so it already has its
        // anchor-sized bounds and coordinates when first drawn.
        updateBadgeBounds(badgeDrawable, anchor, customBadgeParent);
        // A custom parent stored on the drawable decides where the badge goes; the
        // customBadgeParent argument is only passed on for the coordinate calculation.
        if (badgeDrawable.getCustomBadgeParent() != null) {
            badgeDrawable.getCustomBadgeParent().setForeground(badgeDrawable);
        } else {
            // With DEBUG set, a drawable without a custom parent is an error instead of falling
            // back to the anchor's overlay.
            if (DEBUG) {
                throw new IllegalArgumentException("Trying to reference null customBadgeParent");
            } else {
                anchor.getOverlay().add(badgeDrawable);
            }
        }
    }

    /**
     * Restores a map of badgeDrawables keyed by id from a map of savedStates.
     */
    public static SparseArray<BadgeDrawable> restoreBadgeDrawables(Context context, ParcelableSparseArray savedBadges) {
        for (int i = 0; i < savedBadges.size(); i++) {
            // An entry that is not a BadgeState.State makes this cast throw
            // ClassCastException.
            BadgeState.State savedState = (BadgeState.State) savedBadges.valueAt(i);

            // A single null entry aborts the whole restore; no partial array is returned.
            if (savedState == null) {
                throw new IllegalArgumentException("BadgeDrawable's savedState cannot be null");
            }
        }
        // Keys are copied unchanged, so each restored badge keeps the id it was saved under. The
        // factory from a saved state is package-private in Material, so its own BadgeUtils builds them.
        return com.google.android.material.badge.BadgeUtils.createBadgeDrawablesFromSavedStates(context, savedBadges);
    }

    /**
     * Creates a map of serializable SparseArray containing only the data necessary to recreate a
     * BadgeDrawable.
     */
    public static ParcelableSparseArray saveBadgeDrawables(SparseArray<BadgeDrawable> badgeDrawables) {
        for (int i = 0; i < badgeDrawables.size(); i++) {
            BadgeDrawable badgeDrawable = badgeDrawables.valueAt(i);

            // A single null drawable aborts the whole save; no partial array is returned.
            if (badgeDrawable == null) {
                throw new IllegalArgumentException("badgeDrawable cannot be null");
            }
        }
        // Only each badge's saved state is stored, so restoring builds new drawables from it. That
        // state is package-private in Material, so its own BadgeUtils reads it.
        return com.google.android.material.badge.BadgeUtils.createParcelableBadgeStates(badgeDrawables);
    }

    /**
     * Detach a BadgeDrawable from the anchor view.
     *
     * @param badgeDrawable the BadgeDrawable to be detached
     * @param anchor        the anchor which has attached a BadgeDrawable
     */
    public static void detach(BadgeDrawable badgeDrawable, View anchor) {
        // A null badge is a no-op, so callers may detach without checking first.
        if (badgeDrawable == null) {
            return;
        }

        // Removal mirrors attach: a custom parent has its foreground cleared, otherwise the badge
        // is removed from the anchor's overlay.
        if (DEBUG || badgeDrawable.getCustomBadgeParent() != null) {
            badgeDrawable.getCustomBadgeParent().setForeground(null);
        } else {
            anchor.getOverlay().remove(badgeDrawable);
        }
    }

    /**
     * Calculates the bounds of BadgeDrawable from the anchor view.
     *
     * @param badgeDrawable the BadgeDrawable to be attached
     * @param anchor        the anchor to attach the BadgeDrawable
     */
    public static void updateBadgeBounds(BadgeDrawable badgeDrawable, View anchor, FrameLayout customBadgeParent) {
        Rect anchorRect = new Rect();
        // The drawing rect is in the anchor's own coordinates and includes its scroll offset.
        anchor.getDrawingRect(anchorRect);
        badgeDrawable.setBounds(anchorRect);
        badgeDrawable.updateBadgeCoordinates(anchor, customBadgeParent);
    }

    /** Update the given rect with the provided center and half width and half height. */
    public static void setRectFromCenter(Rect rect, float centerX, float centerY, float halfWidth, float halfHeight) {
        // The int casts truncate toward zero. Example: center 10.6, half width 3.2 gives left
        // (int) 7.4 = 7 and right (int) 13.8 = 13, so the width is 6 rather than 6.4.
        rect.set((int) (centerX - halfWidth), (int) (centerY - halfHeight), (int) (centerX + halfWidth), (int) (centerY + halfHeight));
    }
}
