/*
 * Shows one boarding pass: a swipeable pager of barcodes built from the pass text in three
 * formats, above a list of details driven by a Mobius view model. Clicks, fragment results and
 * lifecycle steps become BpDetailsEvent values dispatched to that view model. Its models come back
 * through render, which updates the spinner, warning card, format tips and logo. Its effects come
 * back through trigger, which starts an activity or opens an add-field sheet. The view model and
 * both controllers are created lazily, so the injected factory and preferences must be set before
 * they are first read.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import app.inject.AnalyticsEvents;
import app.binding.PagerCardBinding;
import app.ui.components.FormatUtils;
import base.BaseBottomSheetFragment;
import app.flight.FlightFragment;
import app.flight2.AdditionalInfos;
import app.flight2.Flight;
import app.support.AppPreferences;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.welrofen.manager.scanner.boardingPassDetails.details.barcodes.BarcodeClickListener;
import com.welrofen.manager.scanner.boardingPassDetails.details.barcodes.BarcodesController;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.zxing.BarcodeFormat;
import com.spotify.mobius.android.MobiusLoopViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class BoardingPassDetailFragment extends HiltFragmentBase implements FlightInteractionListener, BarcodeClickListener {
   /**
    * Entry point for creating the fragment with its pass text argument.
    */
   public static final BoardingPassDetailFragment.Companion Companion = new BoardingPassDetailFragment.Companion((DefaultConstructorMarker)null);
   /**
    * These three are set from outside by BoardingPassDetailInjector; their getters throw while a
    * field is still null.
    */
   public AppPreferences prefs;
   public FirebaseAnalytics tracker;
   public BpDetailsVMFactory bpDetailsVMFactory;
   /**
    * Non-null only between onCreateView and onDestroyView; getBinding enforces this.
    */
   private PagerCardBinding _binding;
   /**
    * Kept in a field so onDestroyView can remove the same listener instance that onViewCreated
    * added.
    */
   private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
   /**
    * Holds the Mobius view model, which is only created on the first getController call.
    */
   private final Lazy controller$delegate;
   private final Lazy barcodesController$delegate;
   private final Lazy supportedFormats$delegate;
   private final Lazy detailController$delegate;

   public BoardingPassDetailFragment() {
      // The injected factory is read only when the view model is first requested, so injection may
      // follow construction as long as it comes before the first getController call.
      final Function0<ViewModelProvider.Factory> factoryProducer = () -> provideFactory(this);
      final Function0<Fragment> ownerProducer = () -> this;
      final Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner)ownerProducer.invoke());
      // View model scoped to this fragment, created by the injected factory
      this.controller$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MobiusLoopViewModel.class),
         () -> owner.getValue().getViewModelStore(),
         () -> {
            ViewModelStoreOwner storeOwner = owner.getValue();
            // The owner here is this fragment; if it offered no default extras, empty creation
            // extras would be used instead.
            HasDefaultViewModelProviderFactory defaultsOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner : null;
            if (defaultsOwner != null) {
               return defaultsOwner.getDefaultViewModelCreationExtras();
            }
            return CreationExtras.Empty.INSTANCE;
         },
         factoryProducer);
      this.barcodesController$delegate = LazyKt.lazy(() -> new BarcodesController(this, this));
      // A format's position in this list is the pager page that onViewCreated opens for the stored
      // barcode type.
      this.supportedFormats$delegate = LazyKt.lazy(() -> CollectionsKt.listOf(BarcodeFormat.AZTEC, BarcodeFormat.PDF_417, BarcodeFormat.QR_CODE));
      // Reads prefs when first built, so this must not be touched before injection.
      this.detailController$delegate = LazyKt.lazy(() -> new BoardingPassDetailController(this.getPrefs(), this, this));
   }

   private static final ViewModelProvider.Factory provideFactory(BoardingPassDetailFragment fragment) {
      return fragment.getBpDetailsVMFactory();
   }

   /**
    * Static bridge called by the models observer registered in onViewCreated.
    */
   public static final void renderModel(BoardingPassDetailFragment fragment, BpDetailsModel model) {
      fragment.render(model);
   }

   /**
    * The spinner shows only for EmptyViewState. Every other control is updated only for
    * LoadedViewState, so any other state leaves those controls as they were.
    */
   private final void render(BpDetailsModel model) {
      View progress = this.getBinding().spinner;
      int visibility = model.getViewState() instanceof BpViewState.EmptyViewState ? View.VISIBLE : View.GONE;
      progress.setVisibility(visibility);
      if (model.getViewState() instanceof BpViewState.LoadedViewState) {
         // No current data means this is the first load, so the entry animation is scheduled once,
         // before the data is set.
         if (this.getDetailController().getCurrentData() == null) {
            this.getBinding().list.scheduleLayoutAnimation();
         }

         this.getDetailController().setData((BpViewState.LoadedViewState)model.getViewState());
         View card = this.getBinding().card;
         // The card and the show-more button may be null in the binding, so both are checked
         // before use.
         if (card != null) {
            card.setVisibility(((BpViewState.LoadedViewState)model.getViewState()).getShouldShowNotifWarning() ? View.VISIBLE : View.GONE);
         }

         View barcodeFormatTips = this.getBinding().titleView;
         int tipsVisibility = ((BpViewState.LoadedViewState)model.getViewState()).getShouldShowBarcodeFormatTips() ? View.VISIBLE : View.GONE;
         barcodeFormatTips.setVisibility(tipsVisibility);
         View tsaPreCheckLogo = this.getBinding().image;
         visibility = ((BpViewState.LoadedViewState)model.getViewState()).getShouldShowTsaPreCheckLogo() ? View.VISIBLE : View.GONE;
         tsaPreCheckLogo.setVisibility(visibility);
         // The logo image is fetched only when this flag is set, with corners rounded by 4 dp and
         // a cross-fade.
         if (((BpViewState.LoadedViewState)model.getViewState()).getShouldShowTsaPreCheckLogo()) {
            Glide.with(this.getBinding().image).load("https://www.dhs.gov/medialibrary-ns-assets/prod/dhs/1/c/8/0/9/f/b/f/26385/tsaprechecklogoc2aebluetext.jpg").apply(new RequestOptions().transform(new RoundedCorners(FormatUtils.dpToPx(4)))).transition(DrawableTransitionOptions.withCrossFade()).listener(new RequestListener() {
               @Override
               public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                  return onResourceReady((Drawable)resource, model, target, dataSource, isFirstResource);
               }

               // Hides the logo when it cannot be loaded
               @Override
               public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                  View logo = BoardingPassDetailFragment.access$getBinding(BoardingPassDetailFragment.this).image;
                  logo.setVisibility(View.GONE);
                  return false;
               }

               public boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                  // Returning false lets Glide go on to put the loaded image into the view itself.
                  return false;
               }
            }).into(this.getBinding().image);
         }
      }

   }

   /**
    * Static bridge called by the effects observer registered in onViewCreated.
    */
   public static final void handleEffectOf(BoardingPassDetailFragment fragment, BpDetailsEffect effect) {
      fragment.trigger(effect);
   }

   private final void trigger(BpDetailsEffect effect) {
      if (effect instanceof BpDetailsEffect.NavigateToIntent) {
         this.startActivity(((BpDetailsEffect.NavigateToIntent)effect).getIntent());
      } else {
         // Only the two known effect kinds are handled; any other subclass throws
         // NoWhenBranchMatchedException.
         if (!(effect instanceof BpDetailsEffect.ShowAddField)) {
            throw new NoWhenBranchMatchedException();
         }

         // The sheet is shown on the parent fragment manager, the same manager the ADD_FIELD
         // result listener is registered on.
         BaseBottomSheetFragment dialog = FlightFragment.Companion.newInstance(((BpDetailsEffect.ShowAddField)effect).getFlightId());
         FragmentManager manager = this.getParentFragmentManager();
         dialog.show(manager);
      }

   }

   /**
    * Lets the anonymous Glide listener reach the private binding.
    */
   public static final PagerCardBinding access$getBinding(BoardingPassDetailFragment fragment) {
      return fragment.getBinding();
   }

   private final BarcodesController getBarcodesController() {
      return (BarcodesController)this.barcodesController$delegate.getValue();
   }

   private final List getSupportedFormats() {
      return (List)this.supportedFormats$delegate.getValue();
   }

   /**
    * Throws NullPointerException if called before onCreateView or after onDestroyView.
    */
   private final PagerCardBinding getBinding() {
      PagerCardBinding binding = this._binding;
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   private final BoardingPassDetailController getDetailController() {
      return (BoardingPassDetailController)this.detailController$delegate.getValue();
   }

   private final MobiusLoopViewModel getController() {
      return (MobiusLoopViewModel)this.controller$delegate.getValue();
   }

   private static final void updateScrollShadow(BoardingPassDetailFragment fragment) {
      // The container is marked selected while the list can still scroll up, that is, whenever it
      // is not at its top.
      fragment.getBinding().container.setSelected(fragment.getBinding().list.canScrollVertically(-1));
   }

   private static final void sendShowMoreClicked(BoardingPassDetailFragment fragment, View it) {
      fragment.getController().dispatchEvent(BpDetailsEvent.ShowMoreClicked.INSTANCE);
   }

   /**
    * Handles an ADD_FIELD result by dispatching its info parcelable; a bundle without that entry
    * is ignored.
    */
   private static final Unit onFieldAdded(BoardingPassDetailFragment fragment, String key, Bundle bundle) {
      AdditionalInfos info = (AdditionalInfos)bundle.getParcelable("info");
      if (info != null) {
         fragment.getController().dispatchEvent(new BpDetailsEvent.OnFieldAdded(info));
      }

      return Unit.INSTANCE;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The root is not attached here because the fragment manager adds the returned view itself.
      this._binding = PagerCardBinding.inflate(inflater, container, false);
      ConstraintLayout root = this.getBinding().getRoot();
      return root;
   }

   @Override
   public void onDestroyView() {
      // The view may have left the window already, so the listener is removed from the window's
      // observer, which it joined when the view was attached.
      ViewTreeObserver observer = this.requireActivity().getWindow().getDecorView().getViewTreeObserver();
      if (observer.isAlive()) {
         observer.removeOnScrollChangedListener(this.scrollChangedListener);
      }
      // Clearing the adapter and then the binding drops references to the destroyed views; any
      // getBinding call after this throws.
      this.getBinding().list.setAdapter(null);
      this._binding = null;
      super.onDestroyView();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Sent on every resume, not only the first one.
      this.getController().dispatchEvent(BpDetailsEvent.ScreenResumed.INSTANCE);
   }

   @Override
   public void onFlightSelected(Flight flight) {
      // These listener callbacks only forward their argument into the loop as an event; the loop
      // decides the outcome.
      this.getController().dispatchEvent(new BpDetailsEvent.RefreshFlighInfoClicked(flight));
   }

   @Override
   public void onDoubleTap() {
      AnalyticsEvents.logEvent(this.getTracker(), "barcode_double_tapped");
      // Switches to the next barcode format, wrapping around
      int next = (this.getBinding().pager.getCurrentItem() + 1) % this.getBarcodesController().getAdapter().getItemCount();
      this.getBinding().pager.setCurrentItem(next, false);
      this.getBinding().pager.performHapticFeedback(0);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The adapter is set first, then the data, then the page, so that the page for the stored
      // format exists when it is selected.
      this.getBinding().pager.setAdapter(this.getBarcodesController().getAdapter());
      this.getBarcodesController().setData(this.requireArguments().getString("bp_text"), this.getSupportedFormats());
      // indexOf gives -1 when the stored type is not one of the three supported formats.
      this.getBinding().pager.setCurrentItem(this.getSupportedFormats().indexOf(this.getPrefs().getBarcodeType()), false);
      // Both observers are bound to the view lifecycle, so they stop with the view instead of
      // rendering into a cleared binding.
      this.getController().getModels().observe(this.getViewLifecycleOwner(), model -> BoardingPassDetailFragment.renderModel(this, (BpDetailsModel)model));
      this.getController().getViewEffects().setObserver(this.getViewLifecycleOwner(), effect -> BoardingPassDetailFragment.handleEffectOf(this, (BpDetailsEffect)effect));
      RecyclerView list = this.getBinding().list;
      list.setAdapter(this.getDetailController().getAdapter());
      // Recomputes the top shadow on every scroll change.
      this.scrollChangedListener = () -> BoardingPassDetailFragment.updateScrollShadow(this);
      list.getViewTreeObserver().addOnScrollChangedListener(this.scrollChangedListener);
      View button = this.getBinding().button;
      if (button != null) {
         button.setOnClickListener(it -> BoardingPassDetailFragment.sendShowMoreClicked(this, it));
      }

      // Registered on the parent fragment manager under ADD_FIELD, so results posted there are
      // routed to onFieldAdded.
      FragmentKt.setFragmentResultListener(this, "ADD_FIELD", (key, bundle) -> BoardingPassDetailFragment.onFieldAdded(this, key, bundle));
   }

   @Override
   public void onInfosChanged(AdditionalInfos field) {
      this.getController().dispatchEvent(new BpDetailsEvent.RemoveFieldClicked(field));
   }

   @Override
   public void onFlightRemoved(long flightId) {
      this.getController().dispatchEvent(new BpDetailsEvent.AddFieldClicked(flightId));
   }

   @Override
   public void onNameChanged(String content) {
      this.getController().dispatchEvent(new BpDetailsEvent.OnFieldCopiedToClipboard(content));
   }

   /**
    * Throws UninitializedPropertyAccessException until BoardingPassDetailInjector has set the
    * field; getPrefs and getTracker behave the same way.
    */
   public final BpDetailsVMFactory getBpDetailsVMFactory() {
      BpDetailsVMFactory factory = this.bpDetailsVMFactory;
      if (factory == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bpDetailsVMFactory");
      }

      return factory;
   }

   public final AppPreferences getPrefs() {
      AppPreferences preferences = this.prefs;
      if (preferences == null) {
         Intrinsics.throwUninitializedPropertyAccessException("prefs");
      }

      return preferences;
   }

   public final FirebaseAnalytics getTracker() {
      FirebaseAnalytics analytics = this.tracker;
      if (analytics == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tracker");
      }

      return analytics;
   }

   public static final class Companion {
      /**
       * The text is stored under bp_text for onViewCreated to read back. A fragment made without
       * this method has no arguments, so requireArguments throws there.
       */
      public final BoardingPassDetailFragment newInstance(String bpText) {
         BoardingPassDetailFragment fragment = new BoardingPassDetailFragment();
         Bundle bundle = new Bundle();
         bundle.putString("bp_text", bpText);
         fragment.setArguments(bundle);
         return fragment;
      }

      private Companion() {
      }

      /**
       * The marker argument only picks this overload, which delegates to the private constructor.
       */
      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
