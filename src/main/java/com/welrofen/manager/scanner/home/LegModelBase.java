/*
 * Epoxy model for one flight leg. On bind it restarts the fly-path animation and fills the
 * departure and arrival airport names and airports. It also fills a status line with carrier code
 * and flight number, the airline name and logo, and terminal and gate chips from the leg's flight
 * infos. Every value comes from nextFlight, read through a getter that throws until a subclass
 * setter has supplied it. Each optional value decides its view's visibility as well as its text,
 * so a missing carrier name, airport name, terminal or gate hides the matching view. The class
 * also implements DefaultLifecycleObserver.
 */
package com.welrofen.manager.scanner.home;

import com.welrofen.manager.scanner.R;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.EpoxyModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.welrofen.manager.scanner.views.FlyPathView;

import java.util.Iterator;

import app.binding.FlightCardBinding;
import components.ImageUtils;
import app.flight2.Flight;
import app.flight2.FlightInfo;
import path.PathAnchor;
import util.HtmlUtils;
import util.ThemeUtils;

public abstract class LegModelBase extends EpoxyModel implements DefaultLifecycleObserver {
    private FlightCardBinding binding;
    /**
     * Leg shown by this model, set for example by UpcomingLegModel.setNextFlight before binding.
     */
    public Flight nextFlight;

