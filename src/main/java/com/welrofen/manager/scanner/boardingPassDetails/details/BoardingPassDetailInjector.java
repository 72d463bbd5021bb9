/*
 * Static setters that assign the fragment's three public injected fields. They must run before the
 * fragment reads those fields, because its getters throw while a field is null.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

import app.support.AppPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class BoardingPassDetailInjector {
    public static void injectBpDetailsVMFactory(BoardingPassDetailFragment fragment, BpDetailsVMFactory bpDetailsVMFactory) {
        fragment.bpDetailsVMFactory = bpDetailsVMFactory;
    }

    public static void injectPrefs(BoardingPassDetailFragment fragment, AppPreferences prefs) {
        fragment.prefs = prefs;
    }

    public static void injectTracker(BoardingPassDetailFragment fragment, FirebaseAnalytics tracker) {
        fragment.tracker = tracker;
    }
}
