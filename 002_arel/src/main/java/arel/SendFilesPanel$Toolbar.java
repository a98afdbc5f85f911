package arel;

import arel.ui.MessengerButton;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.JPanel;

class SendFilesPanel$Toolbar extends JPanel {
    private Image mToolBackgroundg = null;
    private MessengerButton btnSend = null;
    private MessengerButton btnAddContact = null;
    final SendFilesPanel panel;
    private static final String[] decodedStrings;

    public SendFilesPanel$Toolbar(SendFilesPanel panel) {
        super();
        this.panel = panel;
        try {
            this.setPreferredSize(new Dimension(ChangeLanguageListener.pageSize.width, 30));
            this.setLayout(null);
            this.addComponentListener(new SendFilesToolbarAdapter(this, panel));
            try {
                this.mToolBackgroundg = ImageResources.loadImage(ImageResources.SEND_FILES_TOOLBAR_BACKGROUND);
            }
            catch (Exception e) {
            }
            this.btnAddContact = new SendFilesToolbarAddContactButton(this, SendFilesPanel$Toolbar.decodedStrings[3], SendFilesPanel$Toolbar.decodedStrings[0], this.getApplicationKey(), panel);
            this.btnAddContact.setSize(130, 26);
            this.btnAddContact.setUI(SendFilesPanel.contactButtonUI());
            this.btnAddContact.addActionListener(new SendFilesToolbarListener(this, panel));
            this.btnAddContact.setBorder(Theme.BUTTON_BORDER);
            this.btnAddContact.setForeground(Color.WHITE);
            this.add(this.btnAddContact);
            this.btnSend = new SendFilesToolbarSendButton(this, SendFilesPanel$Toolbar.decodedStrings[1], SendFilesPanel$Toolbar.decodedStrings[2], this.getApplicationKey(), panel);
            this.btnSend.setSize(130, 26);
            this.btnSend.setForeground(Color.white);
            this.btnSend.setUI(SendFilesPanel.sendButtonUI());
            this.btnSend.addActionListener(new ToolbarActionListener(this, panel));
            this.btnSend.setBorder(Theme.BUTTON_BORDER);
            this.btnSend.setHorizontalAlignment(0);
            this.add(this.btnSend);
            this.resize();
            this.updateToolTips();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resize() {
        try {
            this.btnSend.setBounds(2, 1, 130, 26);
            this.btnAddContact.setBounds(this.getWidth() - 132, 1, 130, 26);
        }
        catch (Exception exception) {
        }
    }

    @Override
    public void paintComponent(Graphics graphics) {
        try {
            super.paintComponent(graphics);
            Graphics2D graphics2D = (Graphics2D)graphics;
            graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            graphics2D.drawImage(this.mToolBackgroundg, 0, 0, this.getWidth(), this.getHeight(), null);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateToolTips() {
        boolean closing = SendFilesPanel.closing;
        try {
            String tip = SendFilesPanel.sendTooltipTexts().getText(SendFilesPanel$Toolbar.decodedStrings[6], this.getApplicationKey());
            // Missing or blank tooltip text falls back to the built-in default
            if (!closing && (tip == null || tip.trim().length() == 0)) {
                tip = SendFilesPanel$Toolbar.decodedStrings[7];
            }
            this.btnSend.setToolTipText(tip);
            tip = SendFilesPanel.contactTooltipTexts().getText(SendFilesPanel$Toolbar.decodedStrings[8], this.getApplicationKey());
            if (!closing && (tip == null || tip.trim().length() == 0)) {
                tip = SendFilesPanel$Toolbar.decodedStrings[5];
            }
            this.btnAddContact.setToolTipText(tip);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applyLanguage() {
        boolean closing = SendFilesPanel.closing;
        try {
            if (!closing) {
                if (this.getComponentCount() != 0) {
                    for (int i = 0; i < this.getComponentCount(); ++i) {
                        Component component = this.getComponent(i);
                        if (component instanceof LanguageListener) {
                            ((LanguageListener)component).changeLanguage(this.getApplicationKey());
                        }
                    }
                }
                this.updateToolTips();
            }
            this.resize();
        }
        catch (Exception exception) {
        }
    }

    public String getApplicationKey() {
        return SendFilesPanel$Toolbar.decodedStrings[4];
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    protected void close() {
        try {
            this.mToolBackgroundg = null;
            this.btnSend = null;
            this.btnAddContact = null;
        }
        catch (Exception e) {
        }
    }

    static MessengerButton sendButton(SendFilesPanel$Toolbar toolbar) {
        return toolbar.btnSend;
    }

    static void resizeToolbar(SendFilesPanel$Toolbar toolbar) {
        toolbar.resize();
    }

    static MessengerButton addContactButton(SendFilesPanel$Toolbar toolbar) {
        return toolbar.btnAddContact;
    }

    // Each entry is XOR-decoded with a repeating five-value key
    static {
        char[] chars;
        int index;
        int length;
        String encoded;
        String decoded;
        String[] stringArray = new String[9];
        encoded = "";
        chars = encoded.toCharArray();
        length = chars.length;
        for (index = 0; index < length; ++index) {
            int key;
            int position = index % 5;
            char c = chars[index];
            switch (position) {
                case 0: {
                    key = 19;
                    break;
                }
                case 1: {
                    key = 91;
                    break;
                }
                case 2: {
                    key = 50;
                    break;
                }
                case 3: {
                    key = 95;
                    break;
                }
                default: {
                    key = 68;
                }
            }
            chars[index] = (char)(c ^ (char)key);
        }
        decoded = new String(chars).intern();
        stringArray[0] = decoded;
        encoded = "";
        chars = encoded.toCharArray();
        length = chars.length;
        for (index = 0; index < length; ++index) {
            int key;
            int position = index % 5;
            char c = chars[index];
            switch (position) {
                case 0: {
                    key = 19;
                    break;
                }
                case 1: {
                    key = 91;
                    break;
                }
                case 2: {
                    key = 50;
                    break;
                }
                case 3: {
                    key = 95;
                    break;
                }
                default: {
                    key = 68;
                }
            }
            chars[index] = (char)(c ^ (char)key);
        }
        decoded = new String(chars).intern();
        stringArray[1] = decoded;
        encoded = "";
        chars = encoded.toCharArray();
        length = chars.length;
        for (index = 0; index < length; ++index) {
            int key;
            int position = index % 5;
            char c = chars[index];
            switch (position) {
                case 0: {
                    key = 19;
                    break;
                }
                case 1: {
                    key = 91;
                    break;
                }
                case 2: {
                    key = 50;
                    break;
                }
                case 3: {
                    key = 95;
                    break;
                }
                default: {
                    key = 68;
                }
            }
            chars[index] = (char)(c ^ (char)key);
        }
        decoded = new String(chars).intern();
        stringArray[2] = decoded;
        encoded = "";
        chars = encoded.toCharArray();
        length = chars.length;
        for (index = 0; index < length; ++index) {
            int key;
            int position = index % 5;
            char c = chars[index];
            switch (position) {
                case 0: {
                    key = 19;
                    break;
                }
                case 1: {
                    key = 91;
                    break;
                }
                case 2: {
                    key = 50;
                    break;
                }
                case 3: {
                    key = 95;
                    break;
                }
                default: {
                    key = 68;
                }
            }
            chars[index] = (char)(c ^ (char)key);
        }
        decoded = new String(chars).intern();
        stringArray[3] = decoded;
        encoded = "";
        chars = encoded.toCharArray();
        length = chars.length;
        for (index = 0; index < length; ++index) {
            int key;
            int position = index % 5;
            char c = chars[index];
            switch (position) {
                case 0: {
                    key = 19;
                    break;
                }
                case 1: {
                    key = 91;
                    break;
                }
                case 2: {
                    key = 50;
                    break;
                }
                case 3: {
                    key = 95;
                    break;
                }
                default: {
                    key = 68;
                }
            }
            chars[index] = (char)(c ^ (char)key);
        }
        decoded = new String(chars).intern();
        stringArray[4] = decoded;
        encoded = "";
        chars = encoded.toCharArray();
        length = chars.length;
        for (index = 0; index < length; ++index) {
            int key;
            int position = index % 5;
            char c = chars[index];
            switch (position) {
                case 0: {
                    key = 19;
                    break;
                }
                case 1: {
                    key = 91;
                    break;
                }
                case 2: {
                    key = 50;
                    break;
                }
                case 3: {
                    key = 95;
                    break;
                }
                default: {
                    key = 68;
                }
            }
            chars[index] = (char)(c ^ (char)key);
        }
        decoded = new String(chars).intern();
        stringArray[5] = decoded;
        encoded = "";
        chars = encoded.toCharArray();
        length = chars.length;
        for (index = 0; index < length; ++index) {
            int key;
            int position = index % 5;
            char c = chars[index];
            switch (position) {
                case 0: {
                    key = 19;
                    break;
                }
                case 1: {
                    key = 91;
                    break;
                }
                case 2: {
                    key = 50;
                    break;
                }
                case 3: {
                    key = 95;
                    break;
                }
                default: {
                    key = 68;
                }
            }
            chars[index] = (char)(c ^ (char)key);
        }
        decoded = new String(chars).intern();
        stringArray[6] = decoded;
        encoded = "";
        chars = encoded.toCharArray();
        length = chars.length;
        for (index = 0; index < length; ++index) {
            int key;
            int position = index % 5;
            char c = chars[index];
            switch (position) {
                case 0: {
                    key = 19;
                    break;
                }
                case 1: {
                    key = 91;
                    break;
                }
                case 2: {
                    key = 50;
                    break;
                }
                case 3: {
                    key = 95;
                    break;
                }
                default: {
                    key = 68;
                }
            }
            chars[index] = (char)(c ^ (char)key);
        }
        decoded = new String(chars).intern();
        stringArray[7] = decoded;
        encoded = "";
        chars = encoded.toCharArray();
        length = chars.length;
        for (index = 0; index < length; ++index) {
            int key;
            int position = index % 5;
            char c = chars[index];
            switch (position) {
                case 0: {
                    key = 19;
                    break;
                }
                case 1: {
                    key = 91;
                    break;
                }
                case 2: {
                    key = 50;
                    break;
                }
                case 3: {
                    key = 95;
                    break;
                }
                default: {
                    key = 68;
                }
            }
            chars[index] = (char)(c ^ (char)key);
        }
        decoded = new String(chars).intern();
        stringArray[8] = decoded;
        decodedStrings = stringArray;
    }
}
