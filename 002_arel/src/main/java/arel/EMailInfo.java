/*
 * Holds one recipient address for the e-mail list, optionally with the EmailRequestItem it came
 * from, plus display flags for a list row. Equality is by address text, so an entry matches any
 * object whose toString gives the same address, including a plain String.
 */
package arel;

import java.io.Serializable;

public class EMailInfo implements Serializable, SendingFilesListener2, EmailRowValue {

    public EmailRequestItem mEmailItem = null;

    public String mEMail = null;
    /**
     * isEnabled starts true and the other flags false; only the roll-over flag has a setter here.
     */
    private boolean isEnabled = true;
    private boolean isCheckBoxSelected = false;
    private boolean isCheckBoxOver = false;
    private boolean isCheckBoxPressed = false;
    private boolean isRollOver = false;
    private boolean isSelected = false;

    public EMailInfo(String mail) {
        mEMail = mail;
    }

    /**
     * The request item is kept only when AddEmailWindow.stateFlag is 0; in that case a null item
     * leaves both fields null.
     */
    public EMailInfo(EmailRequestItem mailItem) {
        if (AddEmailWindow.stateFlag == 0) {
            mEmailItem = mailItem;

            if (mailItem == null) {
                return;
            }
        }
        mEMail = mailItem.mEmail;

    }

    /**
     * With stateFlag 0 a null address gives the empty string, as does any exception.
     */
    @Override
    public String toString() {
        try {
            String eMail = mEMail;
            if (AddEmailWindow.stateFlag == 0) {
                if (eMail == null) {
                    return "";
                }
                eMail = mEMail;
            }
            return eMail;
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public boolean equals(Object o) {
        try {
            return mEMail.equals(o.toString());
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isCheckBoxSelected() {
        return isCheckBoxSelected;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setRollOver(boolean rollOver) {
        isRollOver = rollOver;
    }

    public boolean isRollOver() {
        return isRollOver;
    }

}
