package app.boardingpass;

import c7.o_2;

public interface BoardingPassFeature {
    /**
     * Builds the action handler; one-off view effects go to the given consumer.
     */
    o_2 connect(N6.a_2 consumer);
}
