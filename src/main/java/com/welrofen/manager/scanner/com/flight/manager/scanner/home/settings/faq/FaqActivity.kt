/*
 * Shows the FAQ list under a toolbar whose home icon is set to ic_arrow_back. FaqAdapter receives
 * this activity, which implements FaqCallback and answers sendFeedbackEmail. Whenever the window
 * scrolls, the toolbar's selected state follows whether the list can still scroll up, so the
 * toolbar can be styled differently once the content leaves the top. Injection in onCreate must
 * come before any use of tracker.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.home.settings.faq

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewTreeObserver
import androidx.appcompat.widget.Toolbar
import androidx.core.app.m
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welrofen.manager.scanner.AppSingleton
import com.welrofen.manager.scanner.R
import com.welrofen.manager.scanner.analytics.AnalyticsTracker
import com.welrofen.manager.scanner.common.BaseActivity
import com.welrofen.manager.scanner.helpers.ui.ActionBarUtils
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import javax.inject.Inject

class FaqActivity : BaseActivity(), FaqCallback {

    @Inject
    lateinit var tracker: FirebaseAnalytics

    companion object {
        fun start(ctx: androidx.appcompat.app.d_2) {
            val intent = Intent(ctx, FaqActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppSingleton.appComponent.inject(this)
        setContentView(R.layout.activity_faq)

        a(findViewById<Toolbar>(R.id.toolbar))
        o()?.a("")
        o()?.let { ActionBarUtils.setHomeIcon(it, R.drawable.ic_arrow_back, R.color.colorOnBackground) }
        findViewById<RecyclerView>(R.id.faq_rv).apply {
            layoutManager = LinearLayoutManager(this@FaqActivity)
            adapter = FaqAdapter(this@FaqActivity)
            // change toolbar status when scrolling
            getViewTreeObserver().addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {
                // canScrollVertically(-1) is true only when the list is scrolled away from its
                // top; the listener sits on the view tree, so any scroll in the window re-checks
                // it.
                override fun onScrollChanged() {
                    this@FaqActivity.findViewById<Toolbar>(R.id.toolbar).setSelected(
                            this@FaqActivity.findViewById<RecyclerView>(R.id.faq_rv).canScrollVertically(-1))
                }
            })
        }
    }

    /**
     * Logs give_feedback, then builds a text/html message from m.a(this). The message carries the
     * send_email string, one recipient, and feedback_for_x formatted under Locale.US with app_name
     * and the fixed version 1.7.7.
     */
    override fun sendFeedbackEmail() {
        AnalyticsTracker.trackEvent(tracker, "give_feedback") // log event
        m.a(this)
                .apply {
                    b("text/html")
                    a(R.string.send_email)
                    a(String.format(Locale.US, getString(R.string.feedback_for_x),
                            getString(R.string.app_name), "1.7.7"))
                    a(arrayOf("feedback@mail.example"))
                    c()
                }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            // The back arrow finishes this activity; other items fall through to BaseActivity.
            android.R.id.home -> {
                finish()
                true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

}
