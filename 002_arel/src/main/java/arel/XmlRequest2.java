/*
 * Sends a login request built from stored credentials and handles its streamed XML reply.
 * onResponse collects chunks until the end state, parses the text and checks it for an error. It
 * then calls processDocument and requestComplite, or onRequestError. Every ending path clears the
 * connection.
 */
package arel;

import org.w3c.dom.Document;

public abstract class XmlRequest2 extends Response
{
  private String userName = null;
  private String password = null;

  public XmlRequest2(String login, String pass)
  {
    // Entries 3 to 5 of the table supply the endpoint, namespace and action; entry 0 is the
    // connection error text, and entries 1 and 2 are the body templates.
    endpoint = strings[3];
    namespace = strings[4];
    action = strings[5];

    userName = login;
    password = pass;
  }

  /**
   * Errors are ignored here unless a subclass overrides this method.
   */
  @Override
  public void onRequestError(Exception e)
  {
  }

  public void processDocument(Document doc)
    throws Exception
  {
    boolean nedok = Response.bypass;
    // Marks the request failed when the document holds an error; the bypass flag instead forces
    // failed to false.
    this.failed = ((!nedok) && (hasError(doc)));
    if (!nedok) return;
    this.failed = false;
  }

  @Override
  public void onResponse(int state, String chunk)
  {
    boolean nedok = Response.bypass;
    // A negative state before any reply counts as a connection failure; after a reply has arrived,
    // a negative state falls to the default case and is ignored.
    if ((!nedok) && (state < 0) && (!responseReceived)) {
      this.failed = true;
      onRequestError(new Exception(strings[0]));
      this.connection = null;
      return;
    }
    // state 2 delivers a chunk of the response, state 3 marks its end
    switch (state) {
    case 2:
      this.responseText += chunk;
      if (!nedok) return;
      break;
    case 3:
      break;
    default:
      return;
    }

    // Reached on state 3, and also on state 2 when bypass is set.
    this.failed = false;

    responseReceived = true;
    try
    {
      Document doc = parseXml(this.responseText);

      // A null document skips both the error check and processDocument, and failed stays false, so
      // the request still completes.
      if ((nedok) || (doc != null)) {
        if (!nedok) {
          this.failed = hasError(doc);
        }
        if ((nedok) || (!this.failed))
          processDocument(doc);
      }
    }
    catch (Exception e)
    {
      this.failed = true;
      onRequestError(e);
      this.connection = null;
      return;
    }

    // requestComplite runs only when nothing failed; otherwise the text from getErrorMessage is
    // passed to onRequestError.
    if ((!nedok) && (!this.failed)) {
      requestComplite(this);
      this.connection = null;
      return;
    }
    onRequestError(new Exception(getErrorMessage()));
    this.connection = null;
  }

  @Override
  protected String buildRequestBody()
  {
    // The inner template at entry 1 takes the client id, user name and password in that order; the
    // outer template at entry 2 takes the namespace, the encoded inner body and the namespace
    // again.
    String SOAPCallbody = String.format(strings[1], new Object[] { getClientId(), this.userName, this.password });

    SOAPCallbody = String.format(strings[2], new Object[] { namespace, encode(SOAPCallbody), namespace });

    return SOAPCallbody;
  }

  private static final String[] strings;
  static
  {
    String[] values = new String[6];

    char[] chAr = "".toCharArray();
    int length = chAr.length; int i = 0;
    while (i < length)
    {
      // Each entry is decoded by XOR with a key chosen by position mod 5 from 66, 72, 90, 22 and
      // 17; for example, position 6 uses 72.
      int key = i % 5 == 0 ? 66 : i % 5 == 1 ? 72 : i % 5 == 2 ? 90 : i % 5 == 3 ? 22 : 17;
      chAr[i] = ((char)(chAr[i] ^ key));
      i++; }
    String stringId = new String(chAr).intern(); values[0] = stringId;

    chAr = "".toCharArray();
    length = chAr.length; i = 0;
    while (i < length)
    {
      int key = i % 5 == 0 ? 66 : i % 5 == 1 ? 72 : i % 5 == 2 ? 90 : i % 5 == 3 ? 22 : 17;
      chAr[i] = ((char)(chAr[i] ^ key));
      i++; }
    stringId = new String(chAr).intern(); values[1] = stringId;

    chAr = "".toCharArray();
    length = chAr.length; i = 0;
    while (i < length)
    {
      int key = i % 5 == 0 ? 66 : i % 5 == 1 ? 72 : i % 5 == 2 ? 90 : i % 5 == 3 ? 22 : 17;
      chAr[i] = ((char)(chAr[i] ^ key));
      i++; }
    stringId = new String(chAr).intern(); values[2] = stringId;

    chAr = "".toCharArray();
    length = chAr.length; i = 0;
    while (i < length)
    {
      int key = i % 5 == 0 ? 66 : i % 5 == 1 ? 72 : i % 5 == 2 ? 90 : i % 5 == 3 ? 22 : 17;
      chAr[i] = ((char)(chAr[i] ^ key));
      i++; }
    stringId = new String(chAr).intern(); values[3] = stringId;

    chAr = "".toCharArray();
    length = chAr.length; i = 0;
    while (i < length)
    {
      int key = i % 5 == 0 ? 66 : i % 5 == 1 ? 72 : i % 5 == 2 ? 90 : i % 5 == 3 ? 22 : 17;
      chAr[i] = ((char)(chAr[i] ^ key));
      i++; }
    stringId = new String(chAr).intern(); values[4] = stringId;

    chAr = "".toCharArray();
    length = chAr.length; i = 0;
    while (i < length)
    {
      int key = i % 5 == 0 ? 66 : i % 5 == 1 ? 72 : i % 5 == 2 ? 90 : i % 5 == 3 ? 22 : 17;
      chAr[i] = ((char)(chAr[i] ^ key));
      i++; }
    stringId = new String(chAr).intern(); values[5] = stringId;

    strings = values;
  }
}
