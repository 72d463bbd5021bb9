/*
 * Turns a list of AdditionalInfos into one BackFieldModel each, all sharing the listener given at
 * construction. Model building and diffing both run on Epoxy's async background handler rather
 * than on the main thread.
 */
package com.welrofen.manager.scanner.boardingPassDetails.backFields;

import com.airbnb.epoxy.EpoxyAsyncUtil;
import com.airbnb.epoxy.TypedEpoxyController;

import kotlin.jvm.internal.Intrinsics;

import app.flight2.AdditionalInfos;

import java.util.Iterator;
import java.util.List;

public final class BackFieldsController extends TypedEpoxyController<List<AdditionalInfos>> {
    private final BackFieldClickListener listener;

    public BackFieldsController(BackFieldClickListener listener) {
        super(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler());
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final BackFieldClickListener getListener() {
        return listener;
    }

    @Override
    protected void buildModels(List<AdditionalInfos> data) {
        if (data != null) {
            Iterator<AdditionalInfos> iterator = data.iterator();
            while (iterator.hasNext()) {
                AdditionalInfos info = (AdditionalInfos) iterator.next();
                BackFieldModel backFieldModel = new BackFieldModel();
                backFieldModel.id(info.getRowId());
                backFieldModel.setItem(info);
                backFieldModel.setClickListener(listener);
                backFieldModel.addTo(this);
            }
        }
    }
}
