/*
 * Checks that BcbpParser turns a two-leg BCBP text into a pass and two flights, that a text cut
 * short yields null, and that a leg count above the legs present still keeps the legs that are
 * there. twoLegText builds the barcode text from its fixed-width fields with computed hex lengths,
 * so its dates follow the day the test runs.
 */
package app.jalvovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.flight2.Flight;
import app.flights.BoardingPassAndFlights;

import com.google.zxing.BarcodeFormat;

import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Test;

/**
 * A BCBP barcode text becomes a pass and its flights.
 */
public class BcbpParserTest {
    /**
     * Taken from the run date so the three-digit day-of-year fields are always valid; expected
     * dates come from the same values.
     */
    private static final LocalDate TODAY = LocalDate.now();
    private static final LocalDate TOMORROW = TODAY.plusDays(1);

    // Two legs in the IATA BCBP 'M2' layout: the 23 mandatory characters, then per leg the 37
    // mandatory repeating characters and its variable field. The first leg's variable field holds
    // the unique conditional items (">6" + size 0x18), its repeating conditional items (size 0x2A)
    // and 5 characters of airline use; the second leg's holds only repeating items.
    private static String twoLegText() {
        // ">6" is followed by the hex size 18, which is 24: the 11 characters plus the
        // 13-character bag tag.
        String unique = ">618" + "0WW6225BAC " + "0014123456002";
        // Hex size 2A is 42, which is the sum of the field widths that follow:
        // 3+10+1+1+3+3+16+1+3+1.
        String repeating1 = "2A" + "014" + "1234567890" + "1" + "0" + "AC " + "AC " + "1234567890123   " + "0" + "20K" + "N";
        // The same 42-character layout, with blank frequent-flyer and baggage fields.
        String repeating2 = "2A" + "220" + "9876543210" + "3" + "0" + "LH " + "LH " + "                " + "0" + "   " + " ";
        // 28 unique characters, 44 repeating characters and 5 of airline use make 77, written as
        // 4D in the leg.
        String variable1 = unique + repeating1 + "LX58Z";
        // 35 fixed characters (PNR, airports, carrier, flight, day, class, seat, sequence, status)
        // plus the two-digit hex size make the 37 mandatory repeating characters.
        String leg1 = "ABC123 YULFRAAC 0834 " + String.format("%03d", TODAY.getDayOfYear()) + "J001A0025 1"
                + String.format("%02X", variable1.length()) + variable1;
        String leg2 = "DEF456 FRAGVALH 3664 " + String.format("%03d", TOMORROW.getDayOfYear()) + "Y012C0002 1"
                + String.format("%02X", repeating2.length()) + repeating2;
        // M2 and a 20-character padded name plus E make the 23 mandatory characters.
        return "M2DESMARAIS/LUC       E" + leg1 + leg2;
    }

    @Test
    public void parsesTwoLegPassIntoPassAndFlights() {
        String text = twoLegText();

        BoardingPassAndFlights result = BcbpParser.INSTANCE.parse(BarcodeFormat.AZTEC, text);

        assertNotNull(result);
        assertEquals(text, result.getBoardingPass().getText());
        assertEquals(BarcodeFormat.AZTEC, result.getBoardingPass().getFormat());
        assertEquals("LUC", result.getBoardingPass().getFirstName());
        assertEquals("DESMARAIS", result.getBoardingPass().getLastName());
        List<Flight> flights = result.getFlights();
        assertEquals(2, flights.size());

        Flight first = flights.get(0);
        assertEquals(text, first.getBpText());
        // The PNR field keeps its trailing space.
        assertEquals("ABC123 ", first.getOperatingCarrierPNRCode());
        assertEquals("YUL", first.getFromAirport());
        assertEquals("FRA", first.getToAirport());
        assertEquals("AC", first.getOperatingCarrierCode());
        // "0834 " yields 834: leading zeros and the trailing space are dropped.
        assertEquals("834", first.getFlightNumber());
        assertEquals(TODAY.getYear() * 1000L + TODAY.getDayOfYear(), first.getDateOfFlight());
        // Seat "001A" yields 1A, with leading zeros dropped.
        assertEquals("1A", first.getSeatNumber());
        assertEquals("1234567890", first.getSerialNumber());
        assertEquals("LX58Z", first.getAirlineUse());

        Flight second = flights.get(1);
        assertEquals("DEF456 ", second.getOperatingCarrierPNRCode());
        assertEquals("FRA", second.getFromAirport());
        assertEquals("GVA", second.getToAirport());
        assertEquals("LH", second.getOperatingCarrierCode());
        assertEquals("3664", second.getFlightNumber());
        assertEquals(TOMORROW.getYear() * 1000L + TOMORROW.getDayOfYear(), second.getDateOfFlight());
        assertEquals("12C", second.getSeatNumber());
        // the first leg's unique items (bag tag) are carried over to the later legs
        assertEquals("0014123456002", second.getBaggageTagLicensePlateNb());
        assertTrue(second.isTsaPrecheck());
        // The second leg's variable field has no airline-use characters after its repeating items.
        assertNull(second.getAirlineUse());
    }

    @Test
    public void truncatedLegGivesNull() {
        // 40 characters end inside the first leg, well short of the 60 mandatory characters a
        // one-leg pass needs.
        String text = twoLegText().substring(0, 40);

        assertNull(BcbpParser.INSTANCE.parse(BarcodeFormat.AZTEC, text));
    }

    @Test
    public void legCountPastTheLegsPresentKeepsTheLegsThere() {
        // The leg count claims four, but only two legs follow.
        String text = "M4" + twoLegText().substring(2);

        assertEquals(2, BcbpParser.INSTANCE.parse(BarcodeFormat.AZTEC, text).getFlights().size());
    }
}
