/*
 * Start offset and size of each unique mandatory field; each offset is the previous one plus its
 * size, and the sizes total 23.
 */
package app.jalvovio;

public enum MandatoryField {
    FORMAT_CODE(0, 1),
    LEGS_ENCODED(1, 1),
    PASSENGER_NAME(2, 20),
    ELECTRONIC_TICKET_INDICATOR(22, 1);

    private final int startOffset;
    private final int fieldSize;

    MandatoryField(int startOffset, int fieldSize) {
        this.startOffset = startOffset;
        this.fieldSize = fieldSize;
    }

    public final int getFieldSize() {
        return fieldSize;
    }
}
