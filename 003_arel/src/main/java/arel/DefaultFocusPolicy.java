/*
 * Focus traversal policy that pins focus to one component: every query, whatever container or
 * current component it is given, returns the owner's input field, so forward and backward
 * traversal both land on that field again.
 */
package arel;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;

class DefaultFocusPolicy extends FocusTraversalPolicy {
  final ActionTarget2 owner;
  
  DefaultFocusPolicy(ActionTarget2 window) {
    owner = window;
  }

  /**
   * The arguments are ignored, and the field is fetched from the owner on each call, so a replaced
   * field is picked up.
   */
  public Component getComponentAfter(Container aContainer, Component aComponent) {
    return ActionTarget2.getInputField(owner);
  }

  public Component getComponentBefore(Container aContainer, Component aComponent) {
    return ActionTarget2.getInputField(owner);
  }

  public Component getFirstComponent(Container aContainer) {
    return ActionTarget2.getInputField(owner);
  }

  public Component getLastComponent(Container aContainer) {
    return ActionTarget2.getInputField(owner);
  }

  public Component getDefaultComponent(Container aContainer) {
    return ActionTarget2.getInputField(owner);
  }
}
