/*
 * Password field whose paste action does nothing, so clipboard text cannot be pasted into it.
 */
package arel;

import javax.swing.JPasswordField;

class NoPasteField2 extends javax.swing.JPasswordField {

  final FieldHost owner;

  NoPasteField2(FieldHost owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void paste() {
  }

}
