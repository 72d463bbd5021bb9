/*
 * Shows each Flight as a detail card in a RecyclerView list, with ListAdapter diffing items by id
 * and then by content. Binding a card fills the header, passes the boarding-pass details to
 * BoardingPassView.bind, and builds InfoRow rows for a per-card FlightInfoAdapter. Outside compact
 * mode it also watches the flight's additional infos in the database, merging PKPASS front fields
 * into the rows and drawing user-added entries as chips. Every Rx subscription goes into one
 * shared CompositeDisposable, which is cleared when the lifecycle owner reaches ON_DESTROY. Each
 * holder keeps its own subscription handles so that a rebind drops the old stream before starting
 * a new one.
 */
package com.welrofen.manager.scanner.boardingPassDetails

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welrofen.manager.scanner.R
import com.welrofen.manager.scanner.com.flight.manager.scanner.Database.AppDatabase
import com.welrofen.manager.scanner.com.flight.manager.scanner.Database.model.Flight
import com.welrofen.manager.scanner.com.flight.manager.scanner.Database.model.PassSource
import com.welrofen.manager.scanner.files.FileType
import com.welrofen.manager.scanner.ui.details.BoardingPassView
import com.welrofen.manager.scanner.utils.PrefManager
import com.welrofen.manager.scanner.utils.SdkVersion
import com.welrofen.manager.scanner.utils.extensions.addTo
import com.welrofen.manager.scanner.utils.extensions.areContentsSame
import com.welrofen.manager.scanner.views.FlyPathView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.chip.Chip
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The listener is optional, so taps do nothing when it is null. isCompact switches to a
 * four-column grid, drops every extra row and skips the database subscription.
 */
