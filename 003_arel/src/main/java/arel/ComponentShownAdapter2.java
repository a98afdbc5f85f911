/*
 * Runs ButtonPanel4.onShown for its owner whenever the watched component is shown; other component
 * events keep ComponentAdapter's empty defaults.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ComponentShownAdapter2 extends ComponentAdapter {

   final ButtonPanel4 owner;
   
   ComponentShownAdapter2(ButtonPanel4 owner){
   
      this.owner = owner;
   }
   
   @Override
   public void componentShown(ComponentEvent e){
   
      ButtonPanel4.onShown(owner);
   }
}
