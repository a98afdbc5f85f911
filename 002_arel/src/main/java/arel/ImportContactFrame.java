/*
 * Keeps one import-contacts window, sized 712 by 615 with a BorderLayout, that holds an
 * ImportContactsTabPanel and forwards hide, close, exit, reset and show-time calls to it.
 * getImportContactFrame is the entry point: it creates the frame only while
 * ImportContactsPanel.controlFlag is 0, and it rebuilds the panel on every call. Most forwarding
 * is guarded by the same flag, and most methods swallow any exception.
 */
package arel;

import arel.ui.JRFrame;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Container;

public class ImportContactFrame extends JRFrame
{
	/**
	 * The shared instance. The constructor also assigns it, so it is set before setContent reads
	 * it.
	 */
	private static ImportContactFrame mImportContactFrame = null;
	private Container contentPane = null;
    
    protected ImportContactsTabPanel mImportContactsTabPanel = null;

    /**
     * @return the mImportContactFrame
     */
    public static ImportContactFrame getImportContactFrame() {
        // When controlFlag is nonzero, no frame is created and whatever instance already exists,
        // possibly null, is returned. A failure in setContent is printed and the same instance is
        // returned.
        if (ImportContactsPanel.controlFlag == 0) {
            if (mImportContactFrame == null) {
                mImportContactFrame = new ImportContactFrame();
            }
        }
        try {
            // This runs on every call, so each lookup builds a new tab panel and replaces the
            // field.
            mImportContactFrame.setContent();
            return mImportContactFrame;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return mImportContactFrame;
    }

    private ImportContactFrame() {
        // strings[1] and strings[2] go to the JRFrame constructor, and strings[0] is the layout
        // constraint used in setContent.
        super(strings[1], strings[2]);
        init();
        mImportContactFrame = this;
      
    }

    private void init()
    {
    	try
    	{
            super.setResizable(false);
            this.setSize(712, 615);
            contentPane = getContentPane();
            contentPane.setLayout(new BorderLayout());
            contentPane.setBackground(Theme.backgroundColor);
    	} catch(Exception err){ }
    }
    
    private void setContent(){
        try{
            
            mImportContactsTabPanel = new ImportContactsTabPanel();
            // The panel is added through the shared instance's content pane, which init has given
            // a BorderLayout.
            mImportContactFrame.contentPane.add(mImportContactsTabPanel, strings[0]);
            mImportContactsTabPanel.setSize(712, 600);
        }catch(Exception err){
        }
    }

    @Override
    public void setVisible(boolean visible)
    {
        // Threads are closed only on hide and only while controlFlag is 0. Showing just defers to
        // the superclass.
        if(!visible){
            if(ImportContactsPanel.controlFlag == 0){
                if(mImportContactsTabPanel != null)
                    mImportContactsTabPanel.closeAllThreads();
            }
        }
        super.setVisible(visible);
    }
    
    @Override
    public void onCloseClick()
    {
        try{
            if(ImportContactsPanel.controlFlag == 0){
                if(mImportContactsTabPanel != null)
                    mImportContactsTabPanel.updateOnHidePanel();
            }
            // This goes through the overridden setVisible, so hiding the frame also closes the
            // panel's threads.
            ImportContactFrame.this.setVisible(false);
        }catch(Exception err){
        }  
    }

    public void exitImportContacts()
    {
        try{
            // The order is: exit the panel, update its hidden state, then hide the frame.
            if(ImportContactsPanel.controlFlag == 0){
                if(mImportContactsTabPanel != null){
                    mImportContactsTabPanel.exitImportContacts();
                    mImportContactsTabPanel.updateOnHidePanel();
                }
            }
            ImportContactFrame.this.setVisible(false);
        }catch(Exception err){
        }  
    }
    
    @Override
    public void destroyWindow(){
    
    }
    
    public void setDefaultParam(){
        try{
            // The null guard applies only when controlFlag is 0. Otherwise a null panel throws,
            // and the catch swallows the exception.
            if(ImportContactsPanel.controlFlag == 0){
                if(mImportContactsTabPanel == null){
                    return;
                }
            }
            mImportContactsTabPanel.setItemViewToDefaults();
        }catch(Exception err){
        }  
    }

    public void initViewOnVisibleState(){
        try{
            if(ImportContactsPanel.controlFlag == 0){
                if(mImportContactsTabPanel == null){
                    return;
                }
            }
            mImportContactsTabPanel.initViewOnVisibleState(false);
        }catch(Exception err){
        }  
    }

    /**
     * Three interned strings are built once at class load. Index 0 is the tab constraint, and
     * indexes 1 and 2 go to the frame constructor.
     */
    private static final String strings[];
    static{
        String s0 = ("").intern();
        String s1 = ("").intern();
        String s2 = ("").intern();
        String ss1[] = new String[3];
        ss1[0] = s0; 
        ss1[1] = s1; 
        ss1[2] = s2; 
        strings = ss1;
    }
}
