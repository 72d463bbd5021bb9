/*
 * Saves a picker's min, max and current value across view state restoration by extending
 * View.BaseSavedState and writing the three ints after the superclass state.
 */
package picker;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class PickerSavedState extends View.BaseSavedState {
    private int current;
    /**
     * Android rebuilds instances through this static CREATOR, which routes to the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<PickerSavedState> CREATOR = new Parcelable.Creator<PickerSavedState>(){

        @Override
        public PickerSavedState createFromParcel(Parcel parcel) {
            return new PickerSavedState(parcel);
        }

        @Override
        public PickerSavedState[] newArray(int n) {
            return new PickerSavedState[n];
        }
    };
    private int max;

    private int min;

    /**
     * Wraps the superclass state when saving; the three values stay 0 until set.
     */
    public PickerSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    private PickerSavedState(Parcel parcel) {
        super(parcel);
        // Reads must follow writeToParcel's order exactly, min then max then current, or values
        // land in the wrong fields.
        this.min = parcel.readInt();
        this.max = parcel.readInt();
        this.current = parcel.readInt();
    }

    public int getCurrent() {
        return this.current;
    }

    public int getMin() {
        return this.min;
    }

    public int getMax() {
        return this.max;
    }

    public void setCurrent(int n) {
        this.current = n;
    }

    public void setMin(int n) {
        this.min = n;
    }

    public void setMax(int n) {
        this.max = n;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        super.writeToParcel(parcel, n);
        parcel.writeInt(this.min);
        parcel.writeInt(this.max);
        parcel.writeInt(this.current);
    }

}
