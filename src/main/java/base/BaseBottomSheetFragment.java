package base;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet base of the back-fields and add-field sheets: shows itself under its class name,
 * expands its sheet, sets the window's soft input mode and reveals its content once loaded.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    public final void show(FragmentManager manager) {
        show(manager, getClass().getName());
    }

    /**
     * Does nothing before the dialog exists, that is before the view is created.
     */
    public final void setSoftInputMode(int mode) {
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setSoftInputMode(mode);
        }
    }

    public final void expandSheet() {
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            ((BottomSheetDialog) dialog).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Makes the content visible, fading it in when animate is true.
     */
    public final void showContent(boolean animate) {
        View content = getView();
        if (content == null) {
            return;
        }
        if (animate) {
            content.setAlpha(0f);
            content.animate().alpha(1f).start();
        } else {
            content.setAlpha(1f);
        }
    }

    // Bit 1 of the mask stands for the omitted animate argument, which defaults to true.
    public static void showContent$default(BaseBottomSheetFragment fragment, boolean animate, int mask, Object marker) {
        if ((mask & 1) != 0) {
            animate = true;
        }
        fragment.showContent(animate);
    }
}
