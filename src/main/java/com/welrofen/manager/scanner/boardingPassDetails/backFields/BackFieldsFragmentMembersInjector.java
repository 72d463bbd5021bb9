/*
 * Static setters that assign the clipboard manager, database and analytics tracker directly to
 * BackFieldsFragment's public fields. The fragment's getters read those fields and throw while a
 * field is still unset.
 */
package com.welrofen.manager.scanner.boardingPassDetails.backFields;

import android.content.ClipboardManager;

import com.welrofen.manager.scanner.database.AppDatabase;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class BackFieldsFragmentMembersInjector {
  public static void injectClipboardManager(BackFieldsFragment instance,
      ClipboardManager clipboardManager) {
    instance.clipBoardMgr = clipboardManager;
  }

  public static void injectDatabase(BackFieldsFragment instance, AppDatabase db) {
    instance.db = db;
  }

  public static void injectAnalytics(BackFieldsFragment instance, FirebaseAnalytics tracker) {
    instance.tracker = tracker;
  }
}
