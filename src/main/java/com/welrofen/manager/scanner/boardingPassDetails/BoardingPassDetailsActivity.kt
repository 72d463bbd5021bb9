/*
 * Shows one boarding pass: a pager of barcodes in four formats, the route and passenger name, and
 * an Epoxy list of its flights, all taken from PassDetailViewState. Menu clicks, row taps and
 * field dialog results become PassDetailAction calls on the view model. The view model answers
 * with view states, which go to render, and one-off effects, which go to trigger. Both streams are
 * subscribed on the main thread in onStart, and the pass text from the launch intent starts the
 * first load in onCreate.
 */
package com.welrofen.manager.scanner.boardingPassDetails

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.welrofen.manager.scanner.AppSingleton
import com.welrofen.manager.scanner.R
import com.welrofen.manager.scanner.boardingPassDetails.backFields.BackFieldsDialog
import com.welrofen.manager.scanner.boardingPassDetails.barcodes.BarcodeConfig
import com.welrofen.manager.scanner.boardingPassDetails.barcodes.BarcodesController
import com.welrofen.manager.scanner.boardingPassDetails.fieldEditor.FieldEditListener
import com.welrofen.manager.scanner.boardingPassDetails.fieldEditor.FieldEditorDialog
import com.welrofen.manager.scanner.database.entities.Flight
import com.welrofen.manager.scanner.database.entities.PassField
import com.welrofen.manager.scanner.factories.ViewModelFactory
import com.welrofen.manager.scanner.helpers.DisplayPreferences
import com.welrofen.manager.scanner.helpers.ShortcutHelper
import com.welrofen.manager.scanner.helpers.ui.Dialogs
import com.welrofen.manager.scanner.helpers.ui.ViewModelDelegate
import com.welrofen.manager.scanner.helpers.ui.addTo
import com.welrofen.manager.scanner.helpers.ui.setTintedUpIndicator
import com.welrofen.manager.scanner.helpers.ui.setUpTransition
import com.welrofen.manager.scanner.utils.copyPaste.ElasticDragDismissFrameLayout.ElasticDragDismissFrameLayout
import com.google.android.material.snackbar.Snackbar
import com.welrofen.manager.scanner.boardingPassDetails.barcodes.BarcodeFormat
import e.h.l.w
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_boarding_pass_details.*

class BoardingPassDetailsActivity : AppCompatActivity(R.layout.activity_boarding_pass_details), FlightInteractionListener, FieldEditListener {

    @Inject
    lateinit var vmFactory: ViewModelFactory<BoardingPassDetailViewModel>

    // vmFactory is passed as a lambda, so it is read only when the lambda runs, not while the
    // activity is being constructed and the lateinit field is still unset.
    private val viewModel by ViewModelDelegate(BoardingPassDetailViewModel::class.java, { vmFactory }, null)

    private val disposables = CompositeDisposable()

    private val barcodesController by lazy { BarcodesController(this) }
    // Four configs, one per barcode format; the page indicator count set in onCreate matches this
    // length.
    private val barcodeFormats by lazy {
        listOf(
                BarcodeConfig(BarcodeFormat.AZTEC, com.google.zxing.r.c()),
                BarcodeConfig(BarcodeFormat.PDF_417, com.google.zxing.z.d()),
                BarcodeConfig(BarcodeFormat.QR_CODE, com.google.zxing.a0.b()),
                BarcodeConfig(BarcodeFormat.DATA_MATRIX, com.google.zxing.u.b())
        )
    }

    // Stays null until the first finished load. While it is null, onCreateOptionsMenu shows no
    // menu, and render uses it to run the list animation only once.
    private var currentState: PassDetailViewState? = null

    private val boardingPassController: BoardingPassDetailController by lazy { BoardingPassDetailController(this, this) }