class FlightsRvAdapter(
        val database: AppDatabase,
        val prefs: PrefManager,
        private val lifecycleOwner: LifecycleOwner,
        val listener: FlightsListener? = null,
        val isCompact: Boolean = false
) : ListAdapter<Flight, FlightsRvAdapter.FlightViewHolder>(DIFF_CALLBACK), LifecycleObserver {
    /**
     * Shared by all holders and by RemoveInfoClickListener. A stream removed from here is also
     * disposed, because CompositeDisposable.remove disposes what it removes.
     */
    private val disposables = CompositeDisposable()

    init {
        // Registering in init means onDestroy runs without any call from the screen, so the
        // adapter lives only as long as the owner given to it.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    inner class FlightViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Kept per holder so a recycled holder can cancel the previous flight's stream. Without
         * this, old emissions would write into a card that now shows another flight.
         */
        private var infoSubscription: Disposable? = null
        private var additionalInfoSubscription: Disposable? = null
        /**
         * Created once per holder and reused on every bind, so each bind replaces its items
         * through submitItems.
         */
        private val infoAdapter = FlightInfoAdapter()

        /**
         * Order matters: the synchronous rows are built and submitted first, and in non-compact
         * mode the database stream later replaces them with the merged list.
         */
        fun bind(flight: Flight) {
            // Divider visibility
            itemView.findViewById<View>(R.id.divider).visibility = if (adapterPosition == itemCount - 1) View.GONE else View.VISIBLE

            // Title
            itemView.findViewById<FlyPathView>(R.id.flight_detail_flyview).startFly(duration = 200L)
            itemView.findViewById<TextView>(R.id.reservation_content).text = flight.reservation
            // The airline label and value are shown or hidden together, so a label never appears
            // without its name.
            flight.airlineName?.let {
                itemView.findViewById<TextView>(R.id.airline_title).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.airline_name).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.airline_name).text = it
            } ?: run {
                itemView.findViewById<TextView>(R.id.airline_title).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.airline_name).visibility = View.GONE
            }

            itemView.findViewById<TextView>(R.id.from_airport_code).text= flight.fromAirportCode
            itemView.findViewById<TextView>(R.id.to_airport_code).text = flight.toAirportCode
            flight.fromAirportTitle?.let {
                itemView.findViewById<TextView>(R.id.from_airport_title).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.from_airport_title).text = it
            } ?: run { itemView.findViewById<TextView>(R.id.from_airport_title).visibility = View.GONE }

            flight.toAirportTitle?.let {
                itemView.findViewById<TextView>(R.id.to_airport_title).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.to_airport_title).text = it
            } ?: run { itemView.findViewById<TextView>(R.id.to_airport_title).visibility = View.GONE }

            // Single flight details
            itemView.findViewById<View>(R.id.flight_infos).visibility = View.GONE
            // Disposes the details subscription of whatever flight this holder showed before, then
            // clears the handle so a flight without details leaves nothing running.
            infoSubscription?.let { disposables.remove(it) }
            infoSubscription = null
            flight.details?.let { details ->
                itemView.findViewById<View>(R.id.flight_infos).visibility = View.VISIBLE

                // Passing null gives no selection action. This happens once the flight is checked
                // in or when flight selection is turned off in prefs.
                val selectFlightAction: (() -> Unit)? = if(flight.isCheckedIn || !prefs.isFlightSelectionEnabled()) null else
                { { listener?.onFlightClick(flight) } }

                infoSubscription = BoardingPassView.bind(itemView.findViewById<ConstraintLayout>(R.id.flight_infos), details, selectFlightAction)
                infoSubscription?.let { disposables.add(it) }
            }

            // Other fields
            val ctx = itemView.context
            // The order of the adds below is the order the rows are displayed in.
            val otherFieldsValues = mutableListOf<InfoRow>()

            // A flight linked to a PKPASS file skips date, flight, seat and class here, because in
            // non-compact mode its pass front fields are merged in later. In compact mode these
            // rows are always added.
            if (flight.fileType != FileType.PKPASS_FILE || isCompact) { // Display these fields if no PKPass is linked, or in compact mode
                otherFieldsValues.add(InfoRow(ctx.getString(R.string.date), flight.date))
                otherFieldsValues.add(InfoRow(ctx.getString(R.string.flight), "${flight.airlineCode} ${flight.flightNumber}"))
                otherFieldsValues.add(InfoRow(ctx.getString(R.string.seat), flight.seat))

                if (!flight.travelClass.isNullOrBlank()) {
                    otherFieldsValues.add(InfoRow(ctx.getString(R.string.class_title), flight.travelClass))
                }
            }
            // Compact mode forces extras off whatever the pref says. Every row after the sequence
            // row depends on this value, except selectee.
            val isShowingExtras = if(isCompact) false else prefs.isSequenceEnabled()

            if (isShowingExtras) {
                otherFieldsValues.add(InfoRow(ctx.getString(R.string.sequence_title), flight.sequenceNumber))
            }

            // Needs selectee data, and then shows when extras are on or when the flight is flagged
            // as selectee, so a selectee still sees the row with the sequence pref off. Tapping it
            // opens a web page through ACTION_VIEW.
            if (flight.selectee != null && (isShowingExtras || flight.isSelectee)) {
                otherFieldsValues.add(InfoRow(
                        name = ctx.getString(R.string.selectee_indicator),
                        value = flight.selecteeIndicator(ctx)!!,
                        action = {
                            ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tsa.gov/precheck")))
                        }))
            }

            if (flight.frequentFlyerNumber != null && isShowingExtras) {
                // A missing carrier still leaves the dash, so number 12345 shows as "-12345", and
                // with carrier AF as "AF-12345".
                val carrier = flight.frequentFlyerCarrier?:""
                otherFieldsValues.add(InfoRow(ctx.getString(R.string.frequent_flyer_title), "$carrier-${flight.frequentFlyerNumber}"))
            }

            if (flight.fastTrack != null && isShowingExtras) {
                otherFieldsValues.add(InfoRow(ctx.getString(R.string.fast_track_title), flight.fastTrackText(ctx)))
            }

            if (!flight.passengerStatus.isNullOrBlank() && isShowingExtras) {
                otherFieldsValues.add(InfoRow(ctx.getString(R.string.passenger_status), flight.passengerStatusText(ctx)))
            }

            if (flight.passengerDescription != null && isShowingExtras) {
                otherFieldsValues.add(InfoRow(ctx.getString(R.string.passenger_description), flight.passengerDescriptionText(ctx)))
            }

            // Any one of the three baggage fields being set is enough to show the combined tag and
            // plate row.
            if ((flight.baggageTagNumber != null || flight.baggageLicensePlate != null || flight.baggageTagId != null) && isShowingExtras) {
                otherFieldsValues.add(InfoRow(ctx.getString(R.string.baggage_tag_license_plate_nb), flight.baggageTagLicensePlateNumber))
            }

            if (flight.serialNumber != null && isShowingExtras) {
                otherFieldsValues.add(InfoRow(ctx.getString(R.string.serial_number), flight.serialNumber))
            }

            if (!flight.idAdIndicator.isNullOrBlank() && isShowingExtras) {
                otherFieldsValues.add(InfoRow(ctx.getString(R.string.id_ad_indicator), flight.idAdIndicatorText(ctx)!!))
            }

            if (flight.internationalDocVerification != null && isShowingExtras) {
                otherFieldsValues.add(InfoRow(ctx.getString(R.string.international_doc_verif), flight.internationalDocVerificationText(ctx)!!))
            }

            if (flight.freeBaggageAllowance != null && isShowingExtras) {
                otherFieldsValues.add(InfoRow(ctx.getString(R.string.free_baggage_allowance), flight.freeBaggageAllowanceText(ctx)!!))
            }

            if (flight.sourceCheckIn != null && isShowingExtras) {
                otherFieldsValues.add(InfoRow(
                    ctx.getString(R.string.source_check_in),
                    flight.formatPassSource(ctx, flight.sourceCheckIn)
                ))
            }

            if (flight.sourceBoardingPassIssuance != null && isShowingExtras) {
                otherFieldsValues.add(InfoRow(
                    ctx.getString(R.string.source_boarding_pass_issuance),
                    flight.formatPassSource(ctx, flight.sourceBoardingPassIssuance)
                ))
            }

            if (flight.documentType != null && isShowingExtras) {
                otherFieldsValues.add(InfoRow(ctx.getString(R.string.document_type), flight.documentTypeText(ctx)!!))
            }

            if (flight.airlineNumericCode != null && isShowingExtras) {
                otherFieldsValues.add(InfoRow(ctx.getString(R.string.airline_numeric_code), flight.airlineNumericCode))
            }

            // The layout manager is rebuilt on every bind, so a recycled view always matches the
            // current isCompact value.
            itemView.findViewById<RecyclerView>(R.id.flight_infos_rv).let {
                it.layoutManager = if(isCompact) {
                    GridLayoutManager(it.context, 4)
                } else {
                    FlexboxLayoutManager(it.context).also {
                        it.m(0)
                        it.o(3)
                    }
                }
                it.adapter = infoAdapter
                it.isNestedScrollingEnabled = false
            }
            // This first submit shows the local rows at once. In compact mode it is the final
            // list, because bind returns just below.
            infoAdapter.submitItems(otherFieldsValues)

            // Compact cards never query additional infos, so they get neither PKPASS front fields
            // nor chips.
            if(isCompact) {
                return
            }

            additionalInfoSubscription?.let { disposables.remove(it) }
            // On each emission the rows and chips are rebuilt from scratch, so additions and
            // deletions elsewhere show up without a rebind.
            additionalInfoSubscription = database.flightDao().getAdditionalInfos(flight.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnCancel(UnsubscribeLogger)
                    .subscribe { additionalInfos ->
                        val pkPassFrontFields = additionalInfos
                                .filter { it.source == PassSource.PKPASS_FRONT }
                                .map { InfoRow(it.name, it.value) }
                                .sortedWith(LengthComparator) // Sort displayed entries by value length
                        // Pass rows come before the local rows, shortest value first. For example,
                        // "12A" comes before "Economy Plus".
                        infoAdapter.submitItems(pkPassFrontFields + otherFieldsValues)

                        // Infos added by the user
                        val allAdditionalInfos = mutableListOf<AdditionalInfoItem>()
                        // Only USER_ADDED entries become chips, and the add button is always
                        // appended last, so an empty list still shows the button.
                        allAdditionalInfos.addAll(additionalInfos.filter { it.source == PassSource.USER_ADDED }.map { AdditionalInfoItem.Entry(it) })
                        allAdditionalInfos.add(AdditionalInfoItem.AddButton)

                        Timber.d("New additionalInfos list: $allAdditionalInfos")

                        itemView.findViewById<FlexboxLayout>(R.id.flight_additional_infos_layout).let {
                            renderAdditionalInfos(it, allAdditionalInfos, flight.id)
                        }
                    }
            // Kept in the shared composite so ON_DESTROY cancels it even if this holder is never
            // rebound.
            additionalInfoSubscription?.let { disposables.add(it) }
        }
    }

    /**
     * Deletes the tapped entry on the io scheduler. It touches no view: the chips change only when
     * the bind subscription emits again and renderAdditionalInfos runs. The cast holds because
     * this listener is attached only to Entry chips.
     */
    private class RemoveInfoClickListener(private val entry: AdditionalInfoItem, private val adapter: FlightsRvAdapter,
                                  ctx: Context, flightInfosLyt: FlexboxLayout, flightId: Long) : View.OnClickListener {
        override fun onClick(view: View) {
            Completable.fromCallable {
                adapter.database.flightDao().deleteAdditionalInfo((entry as AdditionalInfoItem.Entry).info)
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
                    .addTo(adapter.disposables)
        }
    }

    /**
     * Removes all chips and inflates them again on each call, taking each layout from layoutRes of
     * the item. A list with one Entry and AddButton gives two child views.
     */
    private fun renderAdditionalInfos(flightInfosLyt: FlexboxLayout, additionalInfos: List<AdditionalInfoItem>, flightId: Long) {
        flightInfosLyt.removeAllViews()
        val ctx = flightInfosLyt.context
        for (item in additionalInfos) {
            val chipView = LayoutInflater.from(ctx).inflate(item.layoutRes(), flightInfosLyt, false)
            if (item is AdditionalInfoItem.Entry) {
                val info = ctx.getString(R.string.additional_info_text, item.info.name, item.info.value)
                // The overload with FROM_HTML_MODE_LEGACY needs API 24 (Nougat). Older devices
                // fall back to the single-argument form.
                val formatted = if (SdkVersion.isAtLeastNougat()) {
                    Html.fromHtml(info, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(info)
                }
                chipView.findViewById<Chip>(R.id.additional_info).text = formatted
                // The close icon on an entry chip removes that entry from the database.
                chipView.findViewById<Chip>(R.id.additional_info).setOnCloseIconClickListener(RemoveInfoClickListener(item, this, ctx, flightInfosLyt, flightId))
            } else {
                // Any item that is not an Entry is the add button, which reports this flight's id
                // to the listener.
                chipView.setOnClickListener { listener?.onAddInfoClick(flightId) }
            }

            flightInfosLyt.addView(chipView)
        }
    }

    /**
     * Binding is fully handled by the holder, which re-queries views and subscriptions on each
     * call.
     */
    override fun onBindViewHolder(holder: FlightViewHolder, position: Int) {
        val flight = getItem(position)
        holder.bind(flight)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlightViewHolder {
        // Attaching is left to the RecyclerView by passing false, which inflate needs when the
        // parent is given only for layout params.
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_flight_detail, parent, false)
        return FlightViewHolder(view)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // clear disposes all running streams but leaves the composite usable, unlike dispose.
        disposables.clear()
    }

    /**
     * Attached with doOnCancel, so it logs each time an additional-infos stream is removed from
     * the composite or cleared.
     */
    private object UnsubscribeLogger: Action {
        override fun run() = Timber.d("additionalInfos got unsubscribed")
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Flight> = object : DiffUtil.ItemCallback<Flight>() {
            override fun areItemsTheSame(oldItem: Flight, newItem: Flight): Boolean {
                // Identity is the flight id, so a flight whose fields changed counts as an
                // updated item rather than a different one.
                return oldItem.id == newItem.id
            }

            // Delegates to areContentsSame. When it returns true, DiffUtil skips rebinding that
            // item.
            override fun areContentsTheSame(oldItem: Flight, newItem: Flight): Boolean {
                return areContentsSame(oldItem, newItem)
            }
        }
    }

    // Compares rows by the length of their values
    private object LengthComparator: Comparator<InfoRow> {
        /**
         * Rows whose values have the same length compare as 0, and sortedWith is stable, so their
         * database order is kept.
         */
        override fun compare(e1: InfoRow, e2: InfoRow): Int = e1.value.length.compareTo(e2.value.length)
    }
}
