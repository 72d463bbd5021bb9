package com.welrofen.manager.scanner.home;

import F7.CollectionsKt;

import T7.Intrinsics;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.EpoxyModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welrofen.manager.scanner.views.FlyPathView;

import java.util.Iterator;

import app.binding.FlightCardBinding;
import components.ImageUtils;
import app.flight2.Flight;
import app.flight2.FlightInfo;
import path.PathAnchor;
import util.HtmlUtils;
import util.ThemeUtils;

/**
 * Card for one flight leg, filled from nextFlight. Reused views mean every shown field must be
 * rewritten on each bind.
 */
public abstract class LegModelBase extends EpoxyModel implements androidx.lifecycle.f_2 {
    private FlightCardBinding binding;
    public Flight nextFlight;

    /**
     * nextFlight must be set first. Each getNextFlight call rereads the field.
     */
    public void bindView(ConstraintLayout view) {
        Intrinsics.f(view, "view");
        FlightCardBinding bindCreated = FlightCardBinding.bind(view);
        this.binding = bindCreated;

        Context context = view.getContext();
        FlightCardBinding binding = null;
        if (bindCreated == null) {
            Intrinsics.t("binding");
            bindCreated = null;
        }
        // The fly path animation restarts from PathAnchor.START on every bind.
        FlyPathView.animate$default(bindCreated.flyPath, 0L, 0L, PathAnchor.START, 3, null);
        FlightCardBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.t("binding");
            binding2 = null;
        }
        // 0 is VISIBLE and 8 is GONE. A null title hides the view, and setText(null) below clears
        // it.
        binding2.fromAirportTitle.setVisibility(getNextFlight().getDepartureTitle() != null ? 0 : 8);
        FlightCardBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.t("binding");
            binding3 = null;
        }
        binding3.fromAirportTitle.setText(getNextFlight().getDepartureTitle());
        FlightCardBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.t("binding");
            binding4 = null;
        }
        binding4.toAirportTitle.setVisibility(getNextFlight().getArrivalTitle() != null ? 0 : 8);
        FlightCardBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.t("binding");
            binding5 = null;
        }
        binding5.toAirportTitle.setText(getNextFlight().getArrivalTitle());
        FlightCardBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.t("binding");
            binding6 = null;
        }
        binding6.description.setText(getNextFlight().getDepartureAirport());
        FlightCardBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.t("binding");
            binding7 = null;
        }
        binding7.caption.setText(getNextFlight().getArrivalAirport());
        FlightCardBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.t("binding");
            binding8 = null;
        }
        // Alignment is 3 (text end) when an airline name exists, and 2 (text start) otherwise.
        binding8.status.setTextAlignment(getNextFlight().getAirlineName() != null ? 3 : 2);
        FlightCardBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.t("binding");
            binding9 = null;
        }
        // Example: code "XY" and number "123" give "<label> · XY 123".
        binding9.status.setText(view.getContext().getString(2131886232) + " · " + getNextFlight().getAirlineCode() + " " + getNextFlight().getFlightNumber());
        FlightCardBinding binding10 = this.binding;
        if (binding10 == null) {
            Intrinsics.t("binding");
            binding10 = null;
        }
        FlightCardBinding binding11 = this.binding;
        if (binding11 == null) {
            Intrinsics.t("binding");
            binding11 = null;
        }
        // The card and title show only with an airline name, matching the logo branch below.
        Iterator it = CollectionsKt.k(new View[]{binding10.card, binding11.title}).iterator();
        while (it.hasNext()) {
            ((View) it.next()).setVisibility(getNextFlight().getAirlineName() != null ? 0 : 8);
        }
        String airlineName = getNextFlight().getAirlineName();
        // Without an airline name, the title text and logo keep whatever an earlier bind set, but
        // both are hidden.
        if (airlineName != null) {
            String airlineCode = getNextFlight().getAirlineCode();
            Intrinsics.c(context);
            // The theme color tints both the placeholder and the error drawable.
            int color = ThemeUtils.resolveColor(context, 2130968849);
            FlightCardBinding binding12 = this.binding;
            if (binding12 == null) {
                Intrinsics.t("binding");
                binding12 = null;
            }
            binding12.title.setText(airlineName);
            // Airline logo, with a tinted placeholder shown while loading and on error
            RequestBuilder request = Glide.u(this.binding.image).u("https://static.example/airline-logos/v2/img/" + airlineCode + ".png").a(((X1.f_2) new X1.f_2().m(ImageUtils.tintedDrawable(context, 2131230932, color))).g0(ImageUtils.tintedDrawable(context, 2131230932, color)));
            FlightCardBinding binding13 = this.binding;
            if (binding13 == null) {
                Intrinsics.t("binding");
                binding13 = null;
            }
            request.J0(binding13.image);
        }
        FlightCardBinding binding14 = this.binding;
        if (binding14 == null) {
            Intrinsics.t("binding");
            binding14 = null;
        }
        // The container shows when the terminal or the gate is non-null. A null departureInfo
        // hides it and both chips.
        FlightInfo departureInfo = getNextFlight().getDepartureInfo();
        boolean hasTerminalOrGate;
        if ((departureInfo != null ? departureInfo.getTerminal() : null) == null) {
            FlightInfo departureInfo2 = getNextFlight().getDepartureInfo();
            hasTerminalOrGate = (departureInfo2 != null ? departureInfo2.getGate() : null) != null;
        } else {
            hasTerminalOrGate = true;
        }
        binding14.terminalGateContainer.setVisibility(hasTerminalOrGate ? 0 : 8);
        FlightCardBinding binding15 = this.binding;
        if (binding15 == null) {
            Intrinsics.t("binding");
            binding15 = null;
        }
        FlightInfo terminalInfo = getNextFlight().getDepartureInfo();
        // Each chip's visibility follows only its own value.
        binding15.terminalChip.setVisibility((terminalInfo != null ? terminalInfo.getTerminal() : null) != null ? 0 : 8);
        FlightCardBinding binding16 = this.binding;
        if (binding16 == null) {
            Intrinsics.t("binding");
            binding16 = null;
        }
        FlightInfo gateInfo = getNextFlight().getDepartureInfo();
        binding16.gateChip.setVisibility((gateInfo != null ? gateInfo.getGate() : null) != null ? 0 : 8);
        // Both chips use one format resource: a label string plus the value, parsed as HTML. A
        // null value leaves that chip's old text in place, but that chip is hidden.
        FlightInfo info = getNextFlight().getDepartureInfo();
        if (info != null) {
            String terminal = info.getTerminal();
            if (terminal != null) {
                String string = context.getString(2131886109, context.getString(2131886503), terminal);
                Intrinsics.e(string, "getString(...)");
                FlightCardBinding binding17 = this.binding;
                if (binding17 == null) {
                    Intrinsics.t("binding");
                    binding17 = null;
                }
                binding17.terminalChip.setText(HtmlUtils.fromHtml(string));
            }
            String gate = info.getGate();
            if (gate != null) {
                String string2 = context.getString(2131886109, context.getString(2131886239), gate);
                Intrinsics.e(string2, "getString(...)");
                FlightCardBinding binding18 = this.binding;
                if (binding18 == null) {
                    Intrinsics.t("binding");
                } else {
                    binding = binding18;
                }
                binding.gateChip.setText(HtmlUtils.fromHtml(string2));
            }
        }
    }

    @Override
    public void B(Object obj) {
        bindView((ConstraintLayout) obj);
    }

    public final Flight getNextFlight() {
        Flight flight = this.nextFlight;
        if (flight != null) {
            return flight;
        }
        Intrinsics.t("nextFlight");
        return null;
    }

    /**
     * Each lifecycle callback forwards to e_2 with this and the owner, and does nothing else.
     */
    @Override
    public void f(LifecycleOwner owner) {
        androidx.lifecycle.e_2.d(this, owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        androidx.lifecycle.e_2.b(this, owner);
    }

    @Override
    public void q(LifecycleOwner owner) {
        androidx.lifecycle.e_2.c(this, owner);
    }

    @Override
    public void i(LifecycleOwner owner) {
        androidx.lifecycle.e_2.a(this, owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        androidx.lifecycle.e_2.e(this, owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        androidx.lifecycle.e_2.f(this, owner);
    }
}
