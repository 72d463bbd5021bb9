package support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import app.support.RemoteConfig;

import ui.SupportSheet;

/**
 * Bottom sheet that asks the user to help translate the app. The settings screen shows its menu
 * item only when RemoteConfig's should_show_translate_app_btn is on; the button opens
 * help_translate_link.
 */
public final class SupportSheetImpl extends BottomSheetDialogFragment implements SupportSheet {
    private static final String TAG = "support_sheet";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MaterialButton button = new MaterialButton(requireContext());
        button.setText("Help translate the app");
        button.setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RemoteConfig.INSTANCE.getHelpTranslateLink())));
            dismiss();
        });
        return button;
    }

    @Override
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }
}
