/*
 * Binds one flight to a ConstraintLayout card as an Epoxy model, filling the reservation, airline,
 * airport and fly-path views and then two nested RecyclerViews. bind runs in a fixed order: header
 * views, then the segment handed to FlightPathConnector, then bindDetails and bindUserAddedItems.
 * Each of those two feeds its own FlightFieldController: one gets computed detail fields plus
 * pass-front items, the other gets user-added items plus an add button. The FlightPathConnector
 * subscription lives in a CompositeDisposable that is cleared on each bind and on unbind, and
 * disposed when the owner reaches ON_DESTROY. Every lateinit attribute must be set before bind
 * runs.
 */
package com.welrofen.manager.scanner.boardingPassDetails

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.welrofen.manager.scanner.R
import com.welrofen.manager.scanner.ViewIds
import com.welrofen.manager.scanner.database.entity.Flight
import com.welrofen.manager.scanner.database.entity.FlightItemType
import com.welrofen.manager.scanner.model.PassFormat
import com.welrofen.manager.scanner.util.LocationPermissions
import com.welrofen.manager.scanner.views.FlightPathConnector
import com.welrofen.manager.scanner.views.FlyPathSide
import com.welrofen.manager.scanner.views.FlyPathView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import io.reactivex.disposables.CompositeDisposable

@EpoxyModelClass
abstract class FlightModel : EpoxyModel<ConstraintLayout>(), LifecycleObserver {

    @EpoxyAttribute
    var dividerVisible: Boolean = false

    /**
     * The segment click handler is attached only when this is true, the flight is outbound and
     * location permission is granted.
     */
    @EpoxyAttribute
    var trackingEnabled: Boolean = false

    /**
     * When false, bindDetails shows the four basic fields, the selectee row when isSelectee holds,
     * and the pass-front items; when true it also adds the sequence number and every optional
     * field that is present.
     */
    @EpoxyAttribute
    var fullDetails: Boolean = false

    @EpoxyAttribute
    lateinit var flightWithInfos: FlightWithInfos

    /**
     * Receives copy and segment clicks here and is also handed to both controllers for their own
     * rows.
     */
    @EpoxyAttribute
    lateinit var onFlightInteraction: FlightInteractionListener

    /**
     * bind registers this model as an observer on this owner's lifecycle so that ON_DESTROY
     * reaches onDestroy.
     */
    @EpoxyAttribute
    lateinit var owner: LifecycleOwner

    /**
     * Feeds the flight_fields list, while userAddedController feeds user_additional_fields, so
     * each RecyclerView keeps its own adapter.
     */
    private val detailsController = FlightFieldController()
    private val userAddedController = FlightFieldController()

    /**
     * Holds the FlightPathConnector subscription made by the latest bind until the next bind,
     * unbind or ON_DESTROY.
     */
    private val disposables = CompositeDisposable()

