package it.sephiroth.android.library.xtooltip;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in for xtooltip's Tooltip (it.sephiroth.android.library.xtooltip, not served by Maven
 * Central): only the members the app calls. The text shows in a PopupWindow under or beside the
 * anchor, is closed by a touch, and hides after the show duration.
 */
public final class Tooltip {
    private final Context context;
    private final Builder builder;
    private PopupWindow popup;

    private Tooltip(Context context, Builder builder) {
        this.context = context;
        this.builder = builder;
    }

    /**
     * fitToScreen is ignored here, and the builder's close policy, arrow and floating animation
     * are never read, so a click on the text always dismisses it; xtooltip applies all of these.
     */
    public final void show(View parent, Gravity gravity, boolean fitToScreen) {
        TextView text = new TextView(context);
        if (builder.styleId != null) {
            text.setTextAppearance(builder.styleId);
        }
        text.setText(builder.text);
        popup = new PopupWindow(text, -2, -2, false);
        popup.setOutsideTouchable(true);
        text.setOnClickListener(view -> dismiss());
        View anchor = builder.anchorView != null ? builder.anchorView : parent;
        // Only TOP is placed differently here. LEFT, RIGHT, BOTTOM and CENTER all drop down below
        // the anchor, whereas xtooltip positions the tooltip by each gravity.
        if (gravity == Gravity.TOP) {
            popup.showAtLocation(anchor, android.view.Gravity.TOP | android.view.Gravity.START, builder.xoff, builder.yoff);
        } else {
            popup.showAsDropDown(anchor, builder.xoff, builder.yoff);
        }
        if (builder.showDuration > 0) {
            anchor.postDelayed(this::dismiss, builder.showDuration);
        }
    }

    public final void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public enum Gravity {
        LEFT, RIGHT, TOP, BOTTOM, CENTER
    }

    public static final class Animation {
        public static final Companion Companion = new Companion();
        private static final Animation DEFAULT = new Animation(8, 0, 400L);

        private final int radius;
        private final int direction;
        private final long duration;

        public Animation(int radius, int direction, long duration) {
            this.radius = radius;
            this.direction = direction;
            this.duration = duration;
        }

        public static final class Companion {
            private Companion() {
            }

            public final Animation getDEFAULT() {
                return DEFAULT;
            }
        }
    }

    public static final class Builder {
        private final Context context;
        private Integer styleId;
        private CharSequence text;
        private View anchorView;
        private int xoff;
        private int yoff;
        private boolean showArrow = true;
        private ClosePolicy closePolicy = ClosePolicy.Companion.getTOUCH_INSIDE_CONSUME();
        private long showDuration;
        private Animation floatingAnimation;

        public Builder(Context context) {
            this.context = context;
        }

        public final Builder styleId(Integer styleId) {
            this.styleId = styleId;
            return this;
        }

        /**
         * The follow flag is dropped in this stub, so the popup stays where it was shown and does
         * not track the anchor as it moves.
         */
        public final Builder anchor(View view, int xoff, int yoff, boolean follow) {
            this.anchorView = view;
            this.xoff = xoff;
            this.yoff = yoff;
            return this;
        }

        public final Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public final Builder arrow(boolean value) {
            this.showArrow = value;
            return this;
        }

        public final Builder closePolicy(ClosePolicy policy) {
            this.closePolicy = policy;
            return this;
        }

        public final Builder floatingAnimation(Animation value) {
            this.floatingAnimation = value;
            return this;
        }

        public final Builder showDuration(long value) {
            this.showDuration = value;
            return this;
        }

        public final Tooltip create() {
            if (anchorView == null) {
                throw new IllegalArgumentException("missing anchor point or anchor view");
            }
            return new Tooltip(context, this);
        }
    }
}
