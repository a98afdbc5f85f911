/*
 * A JButton subclass with no added behavior, used as the type of Caption's title-bar buttons.
 */
package arel.ui;

import javax.swing.JButton;

class Caption$CaptionButton extends JButton
{
}
