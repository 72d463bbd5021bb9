/*
 * FAQ screen that lists entries from FaqAdapter in a vertical RecyclerView. The activity itself is
 * the FaqListener: a contact click logs an analytics event and opens the feedback link from remote
 * config. The layout draws edge to edge, and padding on the root view keeps the list clear of the
 * system bars. Other activities open it through Companion.start.
 */
package com.welrofen.manager.scanner.home.settings.faq;

import androidx.core.graphics.Insets;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerScreenBinding;
import app.faq.FaqAdapter;
import app.faq.FaqListener;
import app.inject.AnalyticsEvents;
import app.support.RemoteConfig;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FaqActivity extends FaqBaseActivity implements FaqListener {
    private RecyclerScreenBinding binding;

    /**
     * A static instance, so callers use FaqActivity.Companion.start(activity).
     */
    public static final Companion Companion = new Companion(null);
    public FirebaseAnalytics tracker;

    public static final class Companion {
        private Companion() {}
        
        public final void start(AppCompatActivity ctx) {
            ctx.startActivity(new Intent(ctx, FaqActivity.class));
        }

        /**
         * The static field builds the companion through this constructor, passing null for the
         * unused marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final FirebaseAnalytics getTracker() {
        return tracker;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = RecyclerScreenBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        this.binding.toolbar.setNavigationOnClickListener(v -> this.finish());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.binding.recyclerView.setLayoutManager(layoutManager);

        RecyclerView.Adapter<?> adapter = new FaqAdapter(this);
        this.binding.recyclerView.setAdapter(adapter);

        // With this set to false, content draws behind the status and navigation bars, so the
        // insets listener below must pad it.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        ViewCompat.setOnApplyWindowInsetsListener(this.binding.getRoot(), (v, insets) -> {
            Insets i = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Left, right and bottom take the system bar insets, and the top keeps its current
            // padding. Example: a 48 px navigation bar gives a bottom padding of 48. The insets
            // are returned, not consumed, so child views still receive them.
            v.setPadding(i.left, v.getPaddingTop(), i.right, i.bottom);
            return insets;
        });

    }

    @Override public void onContactClicked() {
        // The event is logged before the viewer is started.
        AnalyticsEvents.logEvent(getTracker(), "give_feedback");
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RemoteConfig.INSTANCE.getFeedbackFormLink())));
    }
}
