package status;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.flight2.FlightInfo;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fills the status block of a flight card from its FlightInfo: the status, then the departure and
 * arrival lines. A tap runs onRefresh when one is given; while a refresh runs the block is dimmed.
 */
public final class FlightStatusBinder {
    private FlightStatusBinder() {
    }

    /**
     * The returned Disposable drops the tap handler, so the card no longer calls back once its
     * owner is destroyed.
     */
    public static Disposable bind(View root, FlightInfo info, Function0<Unit> onRefresh, boolean isRefreshing) {
        Context context = root.getContext();
        ViewGroup container = (ViewGroup) root;
        container.removeAllViews();
        LinearLayout lines = new LinearLayout(context);
        lines.setOrientation(LinearLayout.VERTICAL);
        if (info.getStatus() != null) {
            lines.addView(line(context, info.getStatus()));
        }
        lines.addView(line(context, info.departureText(context)));
        lines.addView(line(context, info.arrivalText(context)));
        container.addView(lines, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setAlpha(isRefreshing ? 0.5f : 1f);
        if (onRefresh != null && !isRefreshing) {
            root.setOnClickListener(v -> onRefresh.invoke());
        } else {
            root.setOnClickListener(null);
            root.setClickable(false);
        }
        return Disposable.fromAction(() -> root.setOnClickListener(null));
    }

    private static TextView line(Context context, CharSequence text) {
        TextView view = new TextView(context);
        view.setText(text);
        return view;
    }
}
