package arel;

/**
 * The owner of HoverHandler: it holds the combo host whose hover the handler passes on.
 */
class HoverSource {

	final ComboHost comboHost;

	HoverSource(ComboHost comboHost) {
		this.comboHost = comboHost;
	}
}
