package com.welrofen.manager.scanner.home;

import app.ads.AdsManager;

import app.inject.ArchiveViewModelFactory;

// Assigns injected dependencies to the fields of HomeActivity.
public abstract class HomeActivityFieldInjector {
    public static void inject(HomeActivity homeActivity, AdsManager adsManager) {
        // HomeActivity.state and adapter are written directly, so they must stay accessible from
        // this package.
        homeActivity.state = adsManager;
    }

    public static void injectAdapter(HomeActivity homeActivity, ArchiveViewModelFactory archiveViewModelFactory) {
        homeActivity.adapter = archiveViewModelFactory;
    }
}
