/*
 * Declares a visitor with one visit method for each message type and one for a Descriptor. It also
 * has getters for title, subtitle, description and key, a title setter, and isReady, reset and
 * close.
 */
package arel;

import unnamed.Descriptor;

public interface Options {

  public String getTitle();

  public String getSubtitle();

  public String getDescription();

  public String getKey();


  public void visitState(StateMessage reference);

  public void visitSource(SourceInfo reference);

  public void visitNotice(NoticeMessage reference);

  public void visitOption(OptionMessage reference);

  public void visitConfig(ConfigMessage reference);

  public void visitJoin(JoinMessage reference);

  public void visitValue(ValueMessage reference);

  public void visitText(TextMessage reference);

  public void visitWindow(WindowMessage reference);

  public void visitQuery(QueryMessage reference);

  public void visitAck(AckMessage reference);

  public void visitDescriptor(Descriptor reference);

  public boolean isReady();

  public void reset();

  public void close();

  public void setTitle(String title);
}
