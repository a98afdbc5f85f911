package arel;

import arel.ui.Theme;

  /**
   * Read-only combo editor: a transparent white label that shows the selected item and never takes
   * focus or keyboard input.
   */
  class LabelComboEditor extends javax.swing.JLabel implements javax.swing.ComboBoxEditor {

    public LabelComboEditor() {
      try {
        super.setOpaque(false);
        super.setForeground(java.awt.Color.WHITE);
        super.setFont(Theme.labelFont);
        super.setFocusable(false);
      } catch (final Exception e) {
        // Mute the exception to prevent widget to be rendered incorrectly.
      }
    }

    public java.awt.Component getEditorComponent() {
      return this;
    }

    public void setItem(final Object item) {

      try {
        this.item = ((item));

        // Only LabelItem values change the text; a null or other item is still stored, but the
        // previous text stays shown.
        if (this.item != null && this.item instanceof LabelItem) {
          // Here we assign items title value.
          final LabelItem currentItem = ((LabelItem)(this.item));

          // A null or blank title falls back to the key, so blank titles show the identifier
          // instead.
          if (currentItem.label == null || currentItem.label.trim().length() == 0) {
            // Thats why we render items identifier.
            super.setText(currentItem.key);
          } else {
            // Thats why we render items title.
            super.setText(currentItem.label);
          }
        }

      } catch (final Exception e) {
        // Mute the exception to prevent widget to be rendered incorrectly.
      }
    }

    public Object getItem() {

      // Thats why return current item.
      return this.item;
    }

    /**
     * Editing, text selection and action listeners are not supported; these calls deliberately do
     * nothing.
     */
    public void selectAll() {
    }

    public void addActionListener(final java.awt.event.ActionListener l) {
    }

    public void removeActionListener(final java.awt.event.ActionListener l) {
    }

    @Override
    protected void finalize() throws Throwable {

      // We need clean some data from memory for new data set.
      try  {
        // We are clean current item link.
        clearItem();
      } finally  {
        super.finalize();

      }
    }

    /***
     * This method is used to clear resources on finalize().
     */

    protected void clearItem() {
      try {
        // Thats why we release link to the current selected item.
        this.item = null;
      } catch (final Exception e) {
        // Mute the exception to prevent widget to be rendered incorrectly.
      }
    }

    private Object item = null;
  }
