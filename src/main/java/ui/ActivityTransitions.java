package ui;

import android.app.Activity;
import android.view.Window;

import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;

/**
 * Window set-up for a list screen whose items open the pass details with a shared element.
 */
public final class ActivityTransitions {
    private ActivityTransitions() {
    }

    /**
     * Must run before super.onCreate and setContentView, because window content transitions can
     * only be requested before content is added. transitionName is the name the caller gives the
     * clicked view and the details screen's root; the container transform morphs one into the
     * other.
     */
    public static void setUpSharedElementTransition(Activity activity, String transitionName) {
        Window window = activity.getWindow();
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        activity.setExitSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        // The transformed view is drawn in the window, not in the overlay, so it stays under the bars.
        window.setSharedElementsUseOverlay(false);
    }
}
