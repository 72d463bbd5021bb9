/*
 * A bottom-sheet form that collects a title and a content string for one flight and returns them
 * to its caller as a fragment result. The flight id is written by Companion.newInstance and read
 * back in onViewCreated. The keyboard actions and the save button all route into addField.
 * addField sends a result only when the id is set and both strings are non-empty. An Rx stream
 * over both inputs keeps the button's enabled state in line with isValid. The binding and the
 * subscription exist from view creation until onDestroyView clears them, so getBinding is only
 * usable in that window.
 */
package app.flight;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import app.binding.BottomSheetFormBinding;
import app.flight2.AdditionalInfos;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FlightFragment extends InjectableFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Public so that FlightAnalyticsInjector can assign it from outside the class.
     */
    public FirebaseAnalytics analytics;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private BottomSheetFormBinding binding;
    /**
     * Subscription that drives the save button's enabled state, kept so that onDestroyView can
     * dispose it.
     */
    private Disposable disposable;
    /**
     * Stays null when neither saved state nor arguments exist, and then addField does nothing.
     */
    private Long flightId;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores the id under "flight_id", the same key that onViewCreated reads.
         */
        public final FlightFragment newInstance(long flightId) {
            FlightFragment fragment = new FlightFragment();
            Bundle args = new Bundle();
            args.putLong("flight_id", flightId);
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Only length is checked, so a single space (length 1) counts as valid content.
     */
    private final boolean isValid(String title, String content) {
        return title.length() > 0 && content.length() > 0;
    }

    /**
     * Throws if called before onCreateView or after onDestroyView, because binding is null outside
     * that window.
     */
    private final BottomSheetFormBinding getBinding() {
        BottomSheetFormBinding current = binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    /**
     * Publishes under "ADD_FIELD" a bundle whose "info" entry is an AdditionalInfos built from
     * flightId, title and content. On invalid input or a missing id, no result is set and the
     * sheet stays open.
     */
    private final void addField(String title, String content) {
        if (isValid(title, content)) {
            Long longValue = flightId;
            if (longValue != null) {
                // 17 is the default-argument mask of the generated constructor
                FragmentKt.setFragmentResult(
                        this,
                        "ADD_FIELD",
                        BundleKt.bundleOf(TuplesKt.to(
                                "info",
                                new AdditionalInfos(0L, longValue.longValue(), title, content, null, 17, null)
                        ))
                );
                // Reached only after the result is set, so a rejected submit never closes the
                // sheet.
                dismiss();
            }
        }
    }

    /**
     * 5 is EditorInfo.IME_ACTION_NEXT; that action moves focus to the content field. Returning
     * false for other actions leaves them to the default handling.
     */
    private static final boolean onTitleEditorAction(FlightFragment this$0, TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = actionId == 5;
        if (handled) {
            this$0.getBinding().nameInput.requestFocus();
        }
        return handled;
    }

    /**
     * 6 is EditorInfo.IME_ACTION_DONE; it submits exactly like the save button, with emailInput as
     * the title and nameInput as the content.
     */
    private static final boolean onContentEditorAction(FlightFragment this$0, TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = actionId == 6;
        if (handled) {
            this$0.addField(
                    String.valueOf(this$0.getBinding().emailInput.getText()),
                    String.valueOf(this$0.getBinding().nameInput.getText())
            );
        }
        return handled;
    }

    /**
     * The stream may have disabled the button already, but addField still re-checks validity
     * itself.
     */
    private static final void onSubmitClick(FlightFragment this$0, View view) {
        this$0.addField(
                String.valueOf(this$0.getBinding().emailInput.getText()),
                String.valueOf(this$0.getBinding().nameInput.getText())
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = BottomSheetFormBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing before binding is nulled stops a pending debounced emission from calling
        // getBinding on null and throwing.
        Disposable save_button = disposable;
        if (save_button != null) {
            save_button.dispose();
        }
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The saved state is preferred over the arguments when it holds the id. flightId is null
        // only when neither such bundle exists.
        Bundle source = savedInstanceState != null && savedInstanceState.containsKey("flight_id")
                ? savedInstanceState : getArguments();
        // Bundle.getLong returns 0 for a missing key, so arguments without "flight_id" give
        // flightId 0, not null.
        flightId = source != null ? Long.valueOf(source.getLong("flight_id")) : null;

        // 16 matches WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE.
        setSoftInputMode(16);
        expandSheet();

        getBinding().emailInput.requestFocus();

        EditText emailInput = getBinding().emailInput;
        emailInput.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) ->
                onTitleEditorAction(this, v, actionId, event));

        EditText nameInput = getBinding().nameInput;
        nameInput.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) ->
                onContentEditorAction(this, v, actionId, event));

        View saveButton = getBinding().saveButton;
        saveButton.setOnClickListener((View clicked) -> onSubmitClick(this, clicked));

        Observable<String> titleStream = RxTextView.textChanges(getBinding().emailInput)
                .map(charSequence -> charSequence.toString());

        Observable<String> contentStream = RxTextView.textChanges(getBinding().nameInput)
                .map(charSequence -> charSequence.toString());

        // combineLatest emits only once both fields have produced text. debounce passes a value
        // only after 100 ms without a new one, and distinctUntilChanged drops repeats, so typing
        // "a" then "ab" with content filled yields a single true. skip(1) drops the first
        // surviving value, which is the initial state; the button keeps its layout state until the
        // first change.
        Observable<Boolean> formValid = Observable.combineLatest(
                        titleStream,
                        contentStream,
                        (String title, String content) -> isValid(title, content)
                )
                .debounce(100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .skip(1L);

        // Because of observeOn, setEnabled runs on the main thread.
        disposable = formValid.subscribe((Boolean isValidForm) ->
                getBinding().saveButton.setEnabled(isValidForm)
        );
    }
}
