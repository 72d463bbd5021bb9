/*
 * Mutable bag of picker display settings read and written through plain getters and setters. The
 * constructor sets stepCount to 3 and selectedPosition to -1; every other number starts at zero
 * and every flag false. The three enum-typed getters fill a null field with a default on first
 * read and store it, so a later setter call with null makes the next read fall back again. Setters
 * do no range or consistency checks, so for example a minValue above maxValue is kept as given.
 */
package picker;

import modes.Direction;

public class ViewSettings {
    /**
     * Null until set or read; getDirection substitutes Direction.NONE.
     */
    private Direction direction;
    private boolean autoHide;
    private boolean circular;
    private boolean enabled;
    private int gravity;
    /**
     * Null until set or read; getOrientation substitutes HORIZONTAL.
     */
    private Orientation orientation;
    private int maxValue;
    private int minValue;
    private int padding;
    private int spacing;
    private int textSize;
    private int labelColor;
    private int columnCount;
    /**
     * Null until set or read; getScrollBarMode substitutes Visibility.Off.
     */
    private Visibility scrollBarMode;
    private float scaleFactor;
    private int itemSize;
    private int labelWidth;
    private int labelHeight;
    private int animationDuration;
    private int dividerWidth;
    /**
     * Defaults to 3 in the constructor rather than 0.
     */
    private int stepCount;
    private int pageCount;
    /**
     * Starts at -1 rather than the zero default of the other ints.
     */
    private int selectedPosition;
    /**
     * Set and read only through setTimestamp and getTimestamp; nothing here assigns it, so it
     * stays 0 until a caller does.
     */
    private long timestamp;

    public ViewSettings() {
        this.stepCount = 3;
        this.selectedPosition = -1;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setCircular(boolean circular) {
        this.circular = circular;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setScrollBarMode(Visibility visibility) {
        this.scrollBarMode = visibility;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    public void setLabelWidth(int labelWidth) {
        this.labelWidth = labelWidth;
    }

    public void setLabelHeight(int labelHeight) {
        this.labelHeight = labelHeight;
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
    }

    /**
     * No check against minValue, maxValue or pageCount; any int is stored.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public Direction getDirection() {
        // Writes the default back into the field, so the getter changes state on the first read of
        // an unset value.
        if (this.direction == null) {
            this.direction = Direction.NONE;
        }
        return this.direction;
    }

    public int getStepCount() {
        return this.stepCount;
    }

    public int getGravity() {
        return this.gravity;
    }

    public Orientation getOrientation() {
        // Same lazy default as getDirection: an unset or null orientation becomes HORIZONTAL and
        // is kept.
        if (this.orientation == null) {
            this.orientation = Orientation.HORIZONTAL;
        }
        return this.orientation;
    }

    public int getMaxValue() {
        return this.maxValue;
    }

    public int getPadding() {
        return this.padding;
    }

    public int getSpacing() {
        return this.spacing;
    }

    public int getTextSize() {
        return this.textSize;
    }

    public int getLabelColor() {
        return this.labelColor;
    }

    public int getColumnCount() {
        return this.columnCount;
    }

    public Visibility getScrollBarMode() {
        // Lazy default again; Off is chosen over On and Auto when nothing was set.
        if (this.scrollBarMode == null) {
            this.scrollBarMode = Visibility.Off;
        }
        return this.scrollBarMode;
    }

    public float getScaleFactor() {
        return this.scaleFactor;
    }

    public int getItemSize() {
        return this.itemSize;
    }

    public int getLabelWidth() {
        return this.labelWidth;
    }

    public int getLabelHeight() {
        return this.labelHeight;
    }

    public int getAnimationDuration() {
        return this.animationDuration;
    }

    public int getDividerWidth() {
        return this.dividerWidth;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public boolean isAutoHide() {
        return this.autoHide;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isCircular() {
        return this.circular;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
    }

    /**
     * Overwrites the constructor's 3; zero or negative counts are stored as given.
     */
    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }
}
