/*
 * Builds a login form with a name field, an optional mail-server suffix shown after an at-sign
 * icon, and a password field, and turns the entered data into an EmailAccount request on the
 * owning EmailAccountItem. The flags isEnteredName and isEnteredPassword record which fields hold
 * user text. The paste overrides, setLoginName and setEmailGroupName update these flags and then
 * call fireDataUpdated or fireDataRemoved. The listener classes receive the panel and reach its
 * private fields through the static accessors. Layout is absolute and is recomputed by
 * onControllerResized, which the constructor, setLoginPanelMode and a component listener call.
 */
package arel;

import arel.ui.JEmailBox;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

public class LoginPanel extends JPanel implements Theme2 {
    /**
     * At most one of the suffix list and the suffix label is created, and only when the
     * constructor gets a suffix list; when both stay null, the name field itself accepts an
     * at-sign.
     */
    public JComboBox mMailServerSuffixList = null;
    public JLabel mMailServerSuffixLabel = null;

    private JPasswordField mPassword = null;
    private JEmailBox mLoginName = null;
    JLabel mailLabel = null;

    JPanel mAddressPanel = null;
    JPanel mPasswordPanel = null;
    JLabel mErrorlabel = null;

    boolean isSelected = false;
    /**
     * Set while the password field holds user text; fireDataUpdated builds a request only when
     * this flag and isEnteredName are both true.
     */
    boolean isEnteredPassword = false;
    boolean isEnteredName = false;

    private EmailItemListener mListener = null;
    private EmailAccountItem mEmailAccountItem = null;

    public String mDefaultLoginString = "";
    private String mDefaultPasswordString = "";
    /**
     * Written only through setPasswordKeyConsumed and read through isPasswordKeyConsumed, so the
     * listeners can share whether a password key press was swallowed.
     */
    private boolean mIsPasswordKeyConsumed = false;

    /**
     * Indices 0 and 1 are the error texts for panel modes 3 and 5; indices 2 and 3 are the default
     * texts of the name and password fields.
     */
    private static final String[] STRINGS = {
            decode(""),
            decode(""),
            decode(""),
            decode("")
    };

    // XOR-decodes a stored string with a repeating five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key repeats every five characters, so character i uses the value for i % 5; for
            // example, index 7 uses the case-2 value.
            switch (i % 5) {
                case 0:
                    key = 57;
                    break;
                case 1:
                    key = 40;
                    break;
                case 2:
                    key = 115;
                    break;
                case 3:
                    key = 59;
                    break;
                default:
                    key = 102;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning returns the pooled instance, so equal decoded strings share one object.
        return new String(chars).intern();
    }

