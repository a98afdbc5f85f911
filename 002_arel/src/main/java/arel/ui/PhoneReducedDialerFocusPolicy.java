/*
 * Focus traversal policy that pins focus to one component. Next, previous, first, last and default
 * all return what PhoneReducedDialer.getFocusComponent gives for the dialer. The container and
 * current component arguments are ignored.
 */
package arel.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;

class PhoneReducedDialerFocusPolicy extends FocusTraversalPolicy {
	final PhoneReducedDialer dialer;

	PhoneReducedDialerFocusPolicy(PhoneReducedDialer dialer) {
		this.dialer = dialer;
	}

	@Override
	public Component getComponentAfter(Container container, Component component) {
		// Because every direction returns the same component, Tab and Shift-Tab cannot leave it
		// unless getFocusComponent starts returning another one.
		return PhoneReducedDialer.getFocusComponent(dialer);
	}

	@Override
	public Component getComponentBefore(Container container, Component component) {
		return PhoneReducedDialer.getFocusComponent(dialer);
	}

	@Override
	public Component getFirstComponent(Container container) {
		return PhoneReducedDialer.getFocusComponent(dialer);
	}

	@Override
	public Component getLastComponent(Container container) {
		return PhoneReducedDialer.getFocusComponent(dialer);
	}

	@Override
	public Component getDefaultComponent(Container container) {
		return PhoneReducedDialer.getFocusComponent(dialer);
	}
}
