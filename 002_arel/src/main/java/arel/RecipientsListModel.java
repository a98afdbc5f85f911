package arel;

import arel.ui.JRFrame;
import arel.ui.Theme;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.AbstractTableModel;

class RecipientsListModel extends AbstractTableModel {
    /**
     * Список получателей (по одной записи на каждого собеседника-получателя)
     */
    private ArrayList mRecipients = new ArrayList();
    /**
     * Сортировка получателей
     */
    private ContactItemComparator mResultComparator = new ContactItemComparator(
            this);

    /**
     * Constructor
     */
    public RecipientsListModel() {
        super();

        if (PlayerInformationPanel.enabled) {
            JRFrame.sBranchFlag = !JRFrame.sBranchFlag;
        }
    }

    /**
     * Получение количества строк в таблице
     *
     * @return int
     */
    public int getRowCount() {
        try {
            // Список получателей (по одной записи на каждого собеседника-получателя)
            if ((!PlayerInformationPanel.enabled) && (this.mRecipients == null) ){
                return 0;
            }

            return this.mRecipients.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Получение количества колонок в таблице
     *
     * @return int
     */
    public int getColumnCount() {
        return 1;
    }

    /**
     * Получение значения ячейки таблицы (фактически возвращает
     * запись получателя). Номер ячейки равен номеру записи
     * (строка = запись)
     *
     * @param rowIndex    int
     * @param columnIndex int
     * @return Object
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        try {
            if (rowIndex < 0)
                return null;

            if (this.mRecipients == null) {
                return null;
            } else if (this.mRecipients.size() > rowIndex) {
                return this.mRecipients.get(rowIndex);
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }

    /**
     * Получение информации о значении ячейки таблицы
     *
     * @param row int
     * @return Object
     */
    public Object getInfoAt(int row) {
        try {
            if (row < 0)
                return null;

            if (this.mRecipients == null) {
                return null;
            } else if (this.mRecipients.size() > row) {
                return this.mRecipients.get(row);
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }

    /**
     * Добавление нового получателя
     *
     * @param contact Contact Получатель, которого следует добавить в список
     * @param index   int position Contact
     */
    public void add(Contact contact, int index) {
        try {

            // Нет получателя?
            if (contact == null) {
                return;
            }

            // Экземпляр не создан?
            if (this.mRecipients == null) {
                // Список получателей (по одной записи на каждого собеседника-получателя)
                this.mRecipients = new ArrayList();
            }

            /*
             * Уже такой контакт имеется в списке?
             */
            boolean contains = this.containsContact(contact.getContact().getUserId());

            /*
             * Контакта нет в списке, тогда добавляем его
             */
            if (!contains) {
                // Добавление в список получателей
                this.mRecipients.add(contact);
            }

            // Данные о собеседнике в виде получателя
            ContactView contactView = contact.getContactView();

            //Отображаем его соответственно выбранному
            if (contactView != null) {
                /*
                 * Компактный режим
                 */
                contact.getContactView().setSmallView(index, false);

                /*
                 * Установка цвета его фона
                 */
                contactView = contact.getContactView();

                contactView.setBackground(Theme.BUTTON_BACKGROUND);
            }

            Collections.sort(this.mRecipients, mResultComparator);

            // Получатель добавлен, тогда уведомляем об этом таблицу
            this.fireTableDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Удаление всех значений в списке
     */
    public void clear() {
        try {
            if (this.mRecipients != null) {
                this.mRecipients.clear();
            }

            // Таблица получателей (тоесть результата) была изменена, тогда
            // уведомляем об этом графическое представление.
            this.fireTableDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Является ли ячейка таблицы доступной для редактирования
     *
     * @param rowIndex    int
     * @param columnIndex int
     * @return boolean
     */
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    /**
     * Проверка, имеется ли в списке такой контакт
     *
     * @param userId Уникальный id Получателя, которого следует проверить на присутствие в списке
     * @return true - контакт уже имеется в списке;
     *         false - контакта нет в списке.
     */
    public boolean containsContact(String userId) {

        boolean isEmpty;

        try {
            ArrayList recipients = this.mRecipients;

            // ArrayList не создан?
            if (recipients == null) {
                return false;
            }

            // ArrayList пуст?
            isEmpty = recipients.isEmpty();

            // Пустой список или неизвестный пользователь
            if (isEmpty || userId == null) {
                return false;
            } else {
                // Получение получателя на основе id пользователя
                for (int i = 0; i < recipients.size(); i++) {
                    // Получение получателя
                    Object ci = recipients.get(i);

                    // Проверка экземпляра
                    if (ci instanceof Contact) {
                        /*
                         * Уже имеется?
                         */
                        if (((Contact) ci).getContact().getUserId().compareTo(userId) == 0) {

                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }

        return false;
    }
}
