/*
 * Binds one boarding pass card in an Epoxy list: the header with passenger, date and seat, the
 * airline logo, the flight path, the airports, the live status block and two flexbox lists of
 * fields. bind fills the views from flightWithInfos and registers the model as an observer of
 * owner's lifecycle. It then hands row models to two FlightFieldController instances, whose
 * adapters feed passengerFields and userFields. The header colour comes from a Palette computed
 * off the main thread from the logo bitmap. That job and the status binder's subscriptions are
 * disposed in onDestroy, and taps are forwarded to onFlightInteraction.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.format.DateUtils
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.palette.graphics.Palette
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.welrofen.manager.scanner.R
import com.welrofen.manager.scanner.boardingPassDetails.details.FlightField.AddFieldButton as AddFieldBtnUiModel
import com.welrofen.manager.scanner.boardingPassDetails.details.FlightField.FlightEncodedField as FlightInfoUiModel
import com.welrofen.manager.scanner.boardingPassDetails.details.FlightField.UserAddedField
import com.google.android.flexbox.FlexboxLayoutManager
import app.support.AppPreferences as Prefs
import app.support.RemoteConfig
import androidx.core.content.ContextCompat
import databinding.BoardingPassDetailsBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.flight2.Flight
import app.flight2.FileOrigin as InfoType
import app.ui.components.ViewUtils
import it.sephiroth.android.library.xtooltip.Tooltip
import components.ImageUtils
import path.PathAnchor as PlaneDirection
import status.FlightStatusBinder
import util.ThemeUtils
import utils.Colors

@EpoxyModelClass
abstract class BoardingPassDetailsModel : EpoxyModel<ConstraintLayout>(), DefaultLifecycleObserver {
  /**
   * DoNotHash keeps these attributes out of Epoxy's equals and hashCode, so a change to only these
   * values does not by itself make the list diff rebind this model.
   */
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var owner: LifecycleOwner
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var flightWithInfos: FlightItem
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var onFlightInteraction: FlightInteractionListener
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var passengerName: String

  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var prefs: Prefs

  /**
   * Each controller lives as long as the model and is reused on every bind; setData replaces its
   * rows rather than appending to them.
   */
  private val passengerItemsController: FlightFieldController = FlightFieldController()
  private val userAddedItemsController: FlightFieldController = FlightFieldController()
  private var disposables: CompositeDisposable = CompositeDisposable()
  /**
   * Holds only the latest Palette job, so that a new logo result can cancel the work started by an
   * earlier one.
   */
  private var loadDisposable: Disposable? = null
  private lateinit var binding: BoardingPassDetailsBinding

  /**
   * Must run with owner, flightWithInfos, onFlightInteraction, passengerName and prefs already
   * set, because each is a lateinit read here. A rebind repeats every step, including the
   * lifecycle registration and both image requests.
   */
  override fun bind(view: ConstraintLayout) {
    binding = BoardingPassDetailsBinding.bind(view)
    owner.lifecycle.addObserver(this@BoardingPassDetailsModel)
    val context: Context = view.context
    val flight: Flight = flightWithInfos.flight
    // A past flight passes END to the path view and any other flight passes START.
    val direction = if (flight.isPast) PlaneDirection.END else PlaneDirection.START
    binding.flyPath.startFlight(direction)
    binding.passengerName.text = passengerName
    // FORMAT_SHOW_DATE alone is passed, so only the date of departureTime is shown, without the
    // time.
    binding.primaryInfo.text = DateUtils.formatDateTime(context, flight.departureTime.millis, DateUtils.FORMAT_SHOW_DATE)
    binding.secondaryInfo.text = flight.seatNumber
    val airline = flight.operatingCarrierCode
    val placeholderColor: Int = ThemeUtils.resolveColor(context, R.attr.colorLogoPlaceholder)
    // The logo is looked up by operating carrier code, and the same tinted default drawable serves
    // as both placeholder and error image.
    Glide.with(binding.airlineLogo)
      .load("https://images.example/flight-manager/v2/img/$airline.png")
      .apply(RequestOptions().circleCrop().error(ImageUtils.tintedDrawable(context, R.drawable.defaut_airline, placeholderColor)).placeholder(ImageUtils.tintedDrawable(context, R.drawable.defaut_airline, placeholderColor)))
      .into(binding.airlineLogo)
    // This second request into the same view exists to obtain a Bitmap for the Palette that
    // recolours the header.
    loadHeaderImage(binding, flight.operatingCarrierCode, owner)
    // The view is hidden when there is no carrier name, and its text is left as it was.
    binding.airlineNameDetail.isVisible = flight.operatingCarrierName != null
    flight.operatingCarrierName?.let { binding.airlineNameDetail.text = it }
    binding.flightNumber.text = "${flight.operatingCarrierCode} ${flight.flightNumber}"
    // Both the carrier name and the flight number forward the text "<carrier code> <flight
    // number>", for example "AB 1234".
    listOf(binding.airlineNameDetail, binding.flightNumber).forEach { it.setOnClickListener { v -> copyAirlineAndFlight(view, this@BoardingPassDetailsModel, flight, v) } }

    // The flag is set as soon as the tooltip is scheduled, so only the first bind after install
    // shows it.
    if (!prefs.wasTooltipSeen("flight_number")) {
      val tooltip: Tooltip = ViewUtils.makeTooltip(binding.flightNumber, context.getString(R.string.copy_airline_flight_tooltip_label))
      ViewUtils.showTooltipDelayed(binding.flightNumber, tooltip, Tooltip.Gravity.BOTTOM)
      prefs.setTooltipSeen("flight_number", true)
    }

    binding.referenceCode.text = flight.operatingCarrierPNRCode

    listOf(binding.referenceCodeTitle, binding.referenceCode).forEach { textView ->
      textView.setOnClickListener { v ->
        copyReferenceCode(this@BoardingPassDetailsModel, flight, v)
      }
    }

    binding.fromAirport.text = flight.fromAirport
    binding.toAirport.text = flight.toAirport
    // The flight table holds no duration, so the view stays hidden.
    val duration: String? = null
    binding.flightDuration.isVisible = duration != null
    binding.flightDuration.text = duration

    binding.fromAirportTitle.isVisible = flight.fromAirportName != null
    binding.fromAirportTitle.text = flight.fromAirportName

    binding.toAirportTitle.isVisible = flight.toAirportName != null
    binding.toAirportTitle.text = flight.toAirportName

    // Cleared before binding again so that a rebind does not keep the previous status subscription
    // alive alongside the new one.
    binding.flightStatus.root.isVisible = flight.flightInfos != null
    disposables.clear()
    flight.flightInfos?.let {
      // Refreshing is offered only for a flight that has not landed, when the remote config
      // allows it. Otherwise null is passed.
      val onSave: (() -> Unit)? =
        if (flight.isPast.not() && RemoteConfig.INSTANCE.shouldRefreshFlightInfos) {
          { onSaveFlight(this@BoardingPassDetailsModel, flight) }
        } else {
          null
        }
      disposables.add(
        FlightStatusBinder.bind(
          binding.flightStatus.root,
          it,
          onSave,
          flightWithInfos.isRefreshing,
        ),
      )
    }
    // Runs after the header is filled, and each call replaces the data of its controller.
    bindPassengerRows(binding, flight, onFlightInteraction)
    bindUserAddedRows(binding, flight)
  }

  /**
   * Releases the status subscriptions and any Palette job in progress once the owner is destroyed.
   */
  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
    disposables.dispose()
    loadDisposable?.dispose()
  }

  /**
   * Requests the carrier logo as a Bitmap, extracts a Palette on the io scheduler and applies the
   * result on the main thread. The header card takes a colour from the chosen swatch, and six text
   * views switch to a contrasting colour. start is read before the request, so elapsed covers the
   * download and the Palette work together.
   */
  private fun loadHeaderImage(binding: BoardingPassDetailsBinding, code: String, owner: LifecycleOwner) {
    val context: Context = binding.root.context
    val start: Long = System.currentTimeMillis()
    val headerBg: Int = ThemeUtils.resolveColor(context, R.attr.colorPassHeader)
    Glide.with(binding.airlineLogo)
      .asBitmap()
      .load("https://images.example/flight-manager/v2/img/$code.png")
      .apply(
        RequestOptions()
          .circleCrop()
          .error(ImageUtils.tintedDrawable(context, R.drawable.defaut_airline, headerBg))
          .placeholder(ImageUtils.tintedDrawable(context, R.drawable.defaut_airline, headerBg)),
      )
      .listener(
        object : RequestListener<Bitmap> {
          // Returning false leaves the failure to Glide, which then shows the error drawable; no
          // Palette work is started.
          override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
            return false
          }

          override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
          ): Boolean {
            // Disposing the previous job first means only the latest bitmap's palette can recolour
            // the card.
            loadDisposable?.dispose()
            loadDisposable =
              Single.create<Palette> { emitter -> emitter.onSuccess(Palette.from(resource).generate()) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                  { palette ->
                    val elapsed: Long = System.currentTimeMillis() - start
                    // The fallback order is dark muted, dominant, vibrant, light vibrant, dark
                    // vibrant, muted. If every swatch is null, nothing is changed.
                    val dominant: Palette.Swatch? = palette.darkMutedSwatch
                      ?: palette.dominantSwatch
                      ?: palette.vibrantSwatch
                      ?: palette.lightVibrantSwatch
                      ?: palette.darkVibrantSwatch
                      ?: palette.mutedSwatch

                    dominant?.let { swatch ->
                      val headerColor: Int = Colors.scaleBrightness(swatch.rgb, 0.90f)
                      // Only animate when the palette arrives late enough for the change to be visible
                      if (elapsed >= 300) {
                        val oldColor: Int = binding.headerCard.cardBackgroundColor.defaultColor
                        ValueAnimator.ofObject(ArgbEvaluator(), oldColor, headerColor).apply {
                          duration = 400
                          addUpdateListener { binding.headerCard.setCardBackgroundColor(it.animatedValue as Int) }
                          start()
                          // Each animation registers its own observer, which cancels it when the
                          // owner is destroyed. This stops update callbacks from writing to the
                          // card after that point. The observer is removed when the animation ends.
                          val cancelObserver = LifecycleCancelObserver(this)
                          owner.lifecycle.addObserver(cancelObserver)
                          doOnEnd { owner.lifecycle.removeObserver(cancelObserver) }
                        }
                      } else {
                        binding.headerCard.setCardBackgroundColor(headerColor)
                      }

                      // The title and value views of the three header fields get coal when
                      // Colors.isLight reports the swatch light, and alabaster otherwise.
                      listOf(
                        binding.passengerNameTitle,
                        binding.passengerName,
                        binding.primaryInfoTitle,
                        binding.primaryInfo,
                        binding.secondaryInfoTitle,
                        binding.secondaryInfo,
                      ).forEach { textView ->
                        val textColor =
                          if (Colors.isLight(swatch.rgb)) {
                            ContextCompat.getColor(context, R.color.coal)
                          } else {
                            ContextCompat.getColor(context, R.color.alabaster)
                          }

                        textView.setTextColor(textColor)
                      }
                    }
                  },
                  { _ -> },
                )
            // Returning false lets Glide still deliver the bitmap into airlineLogo.
            return false
          }
        },
      )
      .into(binding.airlineLogo)
  }

  /**
   * Cancels its animator when the observed lifecycle reaches onDestroy.
   */
  private class LifecycleCancelObserver(private val animator: ValueAnimator) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
      animator.cancel()
      super.onDestroy(owner)
    }
  }

  /**
   * Builds the passenger field rows. Most rows appear only when prefs.isExtensiveInfos is on, and
   * the travel program row also appears when isTsaPrecheck is set. Front side pkpass infos are
   * always appended last. For example, with extensive mode off, isTsaPrecheck true and a selectee
   * indicator present, the list holds that one row plus the pkpass rows.
   */
  private fun bindPassengerRows(
    binding: BoardingPassDetailsBinding,
    flight: Flight,
    interactionCallbacks: FlightInteractionListener,
  ) {
    val extensiveMode = prefs.isExtensiveInfos
    val context: Context = binding.root.context
    val items = mutableListOf<FlightInfoUiModel>()

    if (extensiveMode) {
      items += FlightInfoUiModel(
        context.getString(R.string.flight_field_seat_label),
        flight.seatNumber, null, null,
      )
    }
    flight.selecteeIndicator?.let {
      // A null selecteeIndicator never adds the row, whatever the mode. The row's click handler
      // opens an external link.
      if (!extensiveMode && !flight.isTsaPrecheck) {
        return@let
      }
      items += FlightInfoUiModel(
        context.getString(R.string.flight_field_travel_program_label),
        it,
        { v: View -> openPrecheckLink(context, v) }, null,
      )
    }
    // A blank sequence number adds no row, even in extensive mode.
    if (flight.checkInSequenceNumber.isBlank().not() && extensiveMode) {
      items += FlightInfoUiModel(
        context.getString(R.string.flight_field_sequence_label),
        flight.checkInSequenceNumber, null, null,
      )
    }
    flight.compartmentCode?.let {
      if (!extensiveMode) return@let
      items += FlightInfoUiModel(
        context.getString(R.string.flight_field_class_label),
        it, null, null,
      )
    }
    // A blank document verification is treated the same as null and adds no row.
    flight.internationalDocumentVerification
      ?.let { if (it.isNotBlank()) it else null }
      ?.let {
        if (!extensiveMode) return@let
        items += FlightInfoUiModel(
          context.getString(R.string.flight_field_img_code_label),
          it, null, null,
        )
      }
    // A null airlineNumericCode becomes empty, so only the serial number is shown. For example,
    // "123" and "4567890" give "1234567890".
    flight.serialNumber?.let {
      if (!extensiveMode) return@let
      // The ticket number is the airline's numeric code followed by the document serial number.
      items += FlightInfoUiModel(
        context.getString(R.string.flight_field_ticket_num_label),
        flight.airlineNumericCode.orEmpty() + it, null, null,
      )
    }
    // This row is labelled as the flight but carries the departureTime value from flightInfos.
    flight.flightInfos?.departureTime?.let {
      if (!extensiveMode) return@let
      items += FlightInfoUiModel(
        context.getString(R.string.flight_field_flight_label),
        it, null, null,
      )
    }
    flight.freeBaggageAllowance?.let {
      if (!extensiveMode) return@let
      items += FlightInfoUiModel(
        context.getString(R.string.flight_field_baggage),
        it, null, null,
      )
    }

    // These rows are sorted by title length, shortest first. For example, "Gate" (4) comes before
    // "Boarding" (8), and sortedWith is stable, so titles of equal length keep their source order.
    flightWithInfos.additionalInfos.filter { it.source == InfoType.PKPASS_FRONT }.map {
      FlightInfoUiModel(it.title, it.content, null, null)
    }.sortedWith { a, b -> compareByKeyLength(a, b) }.let {
      items += it
    }

    // The items are handed to the controller with the listener, so row taps reach the same
    // FlightInteractionListener as the header.
    passengerItemsController.setData(interactionCallbacks, items)

    // The layout manager and adapter are assigned again on every bind. Nested scrolling is off so
    // the list does not scroll separately from its parent.
    binding.passengerFields.apply {
      layoutManager =
        FlexboxLayoutManager(this.context).apply {
          setFlexDirection(0)
          setJustifyContent(3)
        }
      adapter = passengerItemsController.adapter
      isNestedScrollingEnabled = false
    }
  }

  /**
   * Lists user-added infos in source order and always ends with an add button tied to flight.id,
   * so the list is never empty.
   */
  private fun bindUserAddedRows(
    binding: BoardingPassDetailsBinding,
    flight: Flight,
  ) {
    val userAddedItems =
      flightWithInfos.additionalInfos
        .filter { it.source == InfoType.USER_ADDED }
        .map(::UserAddedField) + AddFieldBtnUiModel(flight.id)

    userAddedItemsController.setData(onFlightInteraction, userAddedItems)

    binding.userFields.apply {
      layoutManager =
        FlexboxLayoutManager(context).apply {
          setFlexDirection(0)
          setJustifyContent(0)
          setFlexWrap(1)
        }

      adapter = userAddedItemsController.adapter
      isNestedScrollingEnabled = false
    }
  }

  companion object {
    private fun copyReferenceCode(
      model: BoardingPassDetailsModel,
      flight: Flight,
      v: View,
    ) {
      // The PNR code is trimmed, so surrounding spaces are not passed on. Haptic feedback is given
      // on the tapped view.
      model.onFlightInteraction.onNameChanged(flight.operatingCarrierPNRCode.trim())
      v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }

    private fun copyAirlineAndFlight(
      layout: ConstraintLayout,
      model: BoardingPassDetailsModel,
      flight: Flight,
      v: View,
    ) {
      // Unlike copyReferenceCode, the haptic feedback is given on the whole card layout rather
      // than on the tapped view.
      layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
      model.onFlightInteraction.onNameChanged("${flight.operatingCarrierCode} ${flight.flightNumber}")
    }

    /**
     * Orders rows by title length only, shortest first; the content plays no part.
     */
    private fun compareByKeyLength(
      a: FlightInfoUiModel,
      b: FlightInfoUiModel,
    ) = a.title.length.compareTo(b.title.length)

    private fun onSaveFlight(
      model: BoardingPassDetailsModel,
      flight: Flight,
    ) {
      // Used as the status block's refresh action, so a refresh reaches the listener as a
      // selection of this flight.
      model.onFlightInteraction.onFlightSelected(flight)
    }

    private fun openPrecheckLink(
      context: Context,
      view: View,
    ) {
      // Started from the row's context with ACTION_VIEW, so the system chooses the activity that
      // opens the link.
      context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tsa.gov/precheck")))
    }
  }
}
