/*
 * Creates a JabberMessage, passing 5 and the constant messageValue to its constructor.
 */
package arel;

public class Roster extends JabberMessage {

  private static final String messageValue = "".intern();

  public Roster() {
    super(5,messageValue);
  }
}
