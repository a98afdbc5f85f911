package arel.ui;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Разрешим вводить ASCII символы, цифры, дефис, и собаку.
 */
class JTextEmailDocument extends PlainDocument {
    /**
     * разделение тоже должно быть как и at sing.
     */
    private boolean isSeparatorAllowed = false;

    /**
     * Разрешим появление at sing.
     */
    private boolean isAtSingMailAllowed = true;

    /**
     * Вставка строки в документ.
     *
     * @param offs смещение.
     * @param str  сама строка.
     * @param a    атрибуты.
     */
    @Override
    public void insertString(int offs, String str, AttributeSet a)
            throws BadLocationException {
        // Если строка не определна.
        if (str == null) {
            return;
        }

        // Если строка нулевая.
        if (str.length() == 0) {
            return;
        }

        // Последний введеный символ.
        char[] c = str.toCharArray();
        char lastChar = c[c.length - 1];

        // Если это ASCII (то нам ок).
        if (((lastChar >= 'a') && (lastChar <= 'z'))
                || ((lastChar >= 'A') && (lastChar <= 'Z'))
                || ((lastChar >= '0') && (lastChar <= '9'))
                || ((lastChar == '-') || (lastChar == '+') || (lastChar == '.') || (lastChar == '_'))) {
            super.insertString(offs, new String(c), a);
            return;
        }

        // Если разрешены разделители (пробел, запятая, точка с запятой) - то тоже ок.
        if (isSeparatorAllowed) {
            if ((lastChar == ' ') || (lastChar == ',') || (lastChar == ';')) {
                super.insertString(offs, new String(c), a);
                return;
            }
        }

        if (isAtSingMailAllowed) {
            if (lastChar == '@') {
                super.insertString(offs, new String(c), a);
                return;
            }
        }

        // Убираем недопустимый символ.
        char[] chars = new char[c.length - 1];
        System.arraycopy(c, 0, chars, 0, chars.length);
        super.insertString(offs, new String(chars), a);

        // Some beep.
        c = null;
        chars = null;
        Toolkit.getDefaultToolkit().beep();
        return;
    }

    /**
     * @param allowed true/false.
     */
    public void setSeparatorAllowed(boolean allowed) {
        isSeparatorAllowed = allowed;
    }

    /**
     * @param allowed true/false.
     */
    public void setAtSingMailAllowed(boolean allowed) {
        isAtSingMailAllowed = allowed;
    }
}