    override fun bind(view: ConstraintLayout) {
        // LifecycleRegistry ignores an observer it already holds, so repeated binds do not stack
        // registrations.
        owner.lifecycle.addObserver(this)
        val flight = flightWithInfos.flight

        view.findViewById<View>(ViewIds.divider).isVisible = dividerVisible

        // Inbound flights animate from the END side and all other flights from START.
        view.findViewById<FlyPathView>(ViewIds.fly_path)
            .animate(side = if (flight.isInbound) FlyPathSide.END else FlyPathSide.START)
        view.findViewById<TextView>(ViewIds.reservation_content).text = flight.reservationCode
        for (item in arrayOf(
            view.findViewById<TextView>(ViewIds.reservation_label),
            view.findViewById<TextView>(ViewIds.reservation_content)
        )) {
            // The label and the value both copy the trimmed code, so " ABC123 " is copied as
            // "ABC123".
            item.setOnClickListener { onFlightInteraction.onCopy(flight.reservationCode.trim()) }
        }
        view.findViewById<TextView>(ViewIds.airline_name).isVisible = flight.airlineName != null
        view.findViewById<TextView>(ViewIds.airline_name).isVisible = flight.airlineName != null
        view.findViewById<TextView>(ViewIds.airline_name).text = flight.airlineName
        view.findViewById<TextView>(ViewIds.from_airport_code).text = flight.fromAirportCode
        view.findViewById<TextView>(ViewIds.to_airport_code).text = flight.toAirportCode
        view.findViewById<TextView>(ViewIds.from_airport_title).isVisible = flight.fromAirportTitle != null
        view.findViewById<TextView>(ViewIds.from_airport_title).text = flight.fromAirportTitle
        view.findViewById<TextView>(ViewIds.to_airport_title).isVisible = flight.toAirportTitle != null
        view.findViewById<TextView>(ViewIds.to_airport_title).text = flight.toAirportTitle

        // Clearing here stops the previous bind's subscription on a recycled view, and unlike
        // dispose it leaves the container able to accept the new one.
        disposables.clear()
        // Without a segment the container is hidden and no subscription is created.
        view.findViewById<View>(ViewIds.flight_infos).isVisible = flight.segment != null
        flight.segment?.let { segment ->
            // The segment is only clickable for outbound flights when tracking is enabled and allowed
            val onClick: (() -> Unit)? = if (flight.isInbound || !trackingEnabled || !LocationPermissions.isGranted()) {
                // A null handler is passed to connect when the flight is inbound, tracking is off
                // or permission is missing.
                null
            } else {
                { onFlightInteraction.onSegmentClicked(flight) }
            }
            // Each bind with a segment adds one subscription. It ends on the next bind, on unbind,
            // or when the owner is destroyed.
            disposables.add(
                FlightPathConnector.connect(
                    view.findViewById<View>(ViewIds.flight_infos) as ConstraintLayout,
                    segment,
                    onClick,
                    flightWithInfos.timestamp
                )
            )
        }
        bindDetails(view, flight)
        bindUserAddedItems(view, flight)
    }

    /**
     * Builds the rows in a fixed order, appends the pass-front items last, and then hands the list
     * to detailsController.
     */
    private fun bindDetails(view: ConstraintLayout, flight: Flight) {
        val context = view.context
        val items: MutableList<FlightField.Item> = mutableListOf()
        // For PKPASS_FILE passes, date, flight, seat and class are skipped, leaving only the
        // fullDetails extras and the pass-front items.
        if (flight.format != PassFormat.PKPASS_FILE) {
            items += FlightField.Item(
                context.getString(R.string.date), flight.date
            )
            // Carrier and number are joined by a space, so "AB" and "123" display as "AB 123".
            items += FlightField.Item(
                context.getString(R.string.flight),
                "${flight.carrierCode} ${flight.flightNumber}"
            )
            items += FlightField.Item(
                context.getString(R.string.seat), flight.seat
            )

            // A blank cabin class produces no row.
            if (flight.cabinClass.isNotBlank()) {
                items += FlightField.Item(
                    context.getString(R.string.class_title), flight.cabinClass
                )
            }
        }
        if (fullDetails) {
            items += FlightField.Item(
                context.getString(R.string.sequence_title), flight.sequenceNumber
            )
        }
        // With an indicator present, the row shows either in full details or when the flight is a
        // selectee, and tapping it opens an external web page through ACTION_VIEW.
        if (flight.selecteeIndicator != null && (fullDetails || flight.isSelectee)) {
            items += FlightField.Item(
                label = context.getString(R.string.selectee_indicator),
                value = flight.selecteeText(context)!!,
                onClick = {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tsa.gov/precheck"))
                    )
                }
            )
        }
        // A missing carrier still leaves the hyphen, so a null carrier with number "987" displays
        // "-987".
        if (flight.frequentFlyerNumber != null && fullDetails) {
            items += FlightField.Item(
                context.getString(R.string.frequent_flyer_title),
                "${flight.frequentFlyerCarrier ?: ""}-${flight.frequentFlyerNumber}"
            )
        }
        if (flight.fastTrack != null && fullDetails) {
            items += FlightField.Item(
                context.getString(R.string.fast_track_title), flight.fastTrackText(context)
            )
        }
        if (flight.passengerStatus.isNotBlank() && fullDetails) {
            items += FlightField.Item(
                context.getString(R.string.passenger_status), flight.passengerStatusText(context)
            )
        }
        if (flight.passengerDescription != null && fullDetails) {
            items += FlightField.Item(
                context.getString(R.string.passenger_description), flight.passengerDescriptionText(context)
            )
        }
        // If any of the three tags is present, one row is added that carries the combined
        // baggageTagNumber.
        if ((flight.baggageTagOne != null || flight.baggageTagTwo != null || flight.baggageTagThree != null) && fullDetails) {
            items += FlightField.Item(
                context.getString(R.string.baggage_tag_license_plate_nb), flight.baggageTagNumber
            )
        }
        if (flight.serialNumber != null && fullDetails) {
            items += FlightField.Item(
                context.getString(R.string.serial_number), flight.serialNumber
            )
        }
        // Both a null and a blank indicator are excluded.
        if (flight.adIndicator != null && flight.adIndicator.isNotBlank() && fullDetails) {
            items += FlightField.Item(
                context.getString(R.string.id_ad_indicator), flight.adIndicatorText(context)!!
            )
        }
        if (flight.internationalDocVerif != null && fullDetails) {
            items += FlightField.Item(
                context.getString(R.string.international_doc_verif), flight.internationalDocVerifText(context)!!
            )
        }
        if (flight.freeBaggageAllowance != null && fullDetails) {
            items += FlightField.Item(
                context.getString(R.string.free_baggage_allowance), flight.freeBaggageAllowanceText(context)!!
            )
        }
        if (flight.sourceCheckIn != null && fullDetails) {
            items += FlightField.Item(
                context.getString(R.string.source_check_in), flight.sourceText(context, flight.sourceCheckIn)
            )
        }
        if (flight.boardingPassIssuance != null && fullDetails) {
            items += FlightField.Item(
                context.getString(R.string.source_boarding_pass_issuance), flight.sourceText(context, flight.boardingPassIssuance)
            )
        }
        if (flight.documentType != null && fullDetails) {
            items += FlightField.Item(
                context.getString(R.string.document_type), flight.documentTypeText(context)!!
            )
        }
        if (flight.airlineNumericCode != null && fullDetails) {
            items += FlightField.Item(
                context.getString(R.string.airline_numeric_code), flight.airlineNumericCode
            )
        }
        // Fields from the pass front, shortest values first
        items += flightWithInfos.items.filter { it.type == FlightItemType.PKPASS_FRONT }
            .map { FlightField.Item(it.label, it.value) }
            .sortedWith(ItemLengthComparator)

