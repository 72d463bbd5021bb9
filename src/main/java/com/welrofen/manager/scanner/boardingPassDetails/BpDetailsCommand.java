/*
 * Holds the parcelable screen state of the details screen in two forms: a shared EmptyState before
 * any passes are loaded, and a LoadedState with the list of PassItemState pages and the index of
 * the page on screen. DetailsReducer.initialize checks for EmptyState to decide whether to request
 * a load. Its click handlers read a LoadedState to find the current pass. For each variant,
 * writeToParcel and the matching creator must write and read the same values in the same order.
 */
package com.welrofen.manager.scanner.boardingPassDetails;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import details.PassItemState;

import java.util.ArrayList;
import java.util.List;

public abstract class BpDetailsCommand implements Parcelable {

   private BpDetailsCommand() {
   }

   /**
    * The marker is never read. It only lets the two nested variants reach the private constructor
    * through super(null).
    */
   public /* synthetic */ BpDetailsCommand(DefaultConstructorMarker marker) {
      this();
   }

   public static final class EmptyState extends BpDetailsCommand {
      public static final EmptyState instance = new EmptyState();
      /**
       * The creator used to rebuild this variant from a Parcel. It always yields the shared
       * instance, so identity checks still hold after a restore.
       */
      public static final Parcelable.Creator<EmptyState> CREATOR = new EmptyStateCreator();

      private EmptyState() {
         super(null);
      }

      @Override
      public int describeContents() {
         // Zero means the parcel holds no file descriptors.
         return 0;
      }

      public void writeToParcel(Parcel dest, int flags) {
         Intrinsics.checkNotNullParameter(dest, "dest");
         // Writes a single int that createFromParcel reads and discards. This keeps the write and
         // the read in step, although no state is stored.
         dest.writeInt(1);
      }

      public static final class EmptyStateCreator implements Parcelable.Creator<EmptyState> {
         public EmptyState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The value read here is discarded on purpose; only its position in the parcel
            // matters.
            parcel.readInt();
            return EmptyState.instance;
         }

         public EmptyState[] newArray(int i) {
            return new EmptyState[i];
         }
      }
   }

   /**
    * currentIndex is not range-checked here. Every use of getCurrentPass relies on it being a
    * valid index into passes.
    */
   public static final class LoadedState extends BpDetailsCommand {
      private final int currentIndex;
      private final List passes;

      public LoadedState(List passes, int currentIndex) {
         super(null);
         Intrinsics.checkNotNullParameter(passes, "passes");
         this.passes = passes;
         this.currentIndex = currentIndex;
      }

      // Each set bit in mask keeps the corresponding value of the given instance.
      public static BpDetailsCommand.LoadedState copy$default(BpDetailsCommand.LoadedState loaded, List passes, int currentIndex, int mask, Object unused) {
         return loaded.copy((mask & 1) != 0 ? loaded.passes : passes, (mask & 2) != 0 ? loaded.currentIndex : currentIndex);
      }

      /**
       * Always builds a new instance and leaves this one unchanged. onPageSelected reaches it
       * through copy$default with mask 1, which keeps passes and takes the new index.
       */
      public final LoadedState copy(List passes, int currentIndex) {
         Intrinsics.checkNotNullParameter(passes, "passes");
         return new LoadedState(passes, currentIndex);
      }

      public final int getCurrentIndex() {
         return this.currentIndex;
      }

      public final PassItemState getCurrentPass() {
         // List.get throws IndexOutOfBoundsException when currentIndex is negative or not below
         // the size of passes. The result is cast to PassItemState, so passes must hold only that
         // type.
         return (PassItemState) this.passes.get(this.currentIndex);
      }

      public final List getPasses() {
         return this.passes;
      }

      public int describeContents() {
         return 0;
      }

      public boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof LoadedState)) {
            return false;
         }
         LoadedState other = (LoadedState) o;
         if (!Intrinsics.areEqual(this.passes, other.passes)) {
            return false;
         }
         return this.currentIndex == other.currentIndex;
      }

      public int hashCode() {
         // The hash is the list hash times 31 plus the index, so the same list shown on page 0 and
         // on page 1 gives hashes one apart.
         return this.passes.hashCode() * 31 + this.currentIndex;
      }

      public String toString() {
         return "Loaded(passes=" + this.passes + ", currentIndex=" + this.currentIndex + ")";
      }

      /**
       * Parcel layout: the pass count, each pass through its own writeToParcel, then currentIndex.
       * Two passes on page 1 are written as int 2, pass 0, pass 1, int 1.
       */
      public void writeToParcel(Parcel dest, int flags) {
         Intrinsics.checkNotNullParameter(dest, "dest");
         List list = this.passes;
         dest.writeInt(list.size());
         for (PassItemState passItemState : (List<PassItemState>) list) {
            passItemState.writeToParcel(dest, flags);
         }
         dest.writeInt(this.currentIndex);
      }

      public static final class LoadedStateCreator implements Parcelable.Creator<LoadedState> {
         public LoadedState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads values in the same order writeToParcel wrote them: the count first, then that
            // many passes through PassItemState.CREATOR, then the index.
            int count = parcel.readInt();
            ArrayList passes = new ArrayList(count);
            for (int i = 0; i != count; i++) {
               passes.add(PassItemState.CREATOR.createFromParcel(parcel));
            }
            int currentIndex = parcel.readInt();
            return new LoadedState(passes, currentIndex);
         }

         public LoadedState[] newArray(int i) {
            return new LoadedState[i];
         }
      }

      /**
       * The Parcelable CREATOR for LoadedState, built on LoadedStateCreator.
       */
      public static final Parcelable.Creator<LoadedState> CREATOR = new LoadedStateCreator();
   }
}
