package arel;

import arel.ui.MessengerButton;

/**
 * A MessengerButton whose focusability follows its enabled state, so a disabled instance is also
 * skipped during focus traversal.
 */
class ToggleableField extends MessengerButton {
    final SearchField searchField;

    ToggleableField(final SearchField searchField, final String s, final String s2, final String s3) {
        super(s, s2, s3);
        this.searchField = searchField;
    }

    @Override
    public void setEnabled(final boolean b) {
        super.setEnabled(b);
        super.setFocusable(b);
    }
}
