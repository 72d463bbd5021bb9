/*
 * Injects dependencies into a BackFieldsFragment; BackFieldsBaseFragment.inject() calls it.
 */
package com.welrofen.manager.scanner.boardingPassDetails.backFields;

public interface BackFieldsFragmentInjector {
  void injectFragment(BackFieldsFragment fragment);
}
