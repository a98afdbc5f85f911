package arel.registry;

import arel.ConnectFailedException;
import arel.DownloadFileRequest;
import arel.DownloadGroupManager;
import arel.Response;
import arel.ui.JRFrame;

class RegistryDownloadRequest
  extends DownloadFileRequest
{
  final Registry registry;
  
  RegistryDownloadRequest(Registry paramRegistry, String paramString1, String paramString2, String paramString3)
  {
    super(paramString1, paramString2, paramString3);
    this.registry = paramRegistry;
  }
  
  @Override
  public void onRequestError(Exception paramException)
  {
    boolean bool = Registry.sFlag;
    try
    {
      ((FileItem)((Object[])(Object[])getContext())[0]).isDownloaded = false;
      if (!bool)
      {
        if (paramException instanceof ConnectFailedException)
        {
          ((DownloadGroupManager)((Object[])(Object[])getContext())[2]).retryRequest(this);
          return;
        }
        ((DownloadListener)((Object[])(Object[])getContext())[1]).downloadError(paramException);
        ((DownloadListener)((Object[])(Object[])getContext())[1]).downloadEnded();
        ((DownloadGroupManager)((Object[])(Object[])getContext())[2]).requestFinished(this);
      }
    }
    catch (Exception localException) {}
  }
  
  @Override
  public void requestComplite(Response paramResponse)
  {
    boolean bool = Registry.sFlag;
    boolean done = paramResponse.hasError();
    if (!bool)
    {
      if (done) {
        ((DownloadListener)((Object[])(Object[])getContext())[1]).downloadError(new Exception(paramResponse.getErrorMessage()));
      }
      done = paramResponse.hasMoreData();
    }
    if (!done) {
      ((DownloadListener)((Object[])(Object[])getContext())[1]).downloadEnded();
    }
    ((DownloadGroupManager)((Object[])(Object[])getContext())[2]).requestFinished(this);
    if (JRFrame.sBranchFlag) {
      Registry.sFlag = !bool;
    }
  }
  
  @Override
  public void downloadStart(DownloadFileRequest paramDownloadFileRequest)
  {
    boolean bool = Registry.sFlag;
    if ((paramDownloadFileRequest.getDownloadSize() == 0) && (!bool))
    {
      ((DownloadGroupManager)((Object[])(Object[])getContext())[2]).onEmptyDownload();
      return;
    }
    ((DownloadListener)((Object[])(Object[])getContext())[1]).downloadSize(paramDownloadFileRequest.getDownloadSize());
  }
  
  @Override
  public void downloaded(int paramInt)
  {
    ((DownloadListener)((Object[])(Object[])getContext())[1]).downloadProgress(paramInt);
    try
    {
      Thread.sleep(1L);
    }
    catch (Exception localException) {}
  }
  
  @Override
  public void downloadEnd()
  {
    boolean bool = Registry.sFlag;
    ((DownloadListener)((Object[])(Object[])getContext())[1]).downloadEnded();
    ((DownloadGroupManager)((Object[])(Object[])getContext())[2]).requestFinished(this);
    if (bool) {
      JRFrame.sBranchFlag = !JRFrame.sBranchFlag;
    }
  }
}
