/*
 * Keeps two fixed touch-policy bit sets, but nothing in this stub ever reads the stored bits.
 */
package it.sephiroth.android.library.xtooltip;

/**
 * Stand-in for xtooltip's ClosePolicy (not served by Maven Central): the two policies the app and
 * the Tooltip stand-in name.
 */
public final class ClosePolicy {
    public static final Companion Companion = new Companion();
    private static final int TOUCH_INSIDE = 1 << 1;
    private static final int TOUCH_OUTSIDE = 1 << 2;
    private static final int CONSUME = 1 << 3;
    private static final ClosePolicy TOUCH_INSIDE_CONSUME = new ClosePolicy(TOUCH_INSIDE | CONSUME);
    private static final ClosePolicy TOUCH_ANYWHERE_CONSUME = new ClosePolicy(TOUCH_INSIDE | TOUCH_OUTSIDE | CONSUME);

    private final int policy;

    private ClosePolicy(int policy) {
        this.policy = policy;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ClosePolicy getTOUCH_INSIDE_CONSUME() {
            return TOUCH_INSIDE_CONSUME;
        }

        public final ClosePolicy getTOUCH_ANYWHERE_CONSUME() {
            return TOUCH_ANYWHERE_CONSUME;
        }
    }
}
