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
        boolean flag = ImportContactsTabPanel.getInputField(tabPanel).hasFocus();
        if(dis==0){
          if (!flag) return;
          if (e.getKeyChar() != '\n') return;
          flag = ImportContactsTabPanel.isBusy(tabPanel);
        }
        
        if (flag) {
          ImportContactsTabPanel.cancelImport(tabPanel);
          if(dis==0) return;
        }
        
        ImportContactsTabPanel.startImport(tabPanel);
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
          if (e.getKeyCode() == 39 && ImportContactsTabPanel.getInputField(tabPanel).hasFocus()) {
            ImportContactsTabPanel.getNextComponent(tabPanel).requestFocus();
          }
          if (e.getKeyCode() != 37) return;
          if (!ImportContactsTabPanel.getInputField(tabPanel).hasFocus()) return;
          MessengerButton button = ImportContactsTabPanel.getPreviousButton(tabPanel);
          if (!button.isEnabled()) return;
        }
        else {
          if (e.getKeyCode() != 39) return;
          if (!ImportContactsTabPanel.getInputField(tabPanel).hasFocus()) return;
        }
        ImportContactsTabPanel.getPreviousButton(tabPanel).requestFocus();
      }
      catch (Exception ex) {}
    }
  }
