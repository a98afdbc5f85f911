/*
 * Toggle button that calls CommandComponent.updateToolTip for its owner just before each tooltip
 * is created, then builds the tooltip as usual.
 */
package arel;

import javax.swing.JToggleButton;
import javax.swing.JToolTip;

class TipToggleButton extends JToggleButton {

   final CommandComponent owner;

   TipToggleButton(CommandComponent owner){

      this.owner = owner;
   }

   @Override
   public JToolTip createToolTip(){

      CommandComponent.updateToolTip(owner);
      return super.createToolTip();
   }
}
