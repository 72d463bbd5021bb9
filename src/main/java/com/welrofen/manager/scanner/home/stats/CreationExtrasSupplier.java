/*
 * Adapts getExtras to the no-argument Function0 that ViewModelLazy calls for CreationExtras.
 * StatsActivity builds it with a null producer, so there the activity's default extras are always
 * used.
 */
package com.welrofen.manager.scanner.home.stats;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
   final Function0 extrasProducer;
   final ComponentActivity activity;

   public CreationExtrasSupplier(Function0 extrasProducer, ComponentActivity activity) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      return this.getExtras();
   }

   // Extras from the producer if any, else the activity's default ones
   public final CreationExtras getExtras() {
      CreationExtras extras = null;
      final Function0 function0 = this.extrasProducer;
      if (function0 != null) {
         // A producer that returns null falls through to the activity defaults instead of handing
         // null to ViewModelLazy.
         extras = (CreationExtras)function0.invoke();
         if (extras != null) {
            return extras;
         }
      }

      return this.activity.getDefaultViewModelCreationExtras();
   }
}
