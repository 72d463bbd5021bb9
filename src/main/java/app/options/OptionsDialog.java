package app.options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.binding.BottomSheetBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * The add-pass sheet: the first row picks files, the second scans a paper pass with the camera.
 * The choice goes to the activity, which must implement OptionsListener, and closes the sheet.
 */
public final class OptionsDialog extends BottomSheetDialogFragment {
    private static final String TAG = "OptionsDialog";

    public final void show(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        show(fragmentManager, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BottomSheetBinding binding = BottomSheetBinding.inflate(inflater, container, false);
        binding.layoutOne.setOnClickListener(view -> {
            getListener().openFilePicker();
            dismiss();
        });
        binding.layoutTwo.setOnClickListener(view -> {
            getListener().showRatingDialog();
            dismiss();
        });
        return binding.getRoot();
    }

    private OptionsListener getListener() {
        return (OptionsListener) requireActivity();
    }
}
