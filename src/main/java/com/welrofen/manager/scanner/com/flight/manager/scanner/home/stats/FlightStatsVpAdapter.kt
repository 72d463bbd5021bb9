/*
 * Computes flight statistics for each statistics period and binds them into the pages of a
 * ViewPager. When a page is created, loadStats starts an Rx chain. On an io thread it reads all
 * flights, keeps the completed ones in the period, and builds a map of StatsItem keyed 0 to 6. On
 * the main thread it fills the page's views. Each page's subscription lives in both disposables
 * and pageLoads, so destroying a page cancels only its load, and ON_DESTROY of the lifecycle owner
 * cancels all of them.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welrofen.manager.scanner.R
import com.welrofen.manager.scanner.ViewIds
import com.welrofen.manager.scanner.database.AppDatabase
import com.welrofen.manager.scanner.util.view.inflate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class FlightStatsVpAdapter(
	val ctx: Context,
	val db: AppDatabase,
	private val lifecycleOwner: LifecycleOwner,
	private val listener: (Throwable) -> Unit
) : PagerAdapter(), LifecycleObserver {
	/**
	 * Holds every page load so onDestroy can cancel them all at once.
	 */
	private val disposables = CompositeDisposable()
	/**
	 * Maps each page view to its own subscription so destroyItem can cancel that page's load
	 * alone.
	 */
	private val pageLoads = mutableMapOf<View, Disposable>()

	init {
		// Registers for lifecycle callbacks so onDestroy runs when the owner is destroyed.
		lifecycleOwner.lifecycle.addObserver(this)
	}

	private fun loadStats(period: FlightStatsPeriod, view: View) {
		disposables.add(db
			.flightDao()
			.all
			.subscribeOn(Schedulers.io())
			.map {
				it.filter { it.isCompleted }
			}
			.map {
				// ALL_TIME skips date filtering; every other period gets a lower date bound.
				if (period == FlightStatsPeriod.ALL_TIME) return@map it

				// THIS_YEAR starts at day one of the current year; any other period starts one
				// year before now.
				val dateFrom = if (period == FlightStatsPeriod.THIS_YEAR) {
					DateTime().withDayOfYear(1).i0()
				} else {
					DateTime().minusYears(1).i0()
				}

				// isAfter is strict, so a departure exactly at dateFrom is dropped.
				it.filter { it.departureDate.isAfter(dateFrom) }
			}.map {
				val stats = mutableMapOf<Int, StatsItem>()
				// Flights whose departure or arrival code matches no airport are left out of every
				// distance stat. They still count toward flights taken and airports visited.
				val distances = it.mapNotNull {
					// These lookups run synchronously on the io thread chosen by subscribeOn.
					val departureAirport = db.airportDao().findByCode(it.departureCode)
					val arrivalAirport = db.airportDao().findByCode(it.arrivalCode)

					if (departureAirport == null || arrivalAirport == null) {
						return@mapNotNull null
					}

					return@mapNotNull FlightRoute(
						"${departureAirport.name}\n${arrivalAirport.name}",
						haversineDistance(
							departureAirport.latitude,
							departureAirport.longitude,
							arrivalAirport.latitude,
							arrivalAirport.longitude
						)
					)
				}

				val totalDistance = distances.sumOf { it.distance }
				// Keys 0, 1 and 2 are always set, even for an empty list. Keys 3 to 6 exist only
				// when their data does.
				stats[0] = StatsItem(
					formatDistance(totalDistance),
					ctx.getString(R.string.distance_travelled)
				)

				val flightsTaken = it.size
				stats[1] = StatsItem(
					flightsTaken.toString(),
					ctx.getString(R.string.flights_taken)
				)

				// Airports are keyed by name, or by code when the name is null. Flights A→B and
				// B→C give three.
				val airpotsVisited = it
					.map { it.departureName ?: it.departureCode }
					.plus(it.map { it.arrivalName ?: it.arrivalCode })
					.distinct()
					.count()

				stats[2] = StatsItem(
					airpotsVisited.toString(),
					ctx.getString(R.string.airpots_visited)
				)

				val longestFlight = distances.sortedBy { it.distance }.lastOrNull()
				val shortestFlight = distances.sortedBy { it.distance }.firstOrNull()

				if (longestFlight != null) {
					stats[3] = StatsItem(
						longestFlight.label,
						"%s (%s)".format(
							ctx.getString(R.string.longest_flight),
							formatDistance(longestFlight.distance)
						)
					)
				}

				// With a single route, longest and shortest are the same object, so only the
				// longest stat is shown.
				if (longestFlight != shortestFlight && shortestFlight != null) {
					stats[4] = StatsItem(
						shortestFlight.label,
						"%s (%s)".format(
							ctx.getString(R.string.shortest_flight),
							formatDistance(shortestFlight.distance)
						)
					)
				}

				// Counts each airport once per departure and once per arrival. On a tie,
				// maxByOrNull keeps the first maximum it meets.
				val mostVisitedAirport = it
					.map { it.departureName ?: it.departureCode }
					.plus(it.map { it.arrivalName ?: it.arrivalCode })
					.groupingBy { it }
					.eachCount()
					.maxByOrNull { it.value }

				// This is null only when no flights are left after filtering, which the binding
				// below uses as the empty signal.
				if (mostVisitedAirport != null) {
					stats[5] = StatsItem(
						mostVisitedAirport.key,
						"%s (%s)".format(
							ctx.getString(R.string.most_visited_airport),
							ctx.resources.getQuantityString(
								R.plurals.times,
								mostVisitedAirport.value,
								mostVisitedAirport.value
							)
						)
					)
				}

				// Flights with a null airline are ignored, so this can be null even when flights
				// exist.
				val mostUsedAirline = it
					.mapNotNull { it.airline }
					.groupingBy { it }
					.eachCount()
					.maxByOrNull { it.value }

				if (mostUsedAirline != null) {
					stats[6] = StatsItem(
						mostUsedAirline.key,
						"%s (%s)".format(
							ctx.getString(R.string.most_used_airline),
							ctx.resources.getQuantityString(
								R.plurals.times,
								mostUsedAirline.value,
								mostUsedAirline.value
							)
						)
					)
				}

				return@map stats
			}
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ stats ->
				view.findViewById<ProgressBar>(ViewIds.loader).visibility = View.GONE
				view.findViewById<ConstraintLayout>(ViewIds.container).visibility = View.VISIBLE

				stats[0]?.apply {
					// A missing key 5 means the period has no flights, so the empty illustration
					// is shown.
					if (stats[5] == null) {
						view.findViewById<ImageView>(ViewIds.empty_state_illustration).visibility = View.VISIBLE

						Glide
							.with(view.findViewById<ImageView>(ViewIds.empty_state_illustration))
							.load(R.mipmap.ic_empty_stats)
							.apply(RequestOptions().o())
							.into(view.findViewById(ViewIds.empty_state_illustration))
					}

					view.findViewById<TextView>(ViewIds.total_distance_content).text = content
					view.findViewById<TextView>(ViewIds.total_distance_descr).text = description
				}

				stats[1]?.apply {
					view.findViewById<TextView>(ViewIds.flights_taken_content).text = content
					view.findViewById<TextView>(ViewIds.flights_taken_descr).text = description
				}

				stats[2]?.apply {
					view.findViewById<TextView>(ViewIds.airports_visited_content).text = content
					view.findViewById<TextView>(ViewIds.airports_visited_descr).text = description
				}

				stats[3]?.apply {
					// Optional rows and their dividers are only ever made visible here; they
					// depend on the layout for their hidden default.
					view.findViewById<ConstraintLayout>(ViewIds.longest_flight_container).visibility = View.VISIBLE
					view.findViewById<View>(ViewIds.divider3).visibility = View.VISIBLE

					view.findViewById<TextView>(ViewIds.longest_flight_content).text = content
					view.findViewById<TextView>(ViewIds.longest_flight_descr).text = description
				}

				stats[4]?.apply {
					view.findViewById<ConstraintLayout>(ViewIds.shortest_flight_container).visibility = View.VISIBLE
					view.findViewById<View>(ViewIds.divider4).visibility = View.VISIBLE

					view.findViewById<TextView>(ViewIds.shortest_flight_content).text = content
					view.findViewById<TextView>(ViewIds.shortest_flight_descr).text = description
				}

				stats[5]?.apply {
					view.findViewById<ConstraintLayout>(ViewIds.most_visited_airport_container).visibility = View.VISIBLE
					view.findViewById<View>(ViewIds.divider5).visibility = View.VISIBLE

					view.findViewById<TextView>(ViewIds.most_visited_airport_content).text = content
					view.findViewById<TextView>(ViewIds.most_visited_airport_descr).text = description
				}

				stats[6]?.apply {
					view.findViewById<ConstraintLayout>(ViewIds.most_used_airline_container).visibility = View.VISIBLE
					view.findViewById<View>(ViewIds.divider6).visibility = View.VISIBLE

					view.findViewById<TextView>(ViewIds.most_used_airline_content).text = content
					view.findViewById<TextView>(ViewIds.most_used_airline_descr).text = description
				}
			}) {
				// observeOn also delivers errors on the main thread, so the listener runs there.
				listener(it)
			}.also { pageLoads[view] = it })
	}

	// Miles for US and UK locales, kilometers elsewhere
	private fun formatDistance(distance: Double): String {
		return when {
			// Only the exact US and UK default locales get miles. For example, 1000 km × 0.621371
			// rounds to "621 mi", while 12345.6 km gives "12,346 km" with locale grouping.
			Locale.getDefault() in arrayOf(Locale.US, Locale.UK) -> "%,d mi".format((distance * 0.621371).roundToInt())
			else -> "%,d km".format(distance.roundToInt())
		}
	}

	fun toRadians(deg: Double) = deg * (Math.PI / 180)

	/**
	 * Returns the great-circle distance in kilometres between two points given in degrees. For
	 * example, (0,0) to (0,1) gives dLon ≈ 0.017453 rad, a ≈ 7.615e-5, c ≈ 0.017453, and a result
	 * of about 111.19 km.
	 */
	fun haversineDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
		// R is an Int; multiplying it by the Double c yields a Double.
		val R = 6371 // radius in kilometers
		val lat1R = toRadians(lat1)
		val lat2R = toRadians(lat2)
		val dLat = toRadians(lat2 - lat1)
		val dLon = toRadians(lon2 - lon1)
		val a = sin(dLat / 2) * sin(dLat / 2) + cos(lat1R) * cos(lat2R) * sin(dLon / 2) * sin(dLon / 2)
		// atan2 of √a and √(1−a) gives the central angle of the arc.
		val c = 2 * atan2(sqrt(a), sqrt(1 - a))
		return R * c
	}

	override fun getPageTitle(position: Int): String {
		// The position indexes the enum order, so page order follows the order FlightStatsPeriod
		// declares.
		return ctx.getString(FlightStatsPeriod.values()[position].title)
	}

	override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
		container.removeView(`object` as View)
		// CompositeDisposable.remove also disposes the subscription, so a destroyed page stops
		// receiving results.
		pageLoads.remove(`object`)?.let { disposables.remove(it) }
	}

	override fun getCount() = FlightStatsPeriod.values().size

	/**
	 * Each call inflates a fresh page and starts its load. A page that is destroyed and re-created
	 * queries the database again.
	 */
	override fun instantiateItem(collection: ViewGroup, position: Int): Any {
		val period = FlightStatsPeriod.values()[position]
		val view = ctx.inflate(
			R.layout.item_flight_stats,
			collection
		)

		// The load starts before addView. Results are posted later to the main thread, so the view
		// is already attached when bound.
		loadStats(period, view)

		collection.addView(view)
		return view
	}

	/**
	 * The view itself serves as the page key object returned by instantiateItem.
	 */
	override fun isViewFromObject(view: View, `object`: Any) = view == `object`

	@OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
	fun onDestroy() {
		// Disposes every page load that is still active. Once disposed, the composite also
		// disposes anything added to it afterwards.
		disposables.dispose()
	}
}
