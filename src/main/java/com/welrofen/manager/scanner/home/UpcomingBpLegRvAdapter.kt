/*
 * Shows each Flight leg as a RecyclerView row with airports, flight and reservation numbers, and
 * live flight details. A holder's bind passes the flight's dateTime to BoardingPassView.bind and
 * keeps the returned Disposable in the adapter's shared CompositeDisposable; rebinding drops the
 * holder's previous one. The adapter observes the owner's lifecycle from init and clears every
 * subscription on ON_DESTROY.
 */
package com.welrofen.manager.scanner.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.welrofen.manager.scanner.R
import com.welrofen.manager.scanner.com.flight.manager.scanner.Database.AppDatabase
import com.welrofen.manager.scanner.com.flight.manager.scanner.Database.model.Flight
import com.welrofen.manager.scanner.features.boardingpass.details.shared.views.BoardingPassView
import com.welrofen.manager.scanner.views.FlyPathView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.item_upcoming_boarding_pass_leg.view.*

class UpcomingBpLegRvAdapter(private val data: List<Flight>, db: AppDatabase, private val lifecycle: LifecycleOwner) : RecyclerView.Adapter<UpcomingBpLegRvAdapter.FlightViewHolder>(), LifecycleObserver {
    private val disposables = CompositeDisposable()

    init {
        lifecycle.lifecycle.addObserver(this)
    }

    override fun onBindViewHolder(holder: FlightViewHolder, position: Int) {
        // Positions outside data bind nothing, so the row keeps whatever it showed before.
        data.getOrNull(position)?.let { flight ->
            holder.bind(flight)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlightViewHolder =
        FlightViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_upcoming_boarding_pass_leg, parent, false))

    override fun getItemCount(): Int = data.size

    inner class FlightViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The details subscription for the flight this holder last showed, or null when that
         * flight had no dateTime.
         */
        private var boundSubscription: Disposable? = null

        fun bind(flight: Flight) {
            (itemView.upcoming_fly_path_view as FlyPathView).animatePath()

            // When a title is null it is hidden rather than left alone, so a recycled row never
            // shows the previous flight's title.
            if (flight.fromTitle != null) {
                itemView.from_airport_title.visibility = View.VISIBLE
                itemView.from_airport_title.text = flight.fromTitle
            } else {
                itemView.from_airport_title.visibility = View.GONE
            }

            if (flight.toTitle != null) {
                itemView.to_airport_title.visibility = View.VISIBLE
                itemView.to_airport_title.text = flight.toTitle
            } else {
                itemView.to_airport_title.visibility = View.GONE
            }

            itemView.from_airport_code.text = flight.getFrom()
            itemView.to_airport_code.text = flight.getTo()
            // With airlineCode AB and flightNumber 123, this shows the flight label, a middle dot,
            // then AB 123.
            itemView.upcoming_flight_number.text = "${itemView.context.getString(R.string.flight)} \u00b7 ${flight.airlineCode} ${flight.flightNumber}"
            itemView.upcoming_reservation_number.text = "${itemView.context.getString(R.string.reservation_number)} \u00b7 ${flight.reservationNumber}"

            // CompositeDisposable.remove also disposes, so a recycled row stops updating for its
            // previous flight before it binds the new one.
            boundSubscription?.let { disposables.remove(it) }
            boundSubscription = null
            flight.dateTime?.let { flightInfos ->
                boundSubscription = BoardingPassView.bind(itemView.flight_infos as ConstraintLayout, flightInfos)?.also {
                    disposables.add(it)
                }
            }
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // clear disposes every subscription but leaves the composite usable.
        disposables.clear()
    }
}
