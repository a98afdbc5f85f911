/*
 * Shows interest check boxes in a list and answers which of them are ticked. Construction picks
 * the factory path: with a search contact the boxes are built for that contact, otherwise the
 * default set is built. The box vector is the state shared by the selection queries, clearing and
 * the language refresh. Once close has dropped it, these methods hit their catch blocks or null
 * check and fall back to false, null or doing nothing.
 */
package arel.ui;

import arel.AppConfig;
import arel.InterestsInfo;
import arel.SearchContactContent;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Список интересов с галочками.
 */
public class JInterestsList extends JCheckBoxList implements AppConfig {
    /**
     * Вектор из галочек.
     */
    private Vector<MessengerCheckBox> mCheckBoxVector = null;

    /**
     * Контакт для поиска.
     */
    private SearchContactContent mSearchContactContent = null;

    /**
     * Constructor.
     */
    public JInterestsList() {
        super();
        init();
    }

    /**
     * Constructor.
     *
     * @param contactContent Контакт.
     */
    public JInterestsList(SearchContactContent contactContent) {
        super();
        // The contact must be stored before init, because init reads it to choose the factory
        // method.
        mSearchContactContent = contactContent;
        init();
    }

    /**
     * Init.
     */
    protected void init() {
        try {
            // Создаем галочки через фабрику.
            if (mSearchContactContent != null) {
                mCheckBoxVector = InterestCheckBoxFactory.createCheckBoxesFor(mSearchContactContent);
            } else {
                mCheckBoxVector = InterestCheckBoxFactory.createCheckBoxes();
            }

            // Set list data.
            setListData(mCheckBoxVector);
        } catch (Exception ioex) {
            // If the factory throws, the vector stays null and the later queries fall back to
            // their caught defaults.
            ioex.printStackTrace();
        }
    }

    /**
     * @return true если хоть одно значение выбраны.
     */
    public boolean isInterestSelected() {
        try {
            // Stops at the first ticked box, so the cost depends on where that box sits.
            for (int n = 0; n < mCheckBoxVector.size(); n++) {
                MessengerCheckBox mcbcb = mCheckBoxVector.get(n);

                if (mcbcb.isSelected()) {
                    return true;
                }
            }
        } catch (Exception ignore) {
        }

        return false;
    }

    /**
     * @return возвращаем индексы выбранных значений в List, если не выбраны
     *         возвращаем пустой list.
     */
    public ArrayList<String> getSelectedBoxesIndexes() {
        try {
            ArrayList<String> al = new ArrayList<String>();

            for (int n = 0; n < mCheckBoxVector.size(); n++) {
                Object o = mCheckBoxVector.get(n);

                if (o instanceof MessengerCheckBox) {
                    MessengerCheckBox mcbcb = (MessengerCheckBox) o;

                    if (mcbcb.isSelected()) {
                        // Stores the box's position in the vector as a decimal string. With boxes
                        // 0 and 2 ticked, the result is ["0", "2"], and it is empty when none are
                        // ticked.
                        al.add(n + "");
                    }
                }
            }

            return al;
        } catch (Exception ignore) {
        }

        // Reached only when an exception escapes the loop, such as a null vector, so callers must
        // tell null apart from an empty list.
        return null;
    }
    /**
     * Clear selection.
     */
    @Override
    public void clearSelection() {
        try {
            for (int n = 0; n < mCheckBoxVector.size(); n++) {
                Object o = mCheckBoxVector.get(n);

                if (o instanceof MessengerCheckBox) {
                    ((MessengerCheckBox) o).setSelected(false);
                }
            }
        } catch (Exception ignore) {
        }
        // The boxes' own ticks are cleared first and then the inherited list clearing runs, so it
        // runs even if the loop fails.
        super.clearSelection();
    }

    /**
     * Меняем язык отображения.
     */
    public void applyLanguage() {
        try {
            // Если вектор определен.
            if (mCheckBoxVector != null) {
                // Обходим.
                for (int n = 0; n < mCheckBoxVector.size(); n++) {
                    Object o = mCheckBoxVector.get(n);

                    if (o instanceof MessengerCheckBox) {
                        // Получаем данные.
                        InterestsInfo ii = (InterestsInfo) ((MessengerCheckBox) o).getUserObject();

                        if (ii != null) {
                            // Меняем язык.
                            ii.changeLanguage();

                            // Новый текст.
                            ((MessengerCheckBox) o).setText(ii.mDisplayName);
                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Application key.
     */
    private final static String applicationKey = "".intern();

    /**
     * Вовзращает ключ приложения.
     *
     * @return ключ приложения.
     */
    public String getApplicationKey() {
        return applicationKey;
    }

    
    /**
     * Finalize.
     */
    @Override
    protected void finalize () throws Throwable {
        try {
            // The finally block lets super.finalize run even if close throws.
            close();
        } finally {
            super.finalize();
        }
    }

    
    /**
     * Close.
     */
    protected void close() {
        try {
            mCheckBoxVector = null;
        } catch (Exception ignore) {
        }
    }
    
}
