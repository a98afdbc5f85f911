/*
 * Gives a MessageBox keyboard control over its Yes, No and Cancel buttons. keyTyped turns Enter
 * into a choice by storing a result code in value for the focused button and closing the box, then
 * consumes the key. keyPressed moves focus between the buttons with the left and right arrow keys
 * and Tab, one move per key. Exceptions in either method are swallowed.
 */
package arel;

import arel.ui.MessengerButton;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MessageBoxKeyListener extends KeyAdapter {

	final MessageBox box;

	MessageBoxKeyListener(MessageBox box) {
		this.box = box;
	}

	@Override
	public void keyTyped(KeyEvent event) {
		boolean bypass = MessageBox.bypass;

		try {
			int keyChar = event.getKeyChar();
			if(!bypass) {
				// Only Enter, char 10, is handled; any other character returns before the event is
				// consumed.
				if(keyChar != 10) {
					return;
				}

				// The focused button decides the code: No stores 3, Yes stores 4 and Cancel stores
				// 2, and each then closes the box through onCloseClick.
				keyChar = this.box.btnNo.hasFocus()?1:0;
			}

			handled: {
				if(!bypass) {
					if(keyChar != 0) {
						this.box.value = 3;
						this.box.onCloseClick();
						if(!bypass) {
							break handled;
						}
					}

					keyChar = this.box.btnYes.hasFocus()?1:0;
				}

				MessageBox target;
				if(!bypass) {
					if(keyChar != 0) {
						this.box.value = 4;
						this.box.onCloseClick();
						if(!bypass) {
							break handled;
						}
					}

					target = this.box;
					if(bypass) {
						target.onCloseClick();
						break handled;
					}

					keyChar = target.btnCancel.hasFocus()?1:0;
				}

				// If none of the three buttons has focus, Enter closes nothing and leaves value
				// unchanged, but the event is still consumed below.
				if(keyChar != 0) {
					this.box.value = 2;
					target = this.box;
					target.onCloseClick();
				}
			}

			event.consume();
		} catch (Exception e) {
		}
	}

	@Override
	public void keyPressed(KeyEvent event) {
		boolean bypass = MessageBox.bypass;

		try {
			int keyCode = event.getKeyCode();
			// Key codes follow the KeyEvent VK values: 37 is left arrow, 39 is right arrow and 9
			// is Tab. Each branch returns as soon as it moves focus, so one key press moves focus
			// at most once.
			int expected = 37;
			if(!bypass) {
				// Left arrow moves focus from No to Yes here, and from Cancel to No in the next
				// block.
				if(keyCode == expected) {
					keyCode = this.box.btnNo.hasFocus()?1:0;
					if(!bypass) {
						if(keyCode != 0) {
							// setFocusable(true) comes first because requestFocus does nothing for
							// a component that cannot take focus.
							this.box.btnYes.setFocusable(true);
							this.box.btnYes.requestFocus();
							if(!bypass) {
								return;
							}
						}

						keyCode = event.getKeyCode();
					}
				} else {
					keyCode = event.getKeyCode();
				}

				expected = 37;
			}

			if(!bypass) {
				if(keyCode == expected) {
					keyCode = this.box.btnCancel.hasFocus()?1:0;
					if(!bypass) {
						if(keyCode != 0) {
							this.box.btnNo.setFocusable(true);
							this.box.btnNo.requestFocus();
							if(!bypass) {
								return;
							}
						}

						keyCode = event.getKeyCode();
					}
				} else {
					keyCode = event.getKeyCode();
				}

				expected = 39;
			}

			if(!bypass) {
				// Right arrow moves focus from Yes to No here, and from No to Cancel in the next
				// block.
				if(keyCode == expected) {
					keyCode = this.box.btnYes.hasFocus()?1:0;
					if(!bypass) {
						if(keyCode != 0) {
							this.box.btnNo.setFocusable(true);
							this.box.btnNo.requestFocus();
							if(!bypass) {
								return;
							}
						}

						keyCode = event.getKeyCode();
					}
				} else {
					keyCode = event.getKeyCode();
				}

				expected = 39;
			}

			focusCycle: {
				if(!bypass) {
					if(keyCode == expected) {
						keyCode = this.box.btnNo.hasFocus()?1:0;
						if(!bypass) {
							if(keyCode != 0) {
								this.box.btnCancel.setFocusable(true);
								this.box.btnCancel.requestFocus();
								if(!bypass) {
									return;
								}
							}

							keyCode = event.getKeyCode();
						}
					} else {
						keyCode = event.getKeyCode();
					}

					if(bypass) {
						break focusCycle;
					}

					expected = 9;
				}

				if(keyCode != expected) {
					return;
				}

				// Tab cycles the focus through the buttons
				this.box.btnYes.setFocusable(true);
				this.box.btnNo.setFocusable(true);
				this.box.btnCancel.setFocusable(true);
				// Tab order is Cancel to No, No to Yes, then Yes to Cancel; when none of the three
				// has focus, Tab moves nothing.
				keyCode = this.box.btnCancel.hasFocus()?1:0;
			}

			if(!bypass) {
				if(keyCode != 0) {
					this.box.btnNo.requestFocus();
					if(!bypass) {
						return;
					}
				}

				keyCode = this.box.btnNo.hasFocus()?1:0;
			}

			MessengerButton button;
			focusNext: {
				if(!bypass) {
					if(keyCode != 0) {
						this.box.btnYes.requestFocus();
						if(!bypass) {
							return;
						}
					}

					button = this.box.btnYes;
					if(bypass) {
						break focusNext;
					}

					keyCode = button.hasFocus()?1:0;
				}

				if(keyCode == 0) {
					return;
				}

				button = this.box.btnCancel;
			}

			button.requestFocus();
		} catch (Exception e) {
		}
	}
}