    public LoginPanel(EmailAccountItem emailAccountItem, ArrayList arrayList) {
        super();
        try {
            mEmailAccountItem = emailAccountItem;
            setOpaque(true);
            // The 55-pixel height fits the address row at y 1 and the password row at y 26, which
            // ends at 51.
            setPreferredSize(new Dimension(390, 55));
            setLayout(null);
            mDefaultLoginString = STRINGS[2];
            mDefaultPasswordString = STRINGS[3];
            mLoginName = new JEmailBox(mDefaultLoginString) {

                @Override
                public void paste() {
                    try {
                        super.paste();
                        String str = mLoginName.getText();
                        // Text whose trimmed length is 50 or more is cut to its first 50
                        // characters; a 60-character paste keeps characters 0 to 49.
                        if (str != null && str.trim().length() >= 50) {
                            str = str.substring(0, 50);
                        }
                        // Symbols are stripped only from the text put back into the field; the
                        // emptiness check below still tests str as it was cut.
                        mLoginName.setText(ConfigFlags.stripSymbols(str));
                        // Only changes of isEnteredName fire events: empty to filled fires an
                        // update, filled to empty fires a removal, and a repeated state does
                        // nothing.
                        if (str.length() > 0) {
                            if (isEnteredName) {
                                return;
                            }
                            isEnteredName = true;
                            fireDataUpdated();
                            return;
                        }

                        if (!isEnteredName) {
                            return;
                        } else {
                            isEnteredName = false;
                            fireDataRemoved();
                            return;
                        }
                    } catch (Exception exception) {
                        return;
                    }
                }
            };

            mLoginName.setAtSingAllowed(false);
            mLoginName.addMouseListener(new LoginPanelMouseListener(this));
            mLoginName.addKeyListener(new LoginPanelKeyListener2(this));
            mLoginName.addFocusListener(new LoginFocusListener(this));
            mPassword = new JPasswordField(mDefaultPasswordString) {
                @Override
                public void paste() {
                    try {
                        super.paste();
                        // The pasted password length drives the same transitions for
                        // isEnteredPassword.
                        int n = String.valueOf(mPassword.getPassword()).length();
                        if (n > 0) {
                            if (isEnteredPassword) {
                                return;
                            }
                            isEnteredPassword = true;
                            fireDataUpdated();
                            return;
                        }

                        if (!isEnteredPassword) {
                            return;
                        } else {
                            isEnteredPassword = false;
                            fireDataRemoved();
                            return;
                        }
                    } catch (Exception exception) {
                        return;
                    }
                }

            };
            // Echo char zero shows the password as plain text, so the default text is readable;
            // resetPassword sets it back the same way.
            mPassword.setEchoChar('\0');
            mPassword.addMouseListener(new LoginPanelMouseListener2(this));
            mPassword.addKeyListener(new PasswordKeyListener3(this));
            mPassword.addFocusListener(new LoginPasswordFocusAdapter(this));

            mailLabel = new JLabel(ImageResources.getIcon(ImageResources.AT_SIGN));

            // One suffix becomes a fixed label, an empty or longer list becomes a combo box, and
            // with no list the user types the whole address including the at-sign.
            if (arrayList != null) {
                if (arrayList.size() == 1) {
                    mMailServerSuffixLabel = new JLabel();
                    mMailServerSuffixLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
                    mMailServerSuffixLabel.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
                    mMailServerSuffixLabel.setFocusable(true);
                    mMailServerSuffixLabel.setForeground(Color.WHITE);
                    mMailServerSuffixLabel.setText(arrayList.get(0).toString());
                } else {
                    mMailServerSuffixList = new JComboBox(arrayList.toArray());
                    mMailServerSuffixList.setOpaque(false);
                }

            } else {
                mLoginName.setAtSingAllowed(true);
            }
            mAddressPanel = new JPanel(null);
            mAddressPanel.setOpaque(false);
            mAddressPanel.add(mLoginName);

            // The at-sign icon is added only next to a suffix component.
            if (mMailServerSuffixList != null) {
                mAddressPanel.add(mailLabel);
                mAddressPanel.add(mMailServerSuffixList);
            } else if (mMailServerSuffixLabel != null) {
                mAddressPanel.add(mailLabel);
                mAddressPanel.add(mMailServerSuffixLabel);
            }
            mPasswordPanel = new JPanel(null);
            mPasswordPanel.setOpaque(false);
            mPasswordPanel.add(mPassword);

            add(mAddressPanel);
            add(mPasswordPanel);
            // Runs after both panels and the name field exist, because it sets their bounds.
            onControllerResized();
            addComponentListener(new LoginPanelComponentListener(this));

            addKeyListener(new LoginPanelKeyListener(this));
        } catch (Exception localException) {
        }
    }

    /**
     * Modes 3 and 5 create the error label once and show STRINGS[0] or STRINGS[1]; every mode
     * relays out the panel, and no mode removes an existing error label, which only reset does.
     */
    public void setLoginPanelMode(short panelMode) {

        switch (panelMode) {
            case 3:
            case 5:
                if (mErrorlabel == null) {
                    mErrorlabel = new JLabel();
                    mErrorlabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
                    mErrorlabel.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
                    mErrorlabel.setFocusable(true);
                    mErrorlabel.setForeground(Color.WHITE);
                    mErrorlabel.setIcon(ImageResources.getIcon(ImageResources.ERROR_ICON));
                    add(mErrorlabel);
                }
                break;
        }

        switch (panelMode) {
            case 3:
                if (mErrorlabel != null) {
                    mErrorlabel.setText(STRINGS[0]);

                }
                onControllerResized();
                break;
            case 4:
                onControllerResized();
                break;
            case 5:
                if (mErrorlabel != null) {
                    mErrorlabel.setText(STRINGS[1]);

                }
                onControllerResized();
                break;
            default:
                onControllerResized();
                break;
        }
    }

    public boolean isPasswordKeyConsumed() {
        return mIsPasswordKeyConsumed;
    }

