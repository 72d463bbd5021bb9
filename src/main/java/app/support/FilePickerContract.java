/*
 * Lets a user pick one or more openable files through the system GET_CONTENT chooser and returns
 * the chosen URIs. createIntent limits the choice to the image, PDF and pkpass MIME types that
 * ScannedFile lists. parseResult passes the returned intent to Companion.extractUris. A cancelled
 * or empty result becomes an empty list, never null.
 */
package app.support;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import scan.ScannedFile;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilePickerContract extends ActivityResultContract {
    public static final Companion Companion = new Companion(null);

    @Override
    public Intent createIntent(Context context, Object obj) {
        // Bridges the untyped overload to the typed one; the input carries no data.
        return createIntent(context, (Unit) obj);
    }

    @Override
    public List<Uri> parseResult(int resultCode, Intent intent) {
        List<Uri> listExtractUris;
        // -1 is Activity.RESULT_OK. Any other code discards the intent, so a cancelled pick yields
        // an empty list.
        if (resultCode != -1) {
            intent = null;
        }
        return (intent == null || (listExtractUris = Companion.extractUris(intent)) == null) ? CollectionsKt.emptyList() : listExtractUris;
    }

    public Intent createIntent(Context context, Unit input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        // The wildcard type keeps every file visible to the picker, which then narrows the choice
        // to the EXTRA_MIME_TYPES list set below.
        intent.setType("*/*");
        intent.addCategory("android.intent.category.OPENABLE");
        ArrayList arrayList = new ArrayList();
        ScannedFile.Companion companion = ScannedFile.Companion;
        CollectionsKt.addAll(arrayList, companion.getImageMimeTypes());
        CollectionsKt.addAll(arrayList, companion.getPdfMimeTypes());
        CollectionsKt.addAll(arrayList, companion.getPkpassMimeTypes());
        Unit unit = Unit.INSTANCE;
        intent.putExtra("android.intent.extra.MIME_TYPES", (String[]) arrayList.toArray(new String[0]));
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        return intent;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Puts a single-pick URI from getData and multi-pick URIs from the clip data into an
         * insertion-ordered set, so duplicates collapse and order is kept. For example, data A
         * with clip items A and B gives [A, B]. Clip items without a URI are skipped.
         */
        public final List<Uri> extractUris(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "<this>");
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            Uri data = intent.getData();
            if (data != null) {
                linkedHashSet.add(data);
            }
            ClipData clipData = intent.getClipData();
            if (clipData == null && linkedHashSet.isEmpty()) {
                return CollectionsKt.emptyList();
            }
            if (clipData != null) {
                int itemCount = clipData.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    Uri uri = clipData.getItemAt(i).getUri();
                    if (uri != null) {
                        linkedHashSet.add(uri);
                    }
                }
            }
            return new ArrayList(linkedHashSet);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
