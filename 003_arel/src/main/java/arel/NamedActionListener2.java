/*
 * Fixes a name at construction and hands it with the owner to AudioPanel.handle on every action,
 * so several listeners can share one handler under different names.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NamedActionListener2 implements ActionListener {

   final String name;
   final AudioPanel owner;

   NamedActionListener2(AudioPanel owner,String name){

      this.owner = owner;
      this.name = name;
   }

   public void actionPerformed(ActionEvent e){

      AudioPanel.handle(owner,name);
   }
}
