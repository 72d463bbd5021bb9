package app.flights;

import app.flight2.BoardingPassFile;

/**
 * Defines methods for working with {@link BoardingPassFile} entities.
 */
public interface BoardingPassLookup {

    /**
     * Finds the boarding pass with the given text.
     *
     * @param checksumText the text to look up
     * @return the matching {@link BoardingPassFile}
     */
    BoardingPassFile findByText(String checksumText);

    /**
     * Saves the boarding pass entity.
     *
     * @param boardingPass the {@link BoardingPassFile} entity
     */
    void save(BoardingPassFile boardingPass);

    /**
     * Returns the count for the given text.
     *
     * @param checksumText the text to count
     *
     * @return the count
     */
    long countByText(String checksumText);
}
