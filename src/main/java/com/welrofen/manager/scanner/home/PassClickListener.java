/*
 * One callback that receives a pass text string and the View involved.
 */
package com.welrofen.manager.scanner.home;

import android.view.View;

public interface PassClickListener {
    void onPassClick(String bpText, View view);
}
