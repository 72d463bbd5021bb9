/*
 * Click handler for the selectee-indicator detail: it starts an ACTION_VIEW intent from the held
 * context that opens the TSA PreCheck web page.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

internal class PrecheckClickAction(private val context: Context): Function1<View, Unit> {
    override fun invoke(view: View) = openTsaPrecheck(view)

    /**
     * Open TSA Precheck website on selectee clicked
     */
    private fun openTsaPrecheck(view: View) {
        Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tsa.gov/precheck")).let {
            context.startActivity(it)
        }
    }

}