    public void bindView(ConstraintLayout view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FlightCardBinding bindCreated = FlightCardBinding.bind(view);
        // Rebuilt from the view passed in on every bind, so every field below points at the view
        // currently being bound.
        this.binding = bindCreated;

        Context context = view.getContext();
        FlightCardBinding binding = null;
        if (bindCreated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindCreated = null;
        }
        // Restarts the fly-path animation, anchored at PathAnchor.START, each time the leg is
        // bound.
        FlyPathView.animate$default(bindCreated.flyPath, 0L, 0L, PathAnchor.START, 3, null);
        FlightCardBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so a null departure airport name hides the label
        // instead of leaving an empty gap.
        binding2.label.setVisibility(getNextFlight().getFromAirportName() != null ? 0 : 8);
        FlightCardBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        binding3.label.setText(getNextFlight().getFromAirportName());
        FlightCardBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        // Same visible-or-gone rule for the arrival airport name shown in amount.
        binding4.amount.setVisibility(getNextFlight().getToAirportName() != null ? 0 : 8);
        FlightCardBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        binding5.amount.setText(getNextFlight().getToAirportName());
        FlightCardBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding6 = null;
        }
        // description and caption take the from and to airports as given, with no visibility rule.
        binding6.description.setText(getNextFlight().getFromAirport());
        FlightCardBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding7 = null;
        }
        binding7.caption.setText(getNextFlight().getToAirport());
        FlightCardBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding8 = null;
        }
        // 3 is TEXT_ALIGNMENT_TEXT_END and 2 is TEXT_ALIGNMENT_TEXT_START, so the status line
        // moves to the end side only when a carrier name will be shown.
        binding8.status.setTextAlignment(getNextFlight().getOperatingCarrierName() != null ? 3 : 2);
        FlightCardBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding9 = null;
        }
        // Joins the flight string, a middle dot, the carrier code, a space and the flight number.
        // For example, code AB and number 12 give the flight string followed by " · AB 12".
        binding9.status.setText(view.getContext().getString(R.string.flight) + " · " + getNextFlight().getOperatingCarrierCode() + " " + getNextFlight().getFlightNumber());
        FlightCardBinding binding10 = this.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding10 = null;
        }
        FlightCardBinding binding11 = this.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding11 = null;
        }
        // card and title share one visibility: both show only when the operating carrier name is
        // non-null.
        Iterator it = CollectionsKt.listOf(new View[]{binding10.card, binding11.title}).iterator();
        while (it.hasNext()) {
            ((View) it.next()).setVisibility(getNextFlight().getOperatingCarrierName() != null ? 0 : 8);
        }
        String airlineName = getNextFlight().getOperatingCarrierName();
        // With no carrier name, title and image are not written here and stay hidden by the loop
        // above.
        if (airlineName != null) {
            // The carrier code selects which logo image the request below loads.
            String airlineCode = getNextFlight().getOperatingCarrierCode();
            // checkNotNull throws if the view had no context, before the theme color is resolved
            // from it.
            Intrinsics.checkNotNull(context);
            int color = ThemeUtils.resolveColor(context, R.attr.colorPassHeader);
            FlightCardBinding binding12 = this.binding;
            if (binding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding12 = null;
            }
            binding12.title.setText(airlineName);
            // Airline logo, with a tinted placeholder shown while loading and on error
            RequestBuilder request = Glide.with(this.binding.image).load("https://static.example/airline-logos/v2/img/" + airlineCode + ".png").apply(((RequestOptions) new RequestOptions().error(ImageUtils.tintedDrawable(context, 2131230932, color))).placeholder(ImageUtils.tintedDrawable(context, 2131230932, color)));
            FlightCardBinding binding13 = this.binding;
            if (binding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding13 = null;
            }
            // into starts the Glide load and ties it to binding.image, so a later load into the
            // same view takes its place.
            request.into(binding13.image);
        }
        FlightCardBinding binding14 = this.binding;
        if (binding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding14 = null;
        }
        FlightInfo departureInfo = getNextFlight().getFlightInfos();
        boolean hasTerminalOrGate;
        // tagsLayout shows when either terminal or gate is known. For example, a gate with no
        // terminal still shows the layout, with only the gate chip visible.
        if ((departureInfo != null ? departureInfo.getDepartureTerminal() : null) == null) {
            FlightInfo departureInfo2 = getNextFlight().getFlightInfos();
            hasTerminalOrGate = (departureInfo2 != null ? departureInfo2.getDepartureGate() : null) != null;
        } else {
            hasTerminalOrGate = true;
        }
        binding14.tagsLayout.setVisibility(hasTerminalOrGate ? 0 : 8);
        FlightCardBinding binding15 = this.binding;
        if (binding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding15 = null;
        }
        FlightInfo terminalInfo = getNextFlight().getFlightInfos();
        // Each chip follows its own field: chip follows the terminal and secondaryChip follows the
        // gate.
        binding15.chip.setVisibility((terminalInfo != null ? terminalInfo.getDepartureTerminal() : null) != null ? 0 : 8);
        FlightCardBinding binding16 = this.binding;
        if (binding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding16 = null;
        }
        FlightInfo gateInfo = getNextFlight().getFlightInfos();
        binding16.secondaryChip.setVisibility((gateInfo != null ? gateInfo.getDepartureGate() : null) != null ? 0 : 8);
        FlightInfo info = getNextFlight().getFlightInfos();
        if (info != null) {
            String terminal = info.getDepartureTerminal();
            if (terminal != null) {
                // The shared format takes the terminal label and the terminal value as its two
                // arguments, and the result is treated as HTML text.
                String string = context.getString(R.string.terminal_gate_format, context.getString(R.string.terminal), terminal);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                FlightCardBinding binding17 = this.binding;
                if (binding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding17 = null;
                }
                binding17.chip.setText(HtmlUtils.fromHtml(string));
            }
            String gate = info.getDepartureGate();
            if (gate != null) {
                // Same format, filled with the gate label and the gate value.
                String string2 = context.getString(R.string.terminal_gate_format, context.getString(R.string.gate), gate);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                FlightCardBinding binding18 = this.binding;
                if (binding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    binding = binding18;
                }
                binding.secondaryChip.setText(HtmlUtils.fromHtml(string2));
            }
        }
    }

    @Override
    public void bind(Object obj) {
        bindView((ConstraintLayout) obj);
    }

    public final Flight getNextFlight() {
        Flight flight = this.nextFlight;
        if (flight != null) {
            return flight;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nextFlight");
        return null;
    }

    /**
     * Each lifecycle callback forwards to the interface's default body, and does nothing else.
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
