/*
 * For a message flagged to show its window, showWindow loads the message's document into the
 * InfoWindow, if one is already visible, and brings that window to the front.
 */
package arel;

class WindowFocusHandler2 extends Message {
final ButtonController owner;

WindowFocusHandler2(ButtonController owner, String value) {
	super(value);
	this.owner = owner;
}

public void showWindow(BaseRequest action) {
	try {
		if (((Message)action).isShowWindow()) {
			InfoWindow window = (InfoWindow)getWindow();
			// A missing or hidden window is left alone, so this never opens one; exceptions such
			// as failed casts are ignored.
			if (window == null || !window.isVisible()) {
				return;
			}
			Document2 doc = ((Message)action).getDocument();
			if (doc != null) {
				window.showDocument(doc);
			}
			window.toFront();
		}
	} catch (Exception e) {}
}

}
