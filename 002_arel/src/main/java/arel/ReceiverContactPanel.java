package arel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.util.ArrayList;

import javax.swing.JPanel;

import arel.ui.Theme;

/**
 * Панель с данными об отправителе или получателях
 */
public class ReceiverContactPanel extends JPanel {

    private int width = 469;

    private int captionHeight = 17;

    /**
     * Image Title Панели
     */
    private Image backgroundCaption = null;

    private Color scrollColor = Theme.CAPTION_COLOR;

    /**
     * Текст заголовка
     */
    private String captionTitle = null;

    /**
     * Интерфейс для поддержки локализации
     */
    private LanguageManager langAppServer = LanguageManager.getInstance();

    /**
     * Панель из избранных?
     */
    private boolean isFavoritesList = false;

    /**
     * Панель одного собеседника
     */
    private ContactPanel contactReceiverPanel = null;

    /**
     * Панель о множестве получателей
     */
    private MultiContactPanel multiReceiversPanel = null;

    /**
     * Cобеседник в виде получателя?
     */
    private boolean isReceiverView = true;

    /**
     * Constructor
     *
     * @param receiverView Собеседник является получателем?
     */
    public ReceiverContactPanel(boolean receiverView, boolean isFavoritesList) {
        super();

        this.isReceiverView = receiverView;

        this.isFavoritesList = isFavoritesList;

        // Инициализация панели
        init();
    }

