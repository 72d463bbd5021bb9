/*
 * Epoxy model base that moves a single AdView into the bound card. It clears the card, detaches
 * the ad from whatever parent holds it, then adds it. The binding is rebuilt on every bind. adView
 * must be set beforehand, since getAdView throws when it is null.
 */
package com.welrofen.manager.scanner.home;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;

import app.binding.CardBinding;
import com.google.android.gms.ads.AdView;

public abstract class AdModelBase extends EpoxyModel {

    /**
     * Set through AdModel.setAdView. bindView reads it through getAdView.
     */
    public AdView adView;
    private CardBinding binding;

    public void bindView(ConstraintLayout view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.binding = CardBinding.bind(view);
        CardBinding cardBinding = null;
        CardBinding cardBinding2 = this.binding;
        if (cardBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            cardBinding2 = null;
        }
        // Emptying the card first keeps it holding at most one ad when a recycled view arrives
        // still holding an earlier one.
        if (cardBinding2.card.getChildCount() > 0) {
            CardBinding cardBinding3 = this.binding;
            if (cardBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                cardBinding3 = null;
            }
            cardBinding3.card.removeAllViews();
        }
        // An ad view can only have one parent, so detach it from the previous one first
        if (getAdView().getParent() != null) {
            ViewParent parent = getAdView().getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            // Only a ViewGroup parent can be asked to remove the view, so parents of any other
            // type are skipped here.
            if (viewGroup != null) {
                viewGroup.removeView(getAdView());
            }
        }
        CardBinding cardBinding4 = this.binding;
        if (cardBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            cardBinding = cardBinding4;
        }
        cardBinding.card.addView(getAdView());
    }

    @Override
    public void bind(Object obj) {
        bindView((ConstraintLayout) obj);
    }

    public final AdView getAdView() {
        AdView adView = this.adView;
        if (adView != null) {
            return adView;
        }
        // Throws UninitializedPropertyAccessException when adView was never set, so the null
        // return after it is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("adView");
        return null;
    }
}