    /**
     * Swallows space key presses so they never reach the field, and returns true only when the
     * event was consumed.
     */
    private boolean consume(KeyEvent keyEvent) {
        try {
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.VK_SPACE:
                    keyEvent.consume();
                    return true;
                default:
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Restores both fields to their default texts and drops the error label; it does not call
     * fireDataRemoved itself.
     */
    public void reset() {
        try {
            resetLoginName();
            resetPassword();
            if (mErrorlabel == null)
                return;
            remove(mErrorlabel);
            mErrorlabel = null;
        } catch (Exception localException) {
        }
        return;
    }

    private void resetLoginName() {
        try {
            mLoginName.setText(mDefaultLoginString);
            isEnteredName = false;
        } catch (Exception localException) {
        }
        return;
    }

    private void resetPassword() {
        try {
            mPassword.setEchoChar('\0');
            mPassword.setText(mDefaultPasswordString);
            isEnteredPassword = false;
        } catch (Exception localException) {
        }
        return;
    }

    /**
     * Clears the pending account by passing null to setRequest.
     */
    protected void fireDataRemoved() {
        try {
            mEmailAccountItem.setRequest(null);
        } catch (Exception localException) {
        }
        return;
    }

    /**
     * If a name has been entered but no password, the first check returns and the account item
     * keeps its current request.
     */
    protected void fireDataUpdated() {
        try {
            if (!isEnteredPassword) {
                return;
            }
            if (!isEnteredName) {
                return;
            }
            EmailAccount localEmailAccount = new EmailAccount(mEmailAccountItem);
            localEmailAccount.setDisplayName(mLoginName.getText());
            // The empty-string join puts nothing between name and suffix; for example, name "a"
            // and suffix "x" give the username "ax".
            if (mMailServerSuffixList != null) {
                localEmailAccount.setUsername(mLoginName.getText() + "" + mMailServerSuffixList.getSelectedItem().toString());
            } else if (mMailServerSuffixLabel != null) {
                localEmailAccount.setUsername(mLoginName.getText() + "" + mMailServerSuffixLabel.getText());
            } else {
                localEmailAccount.setUsername(mLoginName.getText());
            }
            // The password text is passed to setServer.
            localEmailAccount.setServer(String.valueOf(mPassword.getPassword()));
            mEmailAccountItem.setRequest(localEmailAccount);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return;
    }

    /**
     * Positions are fixed pixels and do not depend on the panel size; the name field narrows from
     * 335 to 180 pixels when a suffix is shown.
     */
    public void onControllerResized() {
        mAddressPanel.setBounds(1, 1, 400, 27);
        mPasswordPanel.setBounds(1, 26, 400, 25);
        if (mErrorlabel != null) {
            mErrorlabel.setBounds(8, 50, 350, 25);
        }

        if (mMailServerSuffixList != null) {
            mLoginName.setBounds(5, 5, 180, 20);
            mailLabel.setBounds(187, 5, 20, 20);
            mMailServerSuffixList.setBounds(205, 5, 140, 22);
        } else if (mMailServerSuffixLabel != null) {
            mLoginName.setBounds(5, 5, 180, 20);
            mailLabel.setBounds(187, 5, 20, 20);
            mMailServerSuffixLabel.setBounds(235, 5, 120, 20);
        } else {
            mLoginName.setBounds(5, 5, 335, 20);
        }
        // These coordinates are relative to mPasswordPanel, so the field sits in the second row.
        mPassword.setBounds(5, 5, 335, 20);
    }

    /**
     * Passing the default text counts as clearing the name; a null argument throws before anything
     * changes, because equals is called on it.
     */
    public void setLoginName(String string) {
        if (string.equals(mDefaultLoginString)) {
            resetLoginName();
        } else {
            mLoginName.setText(string);
            isEnteredName = true;
        }
        // Fired in both branches, but it builds a request only while both flags are set.
        fireDataUpdated();
    }

    // run-time flags the alternative branches of the listeners test; never set
    public static int sFlag;
    public static int flowFlag;

    // accessors of the panel's listeners
    static JEmailBox getLoginName(LoginPanel panel) {
        return panel.mLoginName;
    }

    /**
     * Returns the same field as getLoginName.
     */
    static JEmailBox getNameField(LoginPanel panel) {
        return panel.mLoginName;
    }

    static EmailAccountItem getEmailAccountItem(LoginPanel panel) {
        return panel.mEmailAccountItem;
    }

    static JPasswordField getPassword(LoginPanel panel) {
        return panel.mPassword;
    }

    /**
     * Returns the value just stored.
     */
    static boolean setPasswordKeyConsumed(LoginPanel panel, boolean consumed) {
        return panel.mIsPasswordKeyConsumed = consumed;
    }

    /**
     * Lets listeners reach the private space-key filter.
     */
    static boolean consume(LoginPanel panel, KeyEvent keyEvent) {
        return panel.consume(keyEvent);
    }

    static String getDefaultPasswordString(LoginPanel panel) {
        return panel.mDefaultPasswordString;
    }

    /**
     * Selects the suffix in the combo or writes it into the label, and does nothing when neither
     * exists; then it tries to rebuild the request with the new suffix.
     */
    public void setEmailGroupName(String emailGroupName) {
        try {
            if (mMailServerSuffixList != null) {
                mMailServerSuffixList.setSelectedItem(emailGroupName);
            } else if (mMailServerSuffixLabel != null) {
                mMailServerSuffixLabel.setText(emailGroupName);
            }
            fireDataUpdated();
        } catch (Exception localException) {
        }
        return;
    }
}
