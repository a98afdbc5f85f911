/*
 * Builds a fixed-size Swing panel with three image-skinned buttons (chat history, video call, send
 * files) placed by hand, since the layout manager is null. Each button gets its own listener
 * object built with this panel, and the package-level static access methods let other classes
 * reach the private click and resize handlers. Those handlers pass each click on to the Chat
 * instance. The resize handler centres the buttons again whenever the panel size changes. Tooltip
 * texts come from LanguageManager translations, with a masked fallback string for each, and close
 * drops every reference so the panel can be discarded.
 */
package arel;

import java.awt.Dimension;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

import arel.ui.AnimatedButtonUI;
import arel.ui.ImageBackgroundPanelUI;
import arel.ui.Theme;

/**
 * Panel that turns button clicks into calls on its Chat and lays out its buttons around the panel
 * centre.
 */
public class Controller extends JPanel implements DisplayColorConstants,Theme {

    // Chat History Button 
    private JButton btnChatHistory = null;

    // Video Call Button
    private JButton btnStartVideoCall = null;

    // Send Files Button
    private JButton btnSendFiles = null;
    
    // Chat Instance
    private Chat chat = null;
    
    /**
     * Background UI installed in the constructor; close clears its overlay and drops it.
     */
    private ImageBackgroundPanelUI mControllerUI = null;    
    
    /**
     * Button UIs are static, so every Controller shares the same three AnimatedButtonUI objects,
     * built once when the class loads.
     */
    private static AnimatedButtonUI BTN_CHAT_HISTORY_UI = null;
    
    private static AnimatedButtonUI BTN_SEND_FILES_UI = null;
    
    private static AnimatedButtonUI BTN_START_CALL_UI = null;
    
    static {
        // Exceptions are swallowed here: if an image load throws, that UI and any assigned after
        // it stay null.
        try {
            BTN_CHAT_HISTORY_UI = 
                new AnimatedButtonUI(ResourceLoader.loadImageResource(ResourceLoader.IMG_CHAT_HISTORY),
                                    36, 51, 0, 36, 72, 108, 36);
            BTN_SEND_FILES_UI = 
                new AnimatedButtonUI(ResourceLoader.loadImageResource(ResourceLoader.IMG_SEND_FILES),
                                    36, 51, 0, 36, 72, 108, 36);                            
            BTN_START_CALL_UI = 
                new AnimatedButtonUI(ResourceLoader.loadImageResource(ResourceLoader.IMG_START_CALL),                
                50, 51, 0, 50, 100, 150, 100);     
        } catch (Exception e) {}  
    }
    