        // The list passed here replaces the controller's previous rows on every bind.
        detailsController.setData(onFlightInteraction, items)
        view.findViewById<RecyclerView>(ViewIds.flight_fields).apply {
            // A new layout manager is created on each bind, laying rows out horizontally with
            // space distributed between items.
            layoutManager = FlexboxLayoutManager(this.context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.SPACE_BETWEEN
            }
            adapter = detailsController.adapter
            isNestedScrollingEnabled = false
        }
    }

    /**
     * User-added items come first and one AddButton labelled with flight.addLabel comes last, so
     * with no user items the list holds only the button.
     */
    private fun bindUserAddedItems(view: ConstraintLayout, flight: Flight) {
        userAddedController.setData(
            onFlightInteraction,
            flightWithInfos.items.filter { it.type == FlightItemType.USER_ADDED }
                .map { FlightField.UserAdded(it) } + FlightField.AddButton(flight.addLabel)
        )
        view.findViewById<RecyclerView>(ViewIds.user_additional_fields).apply {
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
                // Wrapping lets the items flow onto further lines packed toward the start, instead
                // of staying on a single line.
                flexWrap = FlexWrap.WRAP
            }
            adapter = userAddedController.adapter
            isNestedScrollingEnabled = false
        }
    }

    /**
     * unbind only clears the disposables, so this model can bind again later and reuse the same
     * container.
     */
    override fun unbind(view: ConstraintLayout) {
        super.unbind(view)
        disposables.clear()
    }

    @OnLifecycleEvent(ON_DESTROY)
    fun onDestroy() {
        // Once disposed, the CompositeDisposable immediately disposes anything added later, so a
        // bind after ON_DESTROY gets a subscription that ends at once.
        disposables.dispose()
    }

}
