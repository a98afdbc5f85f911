package arel;

/**
 * Login callback that does nothing on confirm and shuts the whole application down on cancel; the
 * update handler is only kept.
 */
class ConnectionListener implements LoginActionCallback
  {
    final UpdateCheckHandler handler;
    
    ConnectionListener(UpdateCheckHandler upd)
    {
      handler = upd;
    }
    

    public void onConfirm() {}
    

    public void onCancel()
    {
      SeeUApplication.getInstance().exit();
    }
  }
