package ticker;

/**
 * Character lists for the ticker views of the stats card.
 */
public final class TickerCharacters {
    private TickerCharacters() {
    }

    /**
     * The digits a count can roll through.
     */
    public static String numberList() {
        return "0123456789";
    }
}
