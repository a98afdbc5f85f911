package arel.ui;

/**
 * Слушатель изменений в представлении пользователя
 *
 */

public interface UserChangeListener
{
  /**
   * Оповещение о смене статуса
   *
   * @param login идентификатор пользователя
   */
  public void userPriorityChanged(String login);


  /**
   * Оповещение о новой визитке
   *
   * @param login идентификатор пользователя
   */
  public void userVCardChanged(String login);

}
