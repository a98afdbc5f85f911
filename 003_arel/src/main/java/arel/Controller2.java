/*
 * Declares controller operations for opening, stopping and flushing, for attaching, detaching and
 * removing contacts and reports, and for setting four boolean options and two string labels.
 */
package arel;

public interface Controller2 {

  public void open();

  public void stop();

  public void flush();

  public void attachContact(Contact contact);

  public void detachContact(Contact contact);

  public void removeContact(Contact contact);

  public void setOptionA(boolean value);

  public void setOptionB(boolean value);

  public void setOptionC(boolean value);

  public void setLabelA(String value);

  public void setLabelB(String value);

  public void attachReport(Report report);

  public void detachReport(Report report);

  public void removeReport(Report report);

  public void setOptionD(boolean value);
}
