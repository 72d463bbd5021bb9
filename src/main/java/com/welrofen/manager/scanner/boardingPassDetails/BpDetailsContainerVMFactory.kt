/*
 * Builds a Mobius-loop ViewModel for a boarding-pass details container. Its model comes from state
 * saved in the SavedStateRegistry, or from the navigation arguments in the creation extras when
 * nothing was restored. create resolves the registry first, then the model. It then hands
 * MobiusLoopViewModel a loop factory whose update delegates to DetailsReducer and whose effect
 * handler is the injected BoardingPassFeature connected to the view-effect consumer.
 */
package com.welrofen.manager.scanner.boardingPassDetails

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
import app.boardingpass.BoardingPassFeature
import kotlin.reflect.KClass
import details.BpDetailsModel as BpDetailsContainerModel

class BpDetailsContainerVMFactory(
    private val effectHandler: BoardingPassFeature,
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always returns a MobiusLoopViewModel cast to T. A missing registry
     * owner or registry throws IllegalArgumentException before any model is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {

        val owner = extras[SAVED_STATE_REGISTRY_OWNER_KEY]
            ?: throw IllegalArgumentException("Unexpected null extras")

        val savedStateRegistry = owner.savedStateRegistry
            ?: throw IllegalArgumentException("Unexpected null extras")

        // Restored state wins over arguments, so a recreated ViewModel resumes its previous model
        // instead of resetting from the extras.
        val model = restoreState(savedStateRegistry) ?: createStateFromExtras(extras)

        return MobiusLoopViewModel.create(createLoopFactory(), model, { DetailsReducer.instance.initialize(it) }) as T
    }

    private fun createStateFromExtras(extras: CreationExtras): BpDetailsContainerModel {
        val stateFromExtras = extras[DEFAULT_ARGS_KEY]
            ?: throw IllegalArgumentException("Unexpected null extras")

        val bpText = stateFromExtras.getString("date_of_flight")
            ?: throw IllegalArgumentException("Unexpected null bpText")

        val listOfBpText = stateFromExtras.getStringArrayList("bp_list")
            ?: throw IllegalArgumentException("Unexpected null listOfBpText")

        // Keeps the selected text inside the list: if it is absent, the list is cut down to that
        // one entry, e.g. text "A" with list ["B","C"] becomes ["A"]. If present, the list is kept
        // unchanged.
        if (listOfBpText.contains(bpText).not()) {
            listOfBpText.clear()
            listOfBpText.add(bpText)
        }

        return BpDetailsContainerModel(
            bpText,
            listOfBpText,
            BpDetailsCommand.EmptyState.instance
        )
    }

    /**
     * consumeRestoredStateForKey hands out the saved bundle at most once per restore. A null
     * result, from no bundle or no parcelable under the key, sends create down the extras path.
     */
    private fun restoreState(savedStateRegistry: SavedStateRegistry): BpDetailsContainerModel? =
        savedStateRegistry
            .consumeRestoredStateForKey("VM_STATE_PROVIDER")
            ?.getParcelable("VM_STATE_KEY")

    private fun createLoopFactory(): Function<Consumer<BoardingPassDetailsAction.ViewEffect>, MobiusLoop.Factory<BpDetailsContainerModel, DetailsEvent, BoardingPassDetailsAction>> =
        Function { output ->
            val loop = RxMobius.loop(
                Update<BpDetailsContainerModel, DetailsEvent, BoardingPassDetailsAction> { model, event -> DetailsReducer.instance.reduce(model, event) },
                effectHandler
                    .connect(output)
            )
            // Each runner lambda builds a new SchedulerWorkRunner when invoked, and both run on
            // the RxJava computation scheduler.
            loop
                .logger(AndroidLogger.tag("bp-details-container-mobius")).eventRunner { createEventRunner() }
                .effectRunner { createEffectRunner() }
        }

    private fun createEventRunner(): WorkRunner =
        SchedulerWorkRunner(io.reactivex.rxjava3.schedulers.Schedulers.computation())

    private fun createEffectRunner(): WorkRunner =
        SchedulerWorkRunner(io.reactivex.rxjava3.schedulers.Schedulers.computation())

    override fun <T : ViewModel> create(modelClass: Class<T>): T = super.create(modelClass)

    /**
     * Defers to the interface default, which routes a Kotlin-class request to the Java-class
     * overload above.
     */
    override fun <VM : ViewModel> create(modelClass: KClass<VM>, extras: CreationExtras): VM {
        return super.create(modelClass, extras)
    }

    companion object
}
