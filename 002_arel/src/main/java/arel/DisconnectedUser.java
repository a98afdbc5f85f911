/*
 * A message built by passing 18 and an empty string to JabberMessage, splitting a user ID at its
 * first slash into an ID and, only while sGlobalFlag is 0, a resource part.
 */
package arel;

public class DisconnectedUser extends JabberMessage {

  private String mUserId = null;
  private String mUserResource = null;

  public DisconnectedUser(String uid) {
    super(18, "");
    mUserId = uid;
    if(JabberMessage.sGlobalFlag == 0) {
      if(mUserId.indexOf("/") == -1)
        return;
      // The resource keeps the slash: "a@b/home" gives "/home", and the ID becomes "a@b"; an ID
      // without a slash stays whole and has no resource.
      mUserResource = mUserId.substring(mUserId.indexOf("/"), mUserId.length());
    }
    mUserId = mUserId.substring(0, mUserId.indexOf("/"));
  }

  public String getUserId() {
    return mUserId;
  }

  public String getUserResource() {
    return mUserResource;
  }

}
