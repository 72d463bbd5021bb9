/*
 * Builds a MobiusLoopViewModel whose loop turns StatsMessage events into new StatsState values
 * through StatsReducer and sends StatsEvent effects to the handler that StatsMapper builds. The
 * loop starts from a state seeded with the km preference and an empty list, and fires
 * StatsEvent.Default once at start.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats

import com.spotify.mobius.rx3.RxMobius

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Update
import com.spotify.mobius.android.AndroidLogger
import com.spotify.mobius.android.MobiusLoopViewModel
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function

import app.support.AppPreferences

class StatsVMFactory(
    private val effectHandler: StatsMapper,
    private val prefs: AppPreferences,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not read: every call builds the same Mobius view model and casts it to T.
        // The init function keeps the model as given and emits StatsEvent.Default, so the first
        // load needs no incoming message.
        return MobiusLoopViewModel.create(
            effectConnectable(),
            StatsState(
                true, prefs.isStatsKm, emptyList(),
            ),
        ) { model ->
            First.first(model, setOf<StatsEvent>(StatsEvent.Default.INSTANCE))
        } as T
    }

    /**
     * MobiusLoopViewModel calls this with its view-effect consumer, so the effect handler can push
     * StatsViewEffect values back to the UI.
     */
    private fun effectConnectable(): Function<Consumer<StatsViewEffect>, MobiusLoop.Factory<StatsState, StatsMessage, StatsEvent>> =
        Function { outputConsumer ->

            val update = Update { model: StatsState, event: StatsMessage ->
                StatsReducer.INSTANCE.reduce(model, event)
            }

            RxMobius
                .loop(
                    update,
                    effectHandler.map(outputConsumer),
                )
                .logger(AndroidLogger.tag("stats-mobius"))
        }
}
