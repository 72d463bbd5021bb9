/*
 * Binds one flight's boarding-pass details into a ConstraintLayout for an Epoxy list. It fills the
 * header text and route, shows the airline name and info card when present, and loads the airline
 * logo whose palette tints the header. It also fills two flexbox lists: computed detail fields,
 * and user-added infos followed by an add button. B delegates to bindView, which reads the Epoxy
 * attributes and owner, fills the views, then calls updateBgWithPalette, bindDetailItems and
 * bindUserAddedSection in that order. The palette job lives in paletteDisposable and info-card
 * bindings in disposables, and N disposes both.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details

import android.graphics.Bitmap
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.palette.graphics.Palette
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.welrofen.manager.scanner.R
import com.google.android.flexbox.FlexboxLayoutManager
import databinding.ModelFlightBinding
import entities.ExtraInfoType
import entities.Flight
import enums.FlightSource
import extensions.buildTooltip
import extensions.showTooltip
import extensions.tintedDrawable
import fd.v_2
import jd.c_2
import jd.g_2
import prefs.FeatureFlags
import prefs.Prefs
import theming.themeColor
import widgets.FlightInfoCard
import widgets.FlyPathPosition

/**
 * Base of the logo address; bindView and updateBgWithPalette append the airline code plus ".png"
 * to it.
 */
private const val AIRLINE_LOGO_URL = "https://assets.example/flight-manager/v2/img/"

/**
 * This EpoxyModel is used to display a flight details information (passenger name,
 * flight number, seat number, ...)
 */
abstract class FlightModel: EpoxyModel<ConstraintLayout>(), DefaultLifecycleObserver {

    /**
     * Must be assigned before bindView, which reads its lifecycle and hands it to
     * updateBgWithPalette; because it is lateinit, reading it while unset throws.
     */
    lateinit var owner: LifecycleOwner

    @EpoxyAttribute
    lateinit var prefs: Prefs

    /**
     * Handle of the current palette-generation job; updateBgWithPalette disposes the previous one
     * before replacing it, and N disposes whatever is left.
     */
    private var paletteDisposable: c_2? = null

    /**
     * Assigned at the start of each bindView; reading it earlier throws.
     */
    private lateinit var binding: ModelFlightBinding

    @EpoxyAttribute
    lateinit var passengerName: String

    @EpoxyAttribute
    lateinit var flightWithInfos: FlightWithInfos

    /**
     * Excluded from Epoxy's hashing, so passing a new callback instance alone does not make the
     * model count as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var onFlightInteraction: OnFlightInteraction

    /**
     * Feeds the detail-field flexbox; it is created once per model and gets new data on every
     * bind.
     */
    private val primaryController = FlightFieldController()

    /**
     * Feeds the user-added section and its trailing add button.
     */
    private val secondaryController = FlightFieldController()

    /**
     * Copies the same text the flightNumber label shows, e.g. airline code AF and number 1234 give
     * "AF 1234"; the haptic feedback comes from the whole row view, not the tapped label.
     */
    private fun copyNameAndFlight(view: ConstraintLayout, flight: Flight) {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        onFlightInteraction.copyToClipboard("${flight.airlineCode} ${flight.flightNumber}")
    }

    /**
     * Surrounding whitespace is trimmed before copying, so " ABC123 " goes to the clipboard as
     * "ABC123"; feedback comes from the tapped view.
     */
    private fun copyTicketCode(flight: Flight, clickedView: View) {
        onFlightInteraction.copyToClipboard(flight.pnr.trim())
        clickedView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }

