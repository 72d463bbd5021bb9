/*
 * Builds MaterialDialog instances: a message dialog, a crop prompt, an upload/download choice, a
 * loading dialog and a delete confirmation. Each method chains a title, a message or custom
 * layout, an icon and buttons. The private static lambdas back the button callbacks and return
 * Unit to fit Kotlin's function type. When the context is a LifecycleOwner, the dialog is also
 * registered through the library's lifecycle extension. The singleton holds no state, so the
 * methods can be called in any order.
 */
package app.ui.components;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import com.google.android.material.color.MaterialColors;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.welrofen.manager.scanner.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class DialogFactory {
    public static final DialogFactory INSTANCE = new DialogFactory();

    private DialogFactory() {
    }

    /**
     * Fills in defaults by mask: bit 2 clears title, bit 4 clears message and bit 8 clears the
     * context string. A mask of 6 therefore calls createMessageDialog(context, null, null, str3).
     * ctx has no default, and the trailing Object is ignored.
     */
    public static MaterialDialog createMessageDialog$default(DialogFactory dialogFactory, Context context, String str, String str2, String str3, int i, Object obj) {
        if ((i & 2) != 0) {
            str = null;
        }
        if ((i & 4) != 0) {
            str2 = null;
        }
        if ((i & 8) != 0) {
            str3 = null;
        }
        return dialogFactory.createMessageDialog(context, str, str2, str3);
    }

    public final MaterialDialog createMessageDialog(Context ctx, String title, String message, String context) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // With no message, the text comes from a format resource whose only argument is the
        // context string. A null context string is passed to String.format unchanged.
        if (message == null) {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String string = ctx.getString(R.string.iap_not_bought_context);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            message = String.format(string, Arrays.copyOf(new Object[]{context}, 1));
            Intrinsics.checkNotNullExpressionValue(message, "format(...)");
        }
        String message2 = message;
        MaterialDialog dialogBuilder = new MaterialDialog(ctx, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
        if (title == null) {
            title = ctx.getString(R.string.result_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        }
        // The positive button gets no text argument and a callback that does nothing, and every
        // message dialog uses the same icon.
        MaterialDialog $this$createMessageDialog$lambda$0 = dialogBuilder.title(null, title).message(null, message2, null).icon(R.drawable.ic_baseline_thumb_up_24, null).positiveButton(null, null, dialog -> createMessageDialog$lambda$1((MaterialDialog) dialog));
        // lifecycleOwner gets null here, so the library falls back to the dialog's own context as
        // the owner. The instanceof check ensures that context qualifies.
        if (ctx instanceof LifecycleOwner) {
            LifecycleExtKt.lifecycleOwner($this$createMessageDialog$lambda$0, null);
        }
        return $this$createMessageDialog$lambda$0;
    }

    /**
     * Does nothing besides null-checking the dialog, so the click has no effect beyond what the
     * library itself does.
     */
    private static final Unit createMessageDialog$lambda$1(MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "");
        return Unit.INSTANCE;
    }

    public final MaterialDialog createCropDialog(Activity act, Uri uri, ActivityResultLauncher launcher) {
        Intrinsics.checkNotNullParameter(act, "act");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        // OK launches the cropper through the launcher. Cancel registers no callback.
        MaterialDialog it = new MaterialDialog(act, MaterialDialog.Companion.getDEFAULT_BEHAVIOR()).title(R.string.loading, null).message(R.string.dialog_edit_photo, null, null).icon(R.drawable.ic_crop_original, null).positiveButton(R.string.ok, null, dialog -> createCropDialog$lambda$6$lambda$5(launcher, uri, act, (MaterialDialog) dialog)).negativeButton(R.string.cancel, null, null);
        if (act instanceof LifecycleOwner) {
            // Unlike the message, confirm and loading dialogs, the activity is passed explicitly
            // as the owner.
            LifecycleExtKt.lifecycleOwner(it, (LifecycleOwner) act);
        }
        return it;
    }

    private static final Unit createCropDialog$lambda$6$lambda$5(ActivityResultLauncher $launcher, Uri $uri, Activity $act, MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "");
        // Kotlin's defaulting constructor is synthetic: the options it set (the guidelines, no
        // flipping and the background colour) go on the default options instead.
        CropImageOptions options = new CropImageOptions();
        options.guidelines = CropImageView.Guidelines.ON;
        options.allowFlipping = false;
        options.activityBackgroundColor = ContextCompat.getColor($act, R.color.iconTintDefault);
        // The launcher receives the original uri together with these options. The crop result
        // arrives through whatever registered the launcher, not through this dialog.
        $launcher.launch(new CropImageContractOptions($uri, options));
        return Unit.INSTANCE;
    }

    public final MaterialDialog createConfirmDialog(Activity act, Function0<Unit> onPositive, Function0<Unit> onNegative) {
        Intrinsics.checkNotNullParameter(act, "act");
        Intrinsics.checkNotNullParameter(onPositive, "onPositive");
        Intrinsics.checkNotNullParameter(onNegative, "onNegative");
        // The body is the sync layout. Upload runs onPositive and Download runs onNegative, each
        // only on its own button click. Nothing here runs either one when the dialog is dismissed
        // another way.
        MaterialDialog it = DialogCustomViewExtKt.customView(new MaterialDialog(act, MaterialDialog.Companion.getDEFAULT_BEHAVIOR()).title(R.string.sync_title, null), R.layout.layout_dialog_sync, null, false, false, false, false).positiveButton(R.string.upload, null, dialog -> createConfirmDialog$lambda$9$lambda$7(onPositive, (MaterialDialog) dialog)).negativeButton(R.string.download, null, dialog -> createConfirmDialog$lambda$9$lambda$8(onNegative, (MaterialDialog) dialog));
        if (act instanceof LifecycleOwner) {
            LifecycleExtKt.lifecycleOwner(it, null);
        }
        return it;
    }

    private static final Unit createConfirmDialog$lambda$9$lambda$7(Function0 $onPositive, MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "");
        $onPositive.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit createConfirmDialog$lambda$9$lambda$8(Function0 $onNegative, MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "");
        $onNegative.invoke();
        return Unit.INSTANCE;
    }

    public final MaterialDialog createLoadingDialog(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        MaterialDialog dialogBuilder = new MaterialDialog(ctx, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
        // Pairs a title and the custom loading layout with a positive button whose callback does
        // nothing.
        MaterialDialog $this$createLoadingDialog_u24lambda_u2d10 = DialogCustomViewExtKt.customView(dialogBuilder.title(R.string.loading, null), R.layout.layout_dialog_loading, null, false, false, false, false).positiveButton(null, null, dialog -> createLoadingDialog$lambda$0((MaterialDialog) dialog));
        if (ctx instanceof LifecycleOwner) {
            LifecycleExtKt.lifecycleOwner($this$createLoadingDialog_u24lambda_u2d10, null);
        }
        return $this$createLoadingDialog_u24lambda_u2d10;
    }

    private static final Unit createLoadingDialog$lambda$0(MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "");
        return Unit.INSTANCE;
    }

    public final MaterialDialog createDeleteDialog(Activity act, Function0<Unit> onDeleteClicked) {
        Intrinsics.checkNotNullParameter(act, "act");
        Intrinsics.checkNotNullParameter(onDeleteClicked, "onDeleteClicked");
        MaterialDialog dialogBuilder = new MaterialDialog(act, MaterialDialog.Companion.getDEFAULT_BEHAVIOR()).title(R.string.menu_delete_scan, null).message(R.string.dialog_delete_scan_confirmation, null, null);
        // The delete icon is tinted with the theme's colorAccent before use.
        // MaterialColors.getColor throws, naming colorAccent, if the theme lacks that attribute.
        // If the drawable cannot be loaded, icon receives null.
        Drawable drawable = AppCompatResources.getDrawable(act, R.drawable.ic_delete_black_24dp);
        if (drawable != null) {
            drawable.setTint(MaterialColors.getColor(act, R.attr.colorAccent, "colorAccent"));
        }
        Unit unit = Unit.INSTANCE;
        // Only the confirm button triggers onDeleteClicked; the negative button has no callback.
        MaterialDialog it = dialogBuilder.icon(null, drawable).positiveButton(R.string.menu_delete_scan_confirmation, null, dialog -> createDeleteDialog$lambda$14$lambda$13(onDeleteClicked, (MaterialDialog) dialog)).negativeButton(17039360, null, null);
        if (act instanceof LifecycleOwner) {
            LifecycleExtKt.lifecycleOwner(it, (LifecycleOwner) act);
        }
        return it;
    }

    private static final Unit createDeleteDialog$lambda$14$lambda$13(Function0 $onDeleteClicked, MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "");
        $onDeleteClicked.invoke();
        return Unit.INSTANCE;
    }
}
