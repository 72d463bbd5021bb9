package com.welrofen.manager.scanner.home;

import app.ads.AdsManager;

import app.inject.ArchiveViewModelFactory;

// Assigns injected dependencies to the fields of HomeActivity.
public abstract class HomeActivityFieldInjector {
    public static void inject(HomeActivity homeActivity, AdsManager adsManager) {
        // HomeActivity.adsManager and vmFactory are written directly, so they must stay accessible from
        // this package.
        homeActivity.adsManager = adsManager;
    }

    public static void injectAdapter(HomeActivity homeActivity, ArchiveViewModelFactory archiveViewModelFactory) {
        homeActivity.vmFactory = archiveViewModelFactory;
    }
}
