/*
 * Callback that FaqAdapter's footer button calls through onContactClicked each time it is clicked.
 */
package app.faq;

public interface FaqListener
{
	void onContactClicked();
}
