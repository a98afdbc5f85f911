package arel;

class CallbackHandler extends RequestHandler
{
    CallbackHandler( String s )
    {
      super( s );
    }

    @Override
    public void handleResult( BaseRequest basereq )
    {
      try
      {
        // fall through if getListener() or onSuccess throws anything.
        ( (ResultListener) getListener() ).onSuccess( basereq );
      }
      catch( Exception e )
      {
      }
    }

    @Override
    public void handleError( Exception e )
    {
      try
      {
        // fall through if getListener() or onFailure throws anything.
        ( (ResultListener) getListener() ).onFailure( this, e );
      }
      catch( Exception e2 )
      {
      }
    }
}
