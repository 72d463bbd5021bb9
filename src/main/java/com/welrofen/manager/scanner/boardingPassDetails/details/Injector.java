/*
 * Declares one call that receives a BoardingPassDetailFragment for injection.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

public interface Injector {
    void inject(BoardingPassDetailFragment fragment);
}
