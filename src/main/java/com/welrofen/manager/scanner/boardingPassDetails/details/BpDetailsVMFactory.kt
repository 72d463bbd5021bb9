/*
 * Builds a Mobius-loop ViewModel for one boarding pass's details, using the SavedStateRegistry
 * model when one was saved and otherwise the "bp_text" argument. The loop factory uses
 * BoardingPassReducer both as the update function and as the start function. Its effect handler is
 * a component the injected ComponentFactory builds around the view-effect consumer that
 * MobiusLoopViewModel supplies. Events and effects both run on the computation scheduler.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details

import com.spotify.mobius.rx3.RxMobius
import com.spotify.mobius.rx3.SchedulerWorkRunner
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistry
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Update
import com.spotify.mobius.android.AndroidLogger
import com.spotify.mobius.android.MobiusLoopViewModel
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function
import com.spotify.mobius.runners.WorkRunner
import kotlin.reflect.KClass

class BpDetailsVMFactory(
    private val effectHandler: ComponentFactory,
) : ViewModelProvider.Factory {

    /**
     * Always yields a MobiusLoopViewModel regardless of modelClass. A missing owner or registry
     * throws IllegalArgumentException, and without restored state so does a missing arguments
     * bundle or "bp_text".
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {

        val savedStateRegistryOwner = extras[SAVED_STATE_REGISTRY_OWNER_KEY]
            ?: throw IllegalArgumentException("Unexpected null extras")

        val savedStateRegistry = savedStateRegistryOwner.savedStateRegistry
            ?: throw IllegalArgumentException("Unexpected null extras")

        val restoreState = restoreState(savedStateRegistry)

        // A restored model takes precedence, so recreation keeps the current view state rather
        // than falling back to the empty one.
        val state = restoreState ?: createStateFromExtras(extras)

        return MobiusLoopViewModel.create(
            createLoopFactory(),
            state,
            BoardingPassReducer.INSTANCE::start
        ) as T
    }

    private fun createStateFromExtras(extras: CreationExtras): BpDetailsModel {
        val intentExtras = extras[DEFAULT_ARGS_KEY] ?: throw IllegalArgumentException("Unexpected null extras")

        val bpText = intentExtras.getString("bp_text") ?: throw IllegalArgumentException("Unexpected null bpText")

        // A fresh model always starts from the empty view state, and BoardingPassReducer.start
        // receives it when the loop begins.
        return BpDetailsModel(bpText, BpViewState.EmptyViewState.INSTANCE)
    }

    private fun restoreState(savedStateRegistry: SavedStateRegistry): BpDetailsModel? =
        savedStateRegistry
            .consumeRestoredStateForKey("VM_STATE_PROVIDER")
            ?.getParcelable("VM_STATE_KEY")

    /**
     * The Function receives the view-effect consumer and creates the effect-handling component
     * around it, so each loop factory it returns is tied to that consumer.
     */
    private fun createLoopFactory(): Function<Consumer<BpDetailsEffect>, MobiusLoop.Factory<BpDetailsModel, BpDetailsEvent, BpDetailsCommand>> =
        Function { output ->
            val loopFactory = RxMobius.loop(
                Update<BpDetailsModel, BpDetailsEvent, BpDetailsCommand> { model, event -> BoardingPassReducer.INSTANCE.reduce(model, event) },
                effectHandler.createComponent(output)
            )
            loopFactory
                .logger(AndroidLogger.tag("bp-details-mobius"))
                .eventRunner { createEventRunner() }
                .effectRunner { createEffectRunner() }
        }

    private fun createEventRunner(): WorkRunner =
        SchedulerWorkRunner(io.reactivex.rxjava3.schedulers.Schedulers.computation())

    private fun createEffectRunner(): WorkRunner =
        SchedulerWorkRunner(io.reactivex.rxjava3.schedulers.Schedulers.computation())

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return super<ViewModelProvider.Factory>.create(modelClass)
    }

    override fun <VM : ViewModel> create(modelClass: KClass<VM>, extras: CreationExtras): VM {
        return super<ViewModelProvider.Factory>.create(modelClass, extras)
    }

    companion object
}
