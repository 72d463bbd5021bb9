/*
 * Callback that receives a back field's raw content when its copy icon is tapped.
 */
package com.welrofen.manager.scanner.boardingPassDetails.backFields;

public interface BackFieldClickListener {
  void onFieldCopy(String content);
}