    /**
     * Обновление данных о собеседнике
     *
     * @param userId UserId
     */
    public void onUserDataChanged(String userId) {
        try {
            // Заполнение в случае единственного контакта
            if (contactReceiverPanel != null) {
                // Отправка заполнения
                contactReceiverPanel.onUserDataChanged(userId);
            }
            // Заполнение в случае множества контактов
            else {
                // Отправка заполнения
                multiReceiversPanel.onUserDataChanged(userId);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Применить другой из списка всех языков
     */
    public void applyLanguage() {
        try {
            // Собеседник в виде получателя
            if (isReceiverView) {
                // текст из файла локализации
                this.captionTitle = langAppServer.translate(encodedStrings[3], this.getApplicationKey());

                /*
                 * Если ошибка в файле, выводить по умолчанию
                 */
                if (((captionTitle == null) || (captionTitle.trim().length() == 0))) {
                    // по умолчанию
                    captionTitle = encodedStrings[5];
                }
            }
            // Панель не из избранных
            else if (!isFavoritesList) {
                // текст из файла локализации
                this.captionTitle = langAppServer.translate(encodedStrings[2], this.getApplicationKey());

                /*
                 * Если ошибка в файле, выводить по умолчанию
                 */
                if (((captionTitle == null) || (captionTitle.trim().length() == 0))) {
                    // по умолчанию
                    captionTitle = encodedStrings[6];
                }
            }
            // Панель из избранных
            else {
                // текст из файла локализации
                this.captionTitle = langAppServer.translate(encodedStrings[4], this.getApplicationKey());

                /*
                 * Если ошибка в файле, выводить по умолчанию
                 */
                if (((captionTitle == null) || (captionTitle.trim().length() == 0))) {
                    // по умолчанию
                    this.captionTitle = encodedStrings[7];
                }
            }

            // если панель с одним контактом
            if (contactReceiverPanel != null) {
                contactReceiverPanel.applyLanguage();
            }

            // если множественная панель с контактами
            if (multiReceiversPanel != null) {
                multiReceiversPanel.applyLanguage();
            }

            // Заставляем перерисоваться и скорректировать текст
            this.repaint(1, 1, this.width - 2, this.captionHeight);

        } catch (Exception ex) {
        }
    }

    /**
     * Инициализация панели
     */
    private void init() {
        try {
            this.setLayout(new BorderLayout());
            this.setBackground(Color.WHITE);
            this.setBorder(Theme.BORDER);

            // Include Image
            try {
                // Фон Верхней панели
                this.backgroundCaption = ImageResources.getImage(ImageResources.RECEIVER_CAPTION);
            } catch (Exception ex) {
            }

            // Собеседник в виде получателя
            if (isReceiverView) {
                // текст из файла локализации
                this.captionTitle = langAppServer.translate(encodedStrings[10], this.getApplicationKey());

                /*
                 * Если ошибка в файле, выводить по умолчанию
                 */
                if (((captionTitle == null) || (captionTitle.trim().length() == 0))) {
                    // по умолчанию
                    captionTitle = encodedStrings[5];
                }

                return;
            }
            // Панель не из избранных
            else if (!isFavoritesList) {
                // текст из файла локализации
                this.captionTitle = langAppServer.translate(encodedStrings[2], this.getApplicationKey());

                /*
                 * Если ошибка в файле, выводить по умолчанию
                 */
                if (((captionTitle == null) || (captionTitle.trim().length() == 0))) {
                    // по умолчанию
                    captionTitle = encodedStrings[9];
                }
            }
            // Панель из избранных
            else {
                // текст из файла локализации
                this.captionTitle = langAppServer.translate(encodedStrings[4], this.getApplicationKey());

                /*
                 * Если ошибка в файле, выводить по умолчанию
                 */
                if (((captionTitle == null) || (captionTitle.trim().length() == 0))) {
                    // по умолчанию
                    this.captionTitle = encodedStrings[8];
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static final String[] encodedStrings = {
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
    };

    /**
     * Раскодирование строки (XOR с циклическим ключом)
     *
     * @param value закодированная строка
     * @return String
     */
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 97;
                    break;
                case 1:
                    key = 21;
                    break;
                case 2:
                    key = 36;
                    break;
                case 3:
                    key = 84;
                    break;
                default:
                    key = 102;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Удаление инициализированных полей
     */
    public void destroy() {
        try {
            backgroundCaption = null;
            captionTitle = null;

            // если панель с одним контактом
            if (contactReceiverPanel != null) {
                contactReceiverPanel.destroy();
                contactReceiverPanel = null;
            }

            // если множественная панель с контактами
            if (multiReceiversPanel != null) {
                multiReceiversPanel.destroy();

                multiReceiversPanel = null;
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Установка данных отправителя
     *
     * @param contactSender ContactSender
     */
    public void setSender(Contact2 contactSender) {
        try {
            // Создаем Панель о собеседнике
            contactReceiverPanel = new ContactPanel(false);

            this.add(contactReceiverPanel, encodedStrings[0]);

            contactReceiverPanel.setContact(contactSender);
        } catch (Exception ignored) {
        }
    }

    /**
     * Установка данных одного получателя
     *
     * @param contactReceiver       ContactReceiver
     * @param needResultListReceive boolean
     */
    public void setReceiver(Contact2 contactReceiver, boolean needResultListReceive) {
        try {
            // Создаем Панель о собеседнике
            contactReceiverPanel = new ContactPanel(needResultListReceive);

            this.add(contactReceiverPanel, encodedStrings[0]);

            contactReceiverPanel.setContact(contactReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Установка данных списка получателей
     *
     * @param reciverList contacts list
     */
    public void setReceiversList(ArrayList reciverList) {
        try {
            // Создаем Панель о собеседнике
            multiReceiversPanel = new MultiContactPanel();

            this.add(multiReceiversPanel, encodedStrings[0]);

            // Установление данных
            multiReceiversPanel.setContactList(reciverList);
        } catch (Exception e) {
        }
    }

    /**
     * Установка данных списка получателей
     *
     * @param reciverList           содержим контакты
     * @param needResultListReceive список только для резлутата или еще получатели?
     */
    public void setReceiversList(ArrayList reciverList, boolean needResultListReceive) {
        try {
            // Создаем Панель о собеседнике
            multiReceiversPanel = new MultiContactPanel(needResultListReceive);

            this.add(multiReceiversPanel, encodedStrings[0]);

            // Установление данных
            multiReceiversPanel.setContactList(reciverList);
        } catch (Exception e) {
        }
    }

    /**
     * Произошли изменения в списке контактов
     *
     * @param userId возможно пустую
     */
    public void userDataChanged(String userId) {
        try {
            // если панель с одним контактом
            if (contactReceiverPanel != null) {
                contactReceiverPanel.onUserDataChanged(userId);
            }

            // Множественной панели нет
            if (multiReceiversPanel == null)
                return;

            // если множественная панель с контактами
            this.multiReceiversPanel.onUserDataChanged(userId);
        } catch (Exception e) {
        }
    }

    /**
     * Пре-Отрисовка панели для оправки на отрисовку
     *
     * @param g Graphics
     */
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        try {
            Graphics2D g2 = (Graphics2D) g;

            if (backgroundCaption != null) {
                g2.drawImage(backgroundCaption,       //Image
                        1,                               //int x
                        1,                               //int y
                        this.width - 2,                  //int width
                        this.captionHeight,              //int height
                        null);
            }

            Color cc = g2.getColor();

            // Отрисовка Текста если он есть
            if (captionTitle != null) {
                g2.setFont(Theme.DEFAULT_FONT);

                //Светло-серая тень
                g2.setColor(Color.lightGray);
                g2.drawString(captionTitle,  // строка
                        7 + 1,  // x
                        14);   // y

                //Черный
                g2.setColor(Color.black);
                g2.drawString(captionTitle,  // строка
                        7,     // x
                        14);  // y
            }

            g2.setColor(cc);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * GetApplicationKey
     *
     * @return String
     */
    public String getApplicationKey() {
        return encodedStrings[1];
    }
}
