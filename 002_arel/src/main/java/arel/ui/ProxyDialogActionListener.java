package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Внутренний класс для использования в окне конфигурации.
 * <br/>
 * Используется для обработки действия в окне настройки прокси.
 *
 */
class ProxyDialogActionListener
  implements ActionListener
{
  /**
   * Ссылка на родительское окно.
   */
  final ProxyDialog dialog;


  /**
   * Конструктор.
   *
   * @param proxydialog ссылка на родительское окно.
   */
  ProxyDialogActionListener(ProxyDialog proxydialog)
  {
    dialog = proxydialog;
  }

  /**
   * Используется для обработки действия в окне настройки прокси.
   *
   * @param ae событие действия.
   * @see java.awt.event.ActionEvent
   */
  public void actionPerformed(ActionEvent ae)
  {
    ProxyDialog.onOkClick(dialog);
  }
}