    /**
     * Builds the ordered detail list: fixed boarding-pass fields first, each only when its value
     * exists, then PKPASS_FRONT extra infos. Nearly every fixed field also requires basic mode, so
     * with basic mode off the list holds at most the selectee item plus the pass fields.
     */
    private fun bindDetailItems(binding: ModelFlightBinding, flight: Flight, controller: OnFlightInteraction) {
        val isBasicModeOn = prefs.isBasicModeOn
        val context = binding.root.context

        val items = mutableListOf<FlightField.Detail>()

        // The travel class is skipped for flights read from a pkpass file and whenever the class
        // is blank, even in basic mode.
        if (flight.source != FlightSource.PKPASS_FILE && isBasicModeOn && !flight.travelClass.isBlank()) {
            items.add(
                FlightField.Detail(
                    context.getString(R.string.class_title),
                    flight.travelClass
                )
            )
        }

        // The sequence number has no null check and appears whenever basic mode is on.
        if (isBasicModeOn) {
            items.add(
                FlightField.Detail(
                    context.getString(R.string.sequence_title),
                    flight.sequenceNumber
                )
            )
        }

        // This is the only fixed field that can appear without basic mode: a PreCheck flight shows
        // it anyway, and tapping it opens the PreCheck page through PrecheckClickAction.
        if (flight.selecteeIndicator != null && (isBasicModeOn || flight.isTsaPrecheck)) {
            items.add(
                FlightField.Detail(
                    context.getString(R.string.selectee_indicator),
                    flight.selecteeIndicatorText(context)!!,
                    PrecheckClickAction(context),
                )
            )
        }

        // A missing airline leaves a leading dash: a null airline with number 12345 shows
        // "-12345", while "AF" with that number shows "AF-12345".
        if (flight.frequentFlyerNumber != null && isBasicModeOn) {
            items.add(
                FlightField.Detail(
                    context.getString(R.string.frequent_flyer_title),
                    "${flight.frequentFlyerAirline ?: ""}-${flight.frequentFlyerNumber}"
                )
            )
        }

        if (flight.fastTrack != null && isBasicModeOn) {
            items.add(
                FlightField.Detail(
                    context.getString(R.string.fast_track_title),
                    flight.fastTrackText(context)
                )
            )
        }

        if (!flight.passengerStatus.isBlank() && isBasicModeOn) {
            items.add(
                FlightField.Detail(
                    context.getString(R.string.passenger_status),
                    flight.passengerStatusText(context)
                )
            )
        }

        if (flight.passengerDescription != null && isBasicModeOn) {
            items.add(
                FlightField.Detail(
                    context.getString(R.string.passenger_description),
                    flight.passengerDescriptionText(context)
                )
            )
        }

        // One baggage entry is shown when any of the three tag fields is set; baggageTagsText
        // supplies its combined value.
        if ((flight.baggageTagNumber != null || flight.firstNonConsecutiveBaggageTag != null || flight.secondNonConsecutiveBaggageTag != null) && isBasicModeOn) {
            items.add(
                FlightField.Detail(
                    context.getString(R.string.baggage_tag_license_plate_nb),
                    flight.baggageTagsText
                )
            )
        }

        if (flight.serialNumber != null && isBasicModeOn) {
            items.add(
                FlightField.Detail(
                    context.getString(R.string.serial_number),
                    flight.serialNumber
                )
            )
        }

        if (!flight.idAdIndicator.isNullOrBlank() && isBasicModeOn) {
            items.add(
                FlightField.Detail(
                    context.getString(R.string.id_ad_indicator),
                    flight.idAdIndicatorText(context)!!
                )
            )
        }

        if (flight.internationalDocVerification != null && isBasicModeOn) {
            items.add(
                FlightField.Detail(
                    context.getString(R.string.international_doc_verif),
                    flight.internationalDocVerificationText(context)!!
                )
            )
        }

        if (flight.freeBaggageAllowance != null && isBasicModeOn) {
            items.add(
                FlightField.Detail(
                    context.getString(R.string.free_baggage_allowance),
                    flight.freeBaggageAllowanceText(context)!!
                )
            )
        }

        if (flight.checkInSource != null && isBasicModeOn) {
            items.add(
                FlightField.Detail(
                    context.getString(R.string.source_check_in),
                    flight.sourceText(context, flight.checkInSource)
                )
            )
        }

        if (flight.boardingPassIssuanceSource != null && isBasicModeOn) {
            items.add(
                FlightField.Detail(
                    context.getString(R.string.source_boarding_pass_issuance),
                    flight.sourceText(context, flight.boardingPassIssuanceSource)
                )
            )
        }

        if (flight.documentType != null && isBasicModeOn) {
            items.add(
                FlightField.Detail(
                    context.getString(R.string.document_type),
                    flight.documentTypeText(context)!!
                )
            )
        }

        if (flight.airlineNumericCode != null && isBasicModeOn) {
            items.add(
                FlightField.Detail(
                    context.getString(R.string.airline_numeric_code),
                    flight.airlineNumericCode
                )
            )
        }

        // Title lengths set the order, shortest first; Kotlin's sortedWith is stable, so titles of
        // equal length keep their stored order, e.g. "Zone", "Gate", "Boarding" become "Zone",
        // "Gate", "Boarding".
        val pkPassFrontFields = flightWithInfos.infos
            .filter { it.type == ExtraInfoType.PKPASS_FRONT }
            .map {
                FlightField.Detail(
                    it.title,
                    it.value,
                )
            }
            .sortedWith { first, second -> first.title.length.compareTo(second.title.length) }

        // Appended after the fixed fields, so pass-provided fields always follow the computed
        // ones.
        items += pkPassFrontFields

        // onFlightInteraction is passed in as controller so detail items can report interactions
        // back to the host.
        primaryController.setData(controller, items)

        binding.flightItems.apply {
            layoutManager = FlexboxLayoutManager(this.context).apply {
                Q2(0)
                S2(3)
            }

            adapter = primaryController.adapter
            // Nested scrolling is off, so the list does not scroll separately from the surrounding
            // scroll container.
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Lists the USER_ADDED infos and always appends an AddButton carrying the flight id, so the
     * section shows at least that button even when the flight has no user infos.
     */
    private fun bindUserAddedSection(binding: ModelFlightBinding, flight: Flight) {
        val sublist = flightWithInfos.infos.filter { it.type == ExtraInfoType.USER_ADDED }.map { FlightField.UserAdded(it) }

        val items = sublist + FlightField.AddButton(flight.id)
        secondaryController.setData(onFlightInteraction, items)

        binding.extraInfos.apply {
            layoutManager = FlexboxLayoutManager(context).apply {
                Q2(0)
                S2(0)
                R2(1)
            }

            adapter = secondaryController.adapter
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Reloads the logo as a Bitmap with a listener so the bitmap can be turned into a Palette off
     * the request. The generated palette goes to PaletteColorApplier and errors go to
     * IgnoreErrorHandler, so a failed extraction just leaves the header untinted.
     */
    private fun updateBgWithPalette(
        viewBinding: ModelFlightBinding,
        airlineCode: String?,
        owner: LifecycleOwner,
    ) {
        val context = viewBinding.root.context
        // Taken before the request starts; PaletteColorApplier compares it with the time the
        // palette arrives to choose an instant or an animated color change.
        val start = System.currentTimeMillis()
        // These placeholder and error drawables are tinted with colorOnSurface, whereas the
        // earlier load in bindView uses colorOnPrimary.
        val onSurfaceColor = context.themeColor(R.attr.colorOnSurface)

        Glide.with(viewBinding.airlineLogo)
            .g()
            .load("$AIRLINE_LOGO_URL$airlineCode.png")
            .apply(
                RequestOptions()
                    .d()
                    .n(context.tintedDrawable(R.drawable.ic_round_airlines_24, onSurfaceColor))
                    .f0(context.tintedDrawable(R.drawable.ic_round_airlines_24, onSurfaceColor))
            )
            .s(object : RequestListener<Bitmap> {
                // Returning false lets Glide handle the failure itself, so the tinted error
                // drawable is still shown.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ) = false

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // A null bitmap starts no palette work, and the header keeps its current
                    // color.
                    if (resource != null) {
                        // Generate palette for the loaded logo
                        paletteDisposable?.dispose()
                        // The previous job's handle is disposed first, so after repeated binds the
                        // field refers only to the newest job, which N can still dispose.
                        paletteDisposable = v_2.e<Palette> { emitter ->
                            val palette: Palette = Palette.from(resource).generate()
                            emitter.c(palette)
                        }
                            .v(ee.a_2.c())
                            .p(id.a_2.a())
                            .t(
                                PaletteColorApplier(
                                    start,
                                    viewBinding,
                                    owner,
                                    context,
                                ),
                                IgnoreErrorHandler,
                            )
                    }
                    // Returning false lets Glide put the bitmap into the ImageView as usual; the
                    // palette is only a side effect.
                    return false
                }

            })
            .into(viewBinding.airlineLogo)
    }

    /**
     * Delegates the Epoxy bind straight to bindView.
     */
    override fun B(view: ConstraintLayout) {
        bindView(view)
    }

    override fun H(owner: LifecycleOwner) {}

    /**
     * Releases the info-card bindings collected in disposables and the pending palette job, if
     * any.
     */
    override fun N(owner: LifecycleOwner) {
        disposables.dispose()
        paletteDisposable?.dispose()
    }

    override fun T(owner: LifecycleOwner) {}

    override fun f(owner: LifecycleOwner) {}

    override fun h(owner: LifecycleOwner) {}

    override fun y(owner: LifecycleOwner) {}

    /**
     * Collects the handles returned by FlightInfoCard.bind so N can dispose them together.
     */
    private val disposables = g_2()

    /**
     * Expects owner and every lateinit attribute to be set. It passes this model to owner's
     * lifecycle on each call, then fills the views. The three helper binds run last because they
     * rely on binding having been reassigned just above.
     */
    fun bindView(view: ConstraintLayout) {
        binding = ModelFlightBinding.bind(view)
        owner.lifecycle.a(this)
        val context = view.context
        val flight = flightWithInfos.flight

        // Past flights place the plane at the end of the fly path, and all others at its start.
        val flyPathPointPosition = if (flight.isPast) {
            FlyPathPosition.END
        } else {
            FlyPathPosition.START
        }

        binding.flightDetailFlyview.animatePlane(flyPathPointPosition = flyPathPointPosition)

        binding.passengerName.text = passengerName
        binding.date.text = flight.formattedDate
        binding.seat.text = flight.seat

        val airlineCode = flight.airlineCode
        val onPrimaryColor = context.themeColor(R.attr.colorOnPrimary)

        // Airline logo
        Glide.with(binding.airlineLogo)
            .load("$AIRLINE_LOGO_URL$airlineCode.png")
            .apply(
                RequestOptions()
                    .d()
                    .n(context.tintedDrawable(R.drawable.ic_round_airlines_24, onPrimaryColor))
                    .f0(context.tintedDrawable(R.drawable.ic_round_airlines_24, onPrimaryColor))
            )
            .into(binding.airlineLogo)

        updateBgWithPalette(binding, flight.airlineCode, owner)

        // With no airline name, the label is hidden and keeps whatever text it had before.
        binding.airlineNameDetail.visibility = if (flight.airlineName != null) View.VISIBLE else View.GONE
        flight.airlineName?.let {
            binding.airlineNameDetail.text = it
        }

        binding.flightNumber.text = "${flight.airlineCode} ${flight.flightNumber}"
        // Tapping either the airline name or the flight number copies the same "code number" text.
        listOf(
            binding.airlineNameDetail,
            binding.flightNumber,
        ).forEach { textView ->
            textView.setOnClickListener {
                copyNameAndFlight(view, flight)
            }
        }
        // The "flight_number" flag is stored right after the tooltip is shown, so the tooltip
        // appears only on the first bind that finds the flag unset.
        if (!prefs.isHintShown("flight_number")) {
            val tooltip = binding.flightNumber.buildTooltip(view.context.getString(R.string.click_to_copy))
            binding.flightNumber.showTooltip(tooltip)
            prefs.setHintShown("flight_number", true)
        }


        binding.pnr.text = flight.pnr
        // Tapping either the PNR title or its value copies the trimmed PNR.
        arrayOf(
            binding.pnrTitle,
            binding.pnr,
        ).forEach {
            it.setOnClickListener { clickedView -> copyTicketCode(flight, clickedView) }
        }
        binding.fromAirport.text = flight.fromAirportCode
        binding.toAirport.text = flight.toAirportCode

        val flightStatus = flight.flightDuration
        // Null values hide the view, and the text is still assigned, so a null clears stale text
        // from an earlier bind.
        binding.flightDuration.visibility = if (flightStatus != null) View.VISIBLE else View.GONE
        binding.flightDuration.text = flightStatus

        binding.fromAirportTitle.visibility = if (flight.fromAirportName != null) View.VISIBLE else View.GONE
        binding.fromAirportTitle.text = flight.fromAirportName

        binding.toAirportTitle.visibility = if (flight.toAirportName != null) View.VISIBLE else View.GONE
        binding.toAirportTitle.text = flight.toAirportName

        binding.flightInfos.root.visibility = if (flight.flightInfo != null) View.VISIBLE else View.GONE
        flight.flightInfo?.let {
            // The card is only clickable for upcoming flights when the feature is enabled
            val flightInfoClickAction = if (!flight.isPast && prefs.flightInfoClickEnabled && FeatureFlags.flightInfoClickAvailable) {
                {
                    onFlightInteraction.onFlightInfoClicked(flight)
                }
            } else {
                null
            }

            // The handle from binding the card is kept so N can dispose it along with the other
            // bindings.
            disposables.a(
                FlightInfoCard.bind(
                    binding.flightInfos.root,
                    it,
                    flightInfoClickAction,
                    flightWithInfos.cardOptions
                )
            )
        }

        bindDetailItems(binding, flight, onFlightInteraction)
        bindUserAddedSection(binding, flight)
    }

}
