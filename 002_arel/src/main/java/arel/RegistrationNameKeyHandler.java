/*
 * Watches keys in the first-name field of RegistrationPersonalData: typing caps the trimmed text
 * at 50 characters and records that a name was typed, while releasing hides the error message and
 * clears that record once the field is blank. BasicData.branchFlag switches both handlers to
 * shortcut paths.
 */
package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RegistrationNameKeyHandler
        extends KeyAdapter {
    final RegistrationPersonalData personalData;

    RegistrationNameKeyHandler(RegistrationPersonalData personalData) {
        this.personalData = personalData;
    }

    /**
     * With the flag 0, once the trimmed text reaches 50 characters, each typed key is consumed and
     * beeps. Otherwise, the first key sets setFirstNameTyped to true.
     */
    public void keyTyped(KeyEvent e) {
        int k = BasicData.branchFlag;
        try {
            if (k == 0) {
                if ((RegistrationPersonalData.getTxtFirstName(this.personalData).getText() != null) &&
                        (RegistrationPersonalData.getTxtFirstName(this.personalData).getText().trim().length() >= 50)) {
                    e.consume();
                    Toolkit.getDefaultToolkit().beep();
                    if (k == 0) return;
                }
                // Only the first key after a reset sets the record; later keys find it already
                // true.
                if ((RegistrationPersonalData.isFirstNameTyped(this.personalData))||(k!=0))return;
            } else {
                RegistrationPersonalData.isFirstNameTyped(this.personalData);
                return;
            }

            RegistrationPersonalData.setFirstNameTyped(this.personalData, true);
        }
        catch (Exception ignored) {
        }
    }

    /**
     * hideErrorMessage runs on every release. With the flag 0, a null or whitespace-only text such
     * as two spaces gives length 0 and resets the record to false.
     */
    public void keyReleased(KeyEvent e) {
        int k = BasicData.branchFlag;
        try {
            RegistrationPersonalData.hideErrorMessage(this.personalData);

            String str = RegistrationPersonalData.getTxtFirstName(this.personalData).getText();
            int i = ((k!=0)||(str != null)) ? str.trim().length() : 0;

            if ((k!=0)||(i != 0)) return;

            RegistrationPersonalData.setFirstNameTyped(this.personalData, false);
        }
        catch (Exception ignored) {
        }
    }
}
