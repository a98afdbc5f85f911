package arel;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;

class DefaultFocusPolicy extends FocusTraversalPolicy {
  final DialerWindow owner;
  
  DefaultFocusPolicy(DialerWindow window) {
    owner = window;
  }

  public Component getComponentAfter(Container aContainer, Component aComponent) {
    return DialerWindow.getInputField(owner);
  }

  public Component getComponentBefore(Container aContainer, Component aComponent) {
    return DialerWindow.getInputField(owner);
  }

  public Component getFirstComponent(Container aContainer) {
    return DialerWindow.getInputField(owner);
  }

  public Component getLastComponent(Container aContainer) {
    return DialerWindow.getInputField(owner);
  }

  public Component getDefaultComponent(Container aContainer) {
    return DialerWindow.getInputField(owner);
  }
}
