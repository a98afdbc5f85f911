package arel;

/**
 * Stands in for the missing button panel whose branch flag FileLoader reads (false: the normal path, every file is
 * sent). Its listeners (ButtonPanelSelectionListener, ActionDisableListener, ...) are created by nothing and stay out.
 */
class ButtonPanel4 {

	static boolean flag;

	private ButtonPanel4() {
	}
}
