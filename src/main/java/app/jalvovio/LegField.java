package app.jalvovio;

/**
 * Mandatory items repeated for each leg, as start offset and size within the leg's data.
 */
public enum LegField {
    OPERATING_CARRIER_PNR(0, 7),
    FROM_AIRPORT(7, 3),
    TO_AIRPORT(10, 3),
    OPERATING_CARRIER_DESIGNATOR(13, 3),
    FLIGT_NUMBER(16, 5),
    DATE_OF_FLIGHT(21, 3),
    COMPARTMENT_CODE(24, 1),
    SEAT_NUMBER(25, 4),
    CHECK_IN_SEQUENCE_NUMBER(29, 5),
    PASSENGER_STATUS(34, 1),
    VARIABLE_SIZE_FIELD(35, 2);

    /**
     * Offsets are contiguous: each start is the previous start plus its size, ending at 35 + 2 =
     * 37 characters per leg.
     */
    private final int startOffset;
    private final int fieldSize;

    LegField(int startOffset, int fieldSize) {
        this.startOffset = startOffset;
        this.fieldSize = fieldSize;
    }

    public final int getFieldSize() {
        return fieldSize;
    }
}