    // Turning on keeps the screen awake and raises brightness to full unless the display
    // preference keeps system brightness; turning off only clears the keep-awake flag.
    private fun setKeepScreenOn(on: Boolean = true) {
        if (on) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            val attributes = window.attributes
            if (!DisplayPreferences.keepSystemBrightness()) {
                attributes.screenBrightness = 1f
            }
            // Changes to the attributes object take effect only once it is assigned back to the
            // window.
            window.attributes = attributes
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, which inflates the layout given to the constructor, so
        // transition setup comes before the content view exists.
        setUpTransition("bp_detail_transition")

        super.onCreate(savedInstanceState)

        // Injection has to happen before viewModel is first used further down, since the delegate
        // reads vmFactory.
        AppSingleton.appComponent().inject(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setTintedUpIndicator(R.drawable.ic_arrow_back, R.color.colorOnBackground)
        draggable_frame.addDragListener(ElasticDragDismissFrameLayout.ActivityDragListener(this))


        // Set to 4, the number of entries in barcodeFormats.
        pageIndicatorView.setCount(4)
        barcodes_view_pager.adapter = barcodesController.adapter
        barcodes_view_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pageIndicatorView.setSelection(position)
            }
        })

        flights_rv.adapter = boardingPassController.adapter
        flights_rv.viewTreeObserver.addOnScrollChangedListener {
            // canScrollVertically(-1) is true once the list has scrolled away from its top, so
            // constraintLayout is selected exactly while the list is not at its top.
            val currentScrollY = flights_rv.canScrollVertically(-1)

            constraintLayout?.isSelected = currentScrollY

        }

        // Without the extra nothing is loaded; with it, the text is handed over before Load is
        // requested.
        intent.getStringExtra("date_of_flight")?.let { viewModel.handle(PassDetailAction.SetPassText(it)); viewModel.handle(PassDetailAction.Load) }

    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // With no state yet the menu is not shown; render calls invalidateOptionsMenu after each
        // state, which builds the menu again once a state exists.
        val currentState = this.currentState ?: return false
        menuInflater.inflate(R.menu.menu_bp_details, menu)
        (menu as? MenuBuilder)?.a0(true)

        // The pin action is dropped on devices where shortcuts cannot be pinned.
        if (!ShortcutHelper.canPinShortcuts() && menu != null) {
            menu.removeItem(R.id.pin_shortcut)
        }

        // The archive item offers the opposite of the current state: an archived pass offers
        // unarchive, any other pass offers archive.
        menu?.findItem(R.id.archive)?.let { mi ->
            mi.setIcon(if (currentState.boardingPass.isArchived) R.drawable.ic_unarchive_outlined_24px else R.drawable.ic_archive_outlined_24px)
            mi.title = if (currentState.boardingPass.isArchived) getString(R.string.unarchive) else getString(R.string.archive)
        }

        menu?.findItem(R.id.see_back_fields)?.let { mi ->
            mi.isVisible = currentState.hasBackFields
        }

        menu?.findItem(R.id.open_original_file)?.let { mi ->
            mi.isVisible = currentState.hasOriginalFile
        }

        return true
    }

    override fun onDestroy() {
        barcodes_view_pager.adapter = null
        flights_rv.adapter = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // finishAfterTransition plays the return transition instead of closing at once; every
            // other known item becomes a view model action and reports the click as handled.
            android.R.id.home -> finishAfterTransition()
            R.id.see_back_fields -> viewModel.handle(PassDetailAction.SeeBackFields)
            R.id.open_original_file -> viewModel.handle(PassDetailAction.OpenOriginalFile)
            R.id.delete -> viewModel.handle(PassDetailAction.Delete)
            R.id.pin_shortcut -> viewModel.handle(PassDetailAction.PinShortcut)
            R.id.archive -> viewModel.handle(PassDetailAction.Archive)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        setKeepScreenOn()
        viewModel.handle(PassDetailAction.VisibilityChanged(true))
        // Rendering and effects touch views, so both streams are observed on the main thread, and
        // the subscriptions are kept in disposables.
        viewModel.viewState.observeOn(AndroidSchedulers.mainThread()).subscribe(::render).addTo(disposables)
        viewModel.viewEffects.observeOn(AndroidSchedulers.mainThread()).subscribe(::trigger).addTo(disposables)
    }

    override fun onStop() {
        super.onStop()
        disposables.d()
        setKeepScreenOn(false)
        viewModel.handle(PassDetailAction.VisibilityChanged(false))
    }

    private fun render(state: PassDetailViewState) {
        progress.visibility = if (state.isLoading) View.VISIBLE else View.GONE

        listOf<View?>(constraintLayout, flights_rv, pageIndicatorView, barcodes_view_pager).forEach { view ->
            view?.let { w.a(it, !state.isLoading) }
        }

        // While loading, the progress bar shows and the method returns before any text, list data
        // or currentState changes.
        if (state.isLoading) return

        // The route runs from the first flight's origin to the last flight's destination: flights
        // A to B and B to C show A and C, and with no flights both texts are null.
        bp_from_airport_code.text = state.flights.firstOrNull()?.flight?.fromAirportCode
        bp_to_airport_code.text = state.flights.lastOrNull()?.flight?.toAirportCode
        bp_passenger_name.text = state.boardingPass.passengerName

        barcodesController.setData(state.boardingPass.barcodeData, barcodeFormats)
        boardingPassController.setData(state)

        // The layout animation runs only for the first finished state, not for later updates.
        if (currentState == null) {
            flights_rv.scheduleLayoutAnimation()
        }

        currentState = state

        // Rebuilds the menu so the archive, back-field and original-file items follow the new
        // state.
        invalidateOptionsMenu()

    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun trigger(effect: PassDetailViewEffect) {
        when (effect) {
            is PassDetailViewEffect.ShowError -> {
                val dialog = Dialogs.createMessageDialog(this, getString(R.string.an_error_occured), message = effect.error?.localizedMessage)
                dialog.lifecycleOwner(this)
                dialog.show()
            }
            is PassDetailViewEffect.LockPortrait -> {
                // Setting requestedOrientation can throw IllegalStateException; it is caught so
                // the activity keeps running with its orientation unchanged.
                try {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } catch (e: IllegalStateException) {
                    m.a.a.c(e)
                }
            }

            is PassDetailViewEffect.RunTask -> effect.task.execute()
            is PassDetailViewEffect.EditField -> FieldEditorDialog.newInstance(effect.field).let { it.D1(supportFragmentManager, it.L()) }
            is PassDetailViewEffect.ShowBackFields -> BackFieldsDialog.newInstance(effect.backFields).let { it.D1(supportFragmentManager, it.L()) }
            is PassDetailViewEffect.AskConfirmation -> {
                // The Confirmed action is sent only if the user accepts the dialog.
                val dialog = Dialogs.createConfirmDialog(this) { viewModel.handle(PassDetailAction.Confirmed) }
                dialog.lifecycleOwner(this)
                dialog.show()
            }
            is PassDetailViewEffect.OpenFile -> {
                Intent(Intent.ACTION_VIEW, effect.uri).apply {
                    // The read grant lets the receiving app open a content URI it could not read
                    // otherwise; if no app can view it, ActivityNotFoundException is caught and
                    // nothing opens.
                    this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }.also {
                    try {
                        startActivity(it)
                    } catch (e: ActivityNotFoundException) {
                        m.a.a.c(e)
                    }
                }
            }
            is PassDetailViewEffect.ShowMessage -> {
                Snackbar.make(root_layout, effect.message, Snackbar.LENGTH_LONG).N()
            }
            is PassDetailViewEffect.Finish -> finish()
        }
    }

    // These callbacks from rows and field dialogs are forwarded unchanged to the view model as
    // actions.
    override fun onFieldSelected(field: PassField) {
        viewModel.handle(PassDetailAction.FieldSelected(field))
    }

    override fun onContentChanged(content: String) {
        viewModel.handle(PassDetailAction.ContentChanged(content))
    }

    override fun onFieldDeleted(id: Long) {
        viewModel.handle(PassDetailAction.DeleteField(id))
    }

    override fun onFieldAdded(id: Long, title: String, content: String) {
        // The id given by the dialog becomes the new field's passId, tying the field to that pass.
        viewModel.handle(PassDetailAction.AddField(PassField(passId = id, title = title, content = content)))
    }

    override fun onFlightSelected(flight: Flight) {
        viewModel.handle(PassDetailAction.FlightSelected(flight))
    }

    companion object {
        /**
         * The extra key must match the one read in onCreate, or the pass text is lost and nothing
         * loads.
         */
        fun createIntent(ctx: Context, bpText: String): Intent {
            return Intent(ctx, BoardingPassDetailsActivity::class.java).putExtra("date_of_flight", bpText)
        }
    }
}
