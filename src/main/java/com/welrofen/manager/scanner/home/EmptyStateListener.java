/*
 * Declares one no-argument callback, onRetry, for implementers to supply.
 */
package com.welrofen.manager.scanner.home;

public interface EmptyStateListener {
    void onRetry();
}
