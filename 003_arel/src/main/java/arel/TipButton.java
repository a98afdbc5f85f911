/*
 * A button that calls FormPanel.prepareTooltip for its panel each time Swing creates its tooltip,
 * before building the default one.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;

class TipButton extends JButton {
    final FormPanel panel;

    TipButton(FormPanel formPanel) {
        this.panel = formPanel;
    }

    @Override
    public JToolTip createToolTip() {
        FormPanel.prepareTooltip(this.panel);
        return super.createToolTip();
    }
}
