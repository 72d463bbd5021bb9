/*
 * View helpers that set a theme-resolved background, build and show an xtooltip Tooltip, and
 * switch visibility. makeTooltip only creates the tooltip. showTooltipDelayed shows a given
 * tooltip against the view half a second after the call, with BOTTOM gravity when none is passed.
 */
package app.ui.components;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import it.sephiroth.android.library.xtooltip.ClosePolicy;
import it.sephiroth.android.library.xtooltip.Tooltip;

import com.welrofen.manager.scanner.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewUtils {
    public static final void setSelectableBackground(View $this$setSelectableBackground) {
        Intrinsics.checkNotNullParameter($this$setSelectableBackground, "<this>");
        TypedValue tv = new TypedValue();
        // The attribute is resolved with references followed, so tv.resourceId holds the final
        // resource that the background uses.
        $this$setSelectableBackground.getContext().getTheme().resolveAttribute(16843534, tv, true);
        $this$setSelectableBackground.setBackgroundResource(tv.resourceId);
    }

    public static final Tooltip makeTooltip(View $this$makeTooltip, String text) {
        Intrinsics.checkNotNullParameter($this$makeTooltip, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Context context = $this$makeTooltip.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Tooltip.Builder builder = new Tooltip.Builder(context).styleId(R.style.Tooltip_TextAppearance);
        // Anchored at the view with no offset and with an arrow; it closes on any touch, which it
        // consumes, and stays up for 7000 ms.
        return builder.anchor($this$makeTooltip, 0, 0, false).text(text).arrow(true).closePolicy(ClosePolicy.Companion.getTOUCH_ANYWHERE_CONSUME()).floatingAnimation(Tooltip.Animation.Companion.getDEFAULT()).showDuration(7000L).create();
    }

    public static void setVisibleOrGone$default(View view, boolean z, boolean z2, int i, Object obj) {
        // When omitted, visible defaults to true and keepSpace to false, so with both omitted the
        // view is shown.
        if ((i & 1) != 0) {
            z = true;
        }
        if ((i & 2) != 0) {
            z2 = false;
        }
        setVisibleOrGone(view, z, z2);
    }

    public static final void setVisibleOrGone(View $this$setVisibleOrGone, boolean visible, boolean keepSpace) {
        Intrinsics.checkNotNullParameter($this$setVisibleOrGone, "<this>");
        // visible wins; keepSpace only chooses between the two hidden values when visible is
        // false.
        $this$setVisibleOrGone.setVisibility(visible ? 0 : keepSpace ? 4 : 8);
    }

    public static void showTooltipDelayed$default(View view, Tooltip tooltip, Tooltip.Gravity gravity, int i, Object obj) {
        if ((i & 2) != 0) {
            gravity = Tooltip.Gravity.BOTTOM;
        }
        showTooltipDelayed(view, tooltip, gravity);
    }

    public static final void showTooltipDelayed(View $this$showTooltipDelayed, Tooltip tooltip, Tooltip.Gravity gravity) {
        Intrinsics.checkNotNullParameter($this$showTooltipDelayed, "<this>");
        Intrinsics.checkNotNullParameter(tooltip, "tooltip");
        Intrinsics.checkNotNullParameter(gravity, "gravity");
        // Posted to the view's queue to run 500 ms later. Any exception from show is caught and
        // dropped, so a failed show leaves no tooltip and raises no error.
        $this$showTooltipDelayed.postDelayed(new Runnable() {
            @Override
            public final void run() {
                try {
                    tooltip.show($this$showTooltipDelayed, gravity, true);
                } catch (Exception e) {
                }
            }
        }, 500L);
    }
}
