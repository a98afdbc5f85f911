/*
 * Callbacks for login and logout, contact and group changes, audio, video and mute toggles, user
 * messages and errors, fullscreen, recording, and start, stop, pause and resume events.
 */
package arel;

public abstract interface ChatEventListener
{
  public abstract void onLoginStarted();
  
  public abstract void onLoginFailed();
  
  public abstract void onLogout();
  
  public abstract void onReconnect();
  
  public abstract void onContactAdded(Contact contact);
  
  public abstract void onContactRemoved(Contact contact);
  
  public abstract void onContactUpdated(Contact contact);
  
  public abstract void setVideoEnabled(boolean enabled);
  
  public abstract void setAudioEnabled(boolean enabled);
  
  public abstract void setMuted(boolean muted);
  
  public abstract void showMessage(String message);
  
  public abstract void showError(String message);
  
  public abstract void onGroupAdded(Attachment attachment);
  
  public abstract void onGroupRemoved(Attachment attachment);
  
  public abstract void onGroupUpdated(Attachment attachment);
  
  public abstract void onGroupSelected(Attachment attachment);
  
  public abstract void setFullscreen(boolean fullscreen);
  
  public abstract void onStart();
  
  public abstract void setRecording(boolean recording);
  
  public abstract void onStop();
  
  public abstract void onPause();
  
  public abstract void onResume();
}