    /**
     * Installs the UI and buttons, sets a 461x70 size and calls updateToolTips last. Any exception
     * is printed and leaves the panel partly built.
     */
    public Controller(Chat chat) {
        super();
        
        try {            
            this.chat = chat;
            
            // With no layout manager, the buttons have no bounds until onControllerResized sets
            // them.
            setLayout(null);
            mControllerUI = new ImageBackgroundPanelUI(this, (short) 0);
            setUI(mControllerUI);
            
            
            // Button Chat History
            btnChatHistory = new JButton() {
                // Turns on lightweight tooltip popups on the shared ToolTipManager each time a
                // tooltip is created. The setting is global and affects every component, not just
                // this button.
                public JToolTip createToolTip() {
                    ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
                    return super.createToolTip();
                }
            };
            // Uses the shared static UI, so this is null if the static initializer failed to load
            // it.
            btnChatHistory.setUI(BTN_CHAT_HISTORY_UI);
            
            // Set action listener.
            btnChatHistory.addActionListener(new ControllerActionListener(this));        
            // Add to controller panel
            add(btnChatHistory);
            
            
            // Button Video Call
            btnStartVideoCall = new JButton() {
                public JToolTip createToolTip() {
                    ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
                    return super.createToolTip();
                }
            };
            btnStartVideoCall.setUI(BTN_START_CALL_UI);
            // Set action listener.
            btnStartVideoCall.setRolloverEnabled(true);
            btnStartVideoCall.addActionListener(new ControllerActionListener2(this));
            // Add to controller panel
            add(btnStartVideoCall);
            
            
            // Button Send Files
            btnSendFiles = new JButton() {
                public JToolTip createToolTip() {
                    ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
                    return super.createToolTip();
                }
            };
            btnSendFiles.setUI(BTN_SEND_FILES_UI);            
            // Set action listener.
            btnSendFiles.setRolloverEnabled(true);   
            btnSendFiles.setEnabled(true);         
            btnSendFiles.addActionListener(new ControllerListener(this));
            // Add to controller panel
            add(btnSendFiles);

            // Preferred size is for parent layouts; setSize gives a size at once, because this
            // panel's own bounds drive the button placement.
            setPreferredSize(new Dimension(461, 70));
            setSize(461, 70);
            // The resize adapter receives this panel, so size changes can reach
            // onControllerResized through accessControllerResized.
            addComponentListener(new ControllerResizeAdapter(this));
            
            updateToolTips();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Lets the Chat side enable or disable only the video call button; the other two buttons keep
     * their state.
     */
    public void updateCallButton(boolean enabled) {
        btnStartVideoCall.setEnabled(enabled);
    }
    
    /**
     * The three click handlers forward to Chat and print any exception, so a failing Chat call
     * never reaches the Swing event thread.
     */
    private void onStartVideoCallClicked() {
        try {
            chat.startVideoCallClicked();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void onSendFilesClicked() {
        try {
            chat.sendFilesClicked();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void onChatHistoryClicked() {
        try {
            chat.onHistoryClicked();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Centres the 50x51 call button and puts the 36-wide buttons on either side. For 461x70:
     * x=(461-50)/2=205 and y=(70-51)/2-3=6. Send files goes at 171 (right edge 207) and history at
     * 253, so each side button overlaps the call button by 2 pixels.
     */
    private void onControllerResized(ComponentEvent e) {
        try {
            int compWidth = this.getWidth();
            int compHeight = this.getHeight();
            
            int x = (compWidth - 50)/2;
            int y = (compHeight - 51)/2 - 3;

            btnStartVideoCall.setBounds(x, y, 50, 51);
            btnSendFiles.setBounds(x - 34, y, 36, 51);
            btnChatHistory.setBounds(x + 48, y, 36, 51);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Masked strings, decoded once when the class loads. Index 0 is the application key, 5/6, 1/2
     * and 4/3 are the key and fallback tooltip pairs, as used in updateToolTips.
     */
    private static final String localizedKeys[] = {
        unmask(""),
        unmask(""),
        unmask(""),
        unmask(""),
        unmask(""),
        unmask(""),
        unmask(""),
    };
    
    // reverses the XOR masking of the stored strings
    private static String unmask(String masked) {
        // XORs each char with a key picked by position mod 5; index 7 gives 7%5=2, so key 38. XOR
        // undoes itself, so the same routine both masks and unmasks.
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 68;
                    break;
                case 1:
                    key = 82;
                    break;
                case 2:
                    key = 38;
                    break;
                case 3:
                    key = 113;
                    break;
                default:
                    key = 24;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interned so equal decoded strings share one instance.
        return new String(chars).intern();
    }
    
    /**
     * Application key passed with every translate call in this class.
     */
    private String getApplicationKey() {
        return localizedKeys[0];
    }
    
    /**
     * Sets each button's tooltip to the translation of its key, or to the masked fallback when the
     * translation is null or only whitespace. This can be called again after a language change.
     */
    public void updateToolTips() {
        String value;
        String value2;
        
        try {        
            LanguageManager langAppServer = LanguageManager.getInstance();
            value = langAppServer.translate(localizedKeys[5], getApplicationKey());

            if (value == null || value.trim().length() == 0) {
                value = localizedKeys[6];
            }                     
            btnChatHistory.setToolTipText(value);
            // value2 keeps the raw translation for the blank check, while value is swapped for the
            // fallback when that check fails.
            value = value2 = langAppServer.translate(localizedKeys[1], getApplicationKey());
        
            if (value2 == null || value2.trim().length() == 0) {
                value = localizedKeys[2];
            }                     
            btnStartVideoCall.setToolTipText(value);
            value = value2 = langAppServer.translate(localizedKeys[4], getApplicationKey());
        
            if (value2 == null || value2.trim().length() == 0) {
                value = localizedKeys[3];
            }                     
            btnSendFiles.setToolTipText(value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs close even if it throws, then always reaches the superclass finalizer.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            close();        
        } finally {
            super.finalize();
        }
    }

    /**
     * Clears the UI overlay before dropping references. After this, click, resize and tooltip
     * calls find null fields and only print the resulting exceptions.
     */
    protected void close() {
        try {
            if (mControllerUI != null) {
                mControllerUI.clearOverlay();
            }
            
            mControllerUI = null;
            btnChatHistory = null;
            btnStartVideoCall = null;
            btnSendFiles = null;
            
            chat = null;
        } catch (Exception e) {}
    }

    // entry points for the listener classes of this package
    static void accessChatHistoryClicked(Controller controller) {
        controller.onChatHistoryClicked();
    }

    static void accessStartVideoCallClicked(Controller controller) {
        controller.onStartVideoCallClicked();
    }

    static void accessSendFilesClicked(Controller controller) {
        controller.onSendFilesClicked();
    }

    /**
     * Resize entry point: the event is passed through but the handler reads only the panel's
     * current size.
     */
    static void accessControllerResized(Controller controller, ComponentEvent event) {
        controller.onControllerResized(event);
    }
}
