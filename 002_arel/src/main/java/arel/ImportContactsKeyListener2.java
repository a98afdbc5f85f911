/*
 * Keyboard handling for the import-contacts wizard buttons. Typed keys drive the Next and Finish
 * actions, and arrow keys move focus between the Next, Cancel and Back buttons.
 * ImportContactsPanel.checkLevel picks the rule set: at 0 the stricter checks apply, and at any
 * other value they are skipped. All exceptions are swallowed.
 */
package arel;

import arel.ui.MessengerButton;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ImportContactsKeyListener2 extends KeyAdapter
  {
    final ImportContactsTabPanel tabPanel;
    
    ImportContactsKeyListener2(ImportContactsTabPanel importContactsTabPanel)
    {
      tabPanel = importContactsTabPanel;
    }
    
    @Override
    public void keyTyped(KeyEvent e)
    {
      int dis=ImportContactsPanel.checkLevel;
      try
      {
        // With checkLevel 0, only Enter typed while Next has focus acts: on the finish step it
        // runs Finish and stops, otherwise it runs Next. With any other level, Next focus alone
        // decides: if Next is focused the key runs Finish and then Next, and if not it runs just
        // Next.
        boolean flag = ImportContactsTabPanel.getNextButton(tabPanel).hasFocus();
        if(dis==0){
          if (!flag) return;
          if (e.getKeyChar() != '\n') return;
          flag = ImportContactsTabPanel.isFinishStep(tabPanel);
        }
        
        if (flag) {
          ImportContactsTabPanel.callFinishClicked(tabPanel);
          if(dis==0) return;
        }
        
        ImportContactsTabPanel.callNextClicked(tabPanel);
      }
      catch (Exception ex) {}
    }
    
    @Override
    public void keyPressed(KeyEvent e)
    {
      int b=ImportContactsPanel.checkLevel;
      try
      {
        if(b==0){
          // right arrow moves focus forward, left arrow back to the button
          if (e.getKeyCode() == 39 && ImportContactsTabPanel.getNextButton(tabPanel).hasFocus()) {
            ImportContactsTabPanel.getCancelButton(tabPanel).requestFocus();
          }
          // Left arrow (37) on a focused Next moves focus to Back, but only if Back is enabled.
          if (e.getKeyCode() != 37) return;
          if (!ImportContactsTabPanel.getNextButton(tabPanel).hasFocus()) return;
          MessengerButton button = ImportContactsTabPanel.getBackButton(tabPanel);
          if (!button.isEnabled()) return;
        }
        else {
          // With a non-zero level, right arrow (39) on a focused Next moves focus to Back instead
          // of Cancel.
          if (e.getKeyCode() != 39) return;
          if (!ImportContactsTabPanel.getNextButton(tabPanel).hasFocus()) return;
        }
        ImportContactsTabPanel.getBackButton(tabPanel).requestFocus();
      }
      catch (Exception ex) {}
    }
  }
