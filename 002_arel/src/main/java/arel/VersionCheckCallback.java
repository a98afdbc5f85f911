/*
 * Completes the version-check request that begins a contact registry session. On success it copies
 * central IPs, the download path and the version bounds into the registry. It then starts a
 * service thread, waits for it to start and waits up to 90 seconds for readiness. If the registry
 * flag turns online, it refreshes the stamp image, page folder and image cache and runs the
 * linking process before publishing the status. Other outcomes become logged-out, service-failed,
 * connect-failed, version-error or server-error statuses, while interruption or a cancelled flag
 * ends the sequence silently.
 */
package arel;

import arel.registry.Registry;

import java.awt.Image;
import java.util.ArrayList;

class VersionCheckCallback extends AppConfig2
{
	/**
	 * Registry whose timers, flags and linking process are updated below. The owner from getOwner
	 * supplies the tree frame and the registry.
	 */
	final ContactRegistry controller;
	
	VersionCheckCallback(ContactRegistry owner)
	{
		super();
		this.controller = owner;
	}
	
	@Override
	public void requestComplite(Response response)
	{
		// Each log call prints a strings entry followed by the milliseconds since cUpdateTimer,
		// and the timer is then reset, so each log line times one stage.
		ContactRegistry.log(strings[0] + (System.currentTimeMillis() - controller.cUpdateTimer));
		controller.cUpdateTimer = System.currentTimeMillis();
		ContactRegistry owner = (ContactRegistry) getOwner();
		
		try
		{
			// An interrupted sequence drops the card's page folder and the pending version
			// request, and sets no status.
			if (ContactRegistry.cSequenceInterrupted)
			{
				ImageCache.getInstance().deletePageFolder(controller.cCard.getId());
				controller.cVersionRequest = null;
			}
			else
			{
				owner.cTreeFrame.setBusy(true);

				ContactRegistry.log(strings[4] + (System.currentTimeMillis() - controller.cUpdateTimer));

				controller.cUpdateTimer = System.currentTimeMillis();

				owner.cRegistry = Registry.getRegistry();

				if (!response.hasError())
				{
					controller.cRegistryFlag = StatusFlag.kindChecked;

					controller.cConnectStatus = ((AppConfig2) response).getConnectStatus();

					// A null connect status skips all registry setup and ends as connect failed,
					// unless cancelled.
					if (controller.cConnectStatus != null)
					{
						ArrayList iparr_1 = ((AppConfig2) response).getCentralIpList();
						if (iparr_1 != null)
						{
							// Each registry value is written only when the response supplies it,
							// so a null keeps the stored value. updateRegistry is called once
							// after all four.
							owner.cRegistry.stAvsCentralIp(iparr_1);
						} //if (iparr_1 != null)

						String download_path_1 = ((AppConfig2) response).getDownloadPath();
						if (download_path_1 != null)
						{
							owner.cRegistry.setDownloadPath(download_path_1);
						}

						String strMinVersion_1 = ((AppConfig2) response).getMinVersion();
						if (strMinVersion_1 != null)
						{
							owner.cRegistry.setMinVersion(strMinVersion_1);
						}	

						String strMaxVersion_1 = ((AppConfig2) response).getMaxVersion();
						if (strMaxVersion_1 != null)
						{
							owner.cRegistry.setMaxVersion(strMaxVersion_1);
						}	

						owner.cRegistry.updateRegistry();

						owner.cImageCache = ImageCache.getInstance();

						// A logout requested during setup ends the sequence here with the
						// logged-out status.
						if (owner.cTreeFrame.isLogoutRequested())
						{
							owner.cTreeFrame.setStatus(StatusFlag.kindLoggedOut);
							return;
						}

						if (ContactRegistry.cSequenceInterrupted)
						{
							return;
						}
						controller.cPhotoUploading = false;

						// The flag is cleared so the checks after the waits can see whether it
						// became online or cancelled while waiting.
						controller.cRegistryFlag = null;
						controller.cPhotoUploading = false;
						controller.cArlimUploading = false;

						ContactRegistry.log(strings[3] + (System.currentTimeMillis() - controller.cUpdateTimer));

						controller.cUpdateTimer = System.currentTimeMillis();

						int iMilisec = 0;

						// The thread receives this callback and a strings entry. The loop below
						// polls every millisecond, with no time limit, until the service has
						// started or the sequence is interrupted.
						ServiceStartThread sst = new ServiceStartThread(this, strings[1]);
						sst.start();

						// wait until the service start thread has run
						while (true)
						{
							if (controller.cServiceHasStarted)
							{
								break;
							}
							if (ContactRegistry.cSequenceInterrupted)
							{
								break;
							}

							Thread.sleep(1);
						}

						if (ContactRegistry.cSequenceInterrupted)
						{
							return;
						}

						iMilisec = 0;

						// wait up to 90 seconds for the service to become ready
						while (iMilisec < 90000)
						{
							if (controller.cServiceReady)
							{
								break;
							}
							if (ContactRegistry.cSequenceInterrupted)
							{
								break;
							}
							Thread.sleep(10);
							iMilisec = iMilisec + 10;
						}

						if (ContactRegistry.cSequenceInterrupted)
						{
							return;
						}

						if ((controller.cRegistryFlag != null) && (controller.cRegistryFlag == StatusFlag.kindCancelled))
						{
							return;
						}

						//サービスがスタートしない場合
						if ((controller.cRegistryFlag == null) && (!controller.cServiceReady))
						{
							// The flag is still null and the service is not ready. The linking
							// process, if any, is stopped and cleared, and readiness is polled
							// again. Service failed is reported afterwards whatever the poll
							// found, unless the flag is cancelled.
							if (controller.cLinkingProcess != null)
							{
								try
								{
									controller.cLinkingProcess.stop();
									controller.cLinkingProcess = null;
									iMilisec = 0;
									// Counts 1 per 1 ms sleep, so 90000 iterations bound this wait
									// at a nominal 90 seconds. Unlike the first wait, it ignores
									// the interrupted flag.
									while (iMilisec < 90000)
									{
										if (controller.cServiceReady)
										{
											break;
										}
										Thread.sleep(1);
										iMilisec = iMilisec + 1;
									} //while (iMilisec < 90000)

								} //try
								catch (Exception e)
								{
								} //catch

							} //if (controller.cLinkingProcess != null)

							if ((controller.cRegistryFlag != null) && (controller.cRegistryFlag == StatusFlag.kindCancelled))
							{
								return;
							}

							owner.cTreeFrame.setStatus(StatusFlag.kindServiceFailed);
							return;
						}

						if ((controller.cRegistryFlag != null) && (controller.cRegistryFlag == StatusFlag.kindCancelled))
						{
							return;
						}

						if ((controller.cRegistryFlag != null) && (controller.cRegistryFlag == StatusFlag.kindOnline))
						{
							boolean boolTmpStampID = controller.cTmpStampID;
							VCard cardimage = null;
							// A pending temporary stamp is replaced with the card's original image
							// when one exists. The pending mark is cleared either way.
							if (boolTmpStampID)
							{
								cardimage = controller.cCard.getVCard();
								if (cardimage != null)
								{
									cardimage = controller.cCard.getVCard();
								}

								Image origimg = null;
								if (cardimage != null)
								{
									origimg = cardimage.getOriginalImage();
								}
								if (origimg != null)
								{
									controller.updateStampImage(origimg);
									origimg = null;
								}
								controller.cTmpStampID = false;
							} //if (boolTmpStampID)

							controller.cLowProgressCategory.clear();

							// The card id is recorded as used, and its page folder is created
							// before the image cache reloads.
							controller.cAlreadyUsedPhotoID = controller.cCard.getId();

							owner.cTreeFrame.setBusy(true);
							ImageCache.getInstance().createPageFolder(controller.cCard.getId());

							controller.cArlimUploading = false;
							controller.cImageCache.reload();

							controller.cRegistryFlag = StatusFlag.kindOnline;

							// The Arlim task is queued only when cNetOperation is false. Both list
							// tasks are always queued, the first with true and the second with
							// false.
							if (!controller.cNetOperation)
							{
								controller.cLinkingProcess.add(new Arlim());
							} //if (controller.cNetOperation == false)

							controller.cLinkingProcess.add(new BList(true));
							controller.cLinkingProcess.add(new BList(false));

							// begin and finish run back to back, with the profile timer stamped
							// between them.
							controller.cLinkingProcess.begin();
							controller.profileUpdateTimer = System.currentTimeMillis();
							controller.cLinkingProcess.finish();

							owner.cTreeFrame.setBusy(false);

							ContactRegistry.log(strings[2] + (System.currentTimeMillis() - controller.cUpdateTimer));

							owner.cTreeFrame.setStatus(controller.cRegistryFlag);
							controller.cUpdateTimer = System.currentTimeMillis();
						}
						else
						{
							// Any flag other than online or cancelled ends as connect failed. This
							// includes a null flag when the service did become ready.
							if ((controller.cRegistryFlag != null) && (controller.cRegistryFlag == StatusFlag.kindCancelled))
							{
								return;
							}

							owner.cTreeFrame.setStatus(StatusFlag.kindConnectFailed);
						}
					}
					else
					{
						if ((controller.cRegistryFlag != null) && (controller.cRegistryFlag == StatusFlag.kindCancelled))
						{
							return;
						}

						owner.cTreeFrame.setStatus(StatusFlag.kindConnectFailed);
					}

					// Reached after the online and connect-failed outcomes. Early returns and the
					// error-response path skip it.
					SeeUApplication.updateState();
					return;
				} //if (!response.hasError())

				// Error response: the page folder is removed, then a version error is reported if
				// the response flags one, otherwise a server error, unless cancelled.
				ImageCache.getInstance().deletePageFolder(controller.cCard.getId());

				if ((controller.cRegistryFlag != null) && (controller.cRegistryFlag == StatusFlag.kindCancelled))
				{
					return;
				}

				if (((AppConfig2) response).isVersionError())
				{
					owner.cTreeFrame.setStatus(StatusFlag.kindVersionError);
					return;
				}

				owner.cTreeFrame.setStatus(StatusFlag.kindServerError);
			}
		} //try
		catch (Exception e)
		{
			
			// The null checks matter because the exception may come from any step, including ones
			// before the card or cache exist.
			if ((ImageCache.getInstance() != null) && (controller.cCard != null)) 
			{
				ImageCache.getInstance().deletePageFolder(controller.cCard.getId());
			}

			if ((controller.cRegistryFlag != null) && (controller.cRegistryFlag == StatusFlag.kindCancelled))
			{
				return;
			}

			if ((owner != null) && (owner.cTreeFrame != null))
			{
				owner.cTreeFrame.setStatus(StatusFlag.kindServerError);

			} //if ((owner != null) && (owner.cTreeFrame != null))

		} //catch

	} //public void requestComplite(Response response)

	@Override
	public void onRequestError(Exception e)
	{
		// Transport failure: the flag becomes checked, and nothing more happens if the sequence
		// was interrupted. A ConnectFailedException reports connect failed and leaves the page
		// folder in place. Other errors delete the folder and report version error for error code
		// -10, or server error otherwise.
		ContactRegistry.log(strings[5] + (System.currentTimeMillis() - controller.cUpdateTimer));

		controller.cRegistryFlag = StatusFlag.kindChecked;

		ContactRegistry owner = (ContactRegistry) getOwner();
		if (ContactRegistry.cSequenceInterrupted)
		{
			return;
		}

		owner.cTreeFrame.setBusy(true);

		if (e != null)
		{
			if (e instanceof ConnectFailedException)
			{
				owner.cTreeFrame.setStatus(StatusFlag.kindConnectFailed);
				return;
			} //if (e instanceof ConnectFailedException) 
		} //if (e != null)

		ImageCache.getInstance().deletePageFolder(controller.cCard.getId());

		if (getErrorCode() != -10)
		{
			owner.cTreeFrame.setStatus(StatusFlag.kindServerError);
			return;
		}

		owner.cTreeFrame.setStatus(StatusFlag.kindVersionError);

	} //public void onRequestError(Exception e)

	/**
	 * Six message prefixes used by the log calls and the service thread. The static block builds
	 * each one by XORing every character with a value chosen by its index modulo 5, then interning
	 * the result.
	 */
	private static final String[] strings = new String[6];
	static
	{
		{
			char[] temp = ((char[])((Object)(((String)"")).toCharArray()));
			int length = temp.length;
			char[] chars = temp;
			for(int i = 0;length > i;i++)
			{
				chars[i] ^= (char)(i % 5 == 0 ? 63 : i % 5 == 1 ? 42 : i % 5 == 2 ? 39 : i % 5 == 3 ? 118 : 62);
			}

			strings[0] =  new String(chars).intern();
		}
		{
			char[] temp = ((char[])((Object)(((String)"")).toCharArray()));
			int length = temp.length;
			char[] chars = temp;
			for(int i = 0;length > i;i++)
			{
				chars[i] ^= (char)(i % 5 == 0 ? 63 : i % 5 == 1 ? 42 : i % 5 == 2 ? 39 : i % 5 == 3 ? 118 : 62);
			}

			strings[1] =  new String(chars).intern();
		}
		{
			char[] temp = ((char[])((Object)(((String)"")).toCharArray()));
			int length = temp.length;
			char[] chars = temp;
			for(int i = 0;length > i;i++)
			{
				chars[i] ^= (char)(i % 5 == 0 ? 63 : i % 5 == 1 ? 42 : i % 5 == 2 ? 39 : i % 5 == 3 ? 118 : 62);
			}

			strings[2] =  new String(chars).intern();
		}
		{
			char[] temp = ((char[])((Object)(((String)"")).toCharArray()));
			int length = temp.length;
			char[] chars = temp;
			for(int i = 0;length > i;i++)
			{
				chars[i] ^= (char)(i % 5 == 0 ? 63 : i % 5 == 1 ? 42 : i % 5 == 2 ? 39 : i % 5 == 3 ? 118 : 62);
			}

			strings[3] =  new String(chars).intern();
		}
		{
			char[] temp = ((char[])((Object)(((String)"")).toCharArray()));
			int length = temp.length;
			char[] chars = temp;
			for(int i = 0;length > i;i++)
			{
				chars[i] ^= (char)(i % 5 == 0 ? 63 : i % 5 == 1 ? 42 : i % 5 == 2 ? 39 : i % 5 == 3 ? 118 : 62);
			}

			strings[4] =  new String(chars).intern();
		}
		{
			char[] temp = ((char[])((Object)(((String)"")).toCharArray()));
			int length = temp.length;
			char[] chars = temp;
			for(int i = 0;length > i;i++)
			{
				chars[i] ^= (char)(i % 5 == 0 ? 63 : i % 5 == 1 ? 42 : i % 5 == 2 ? 39 : i % 5 == 3 ? 118 : 62);
			}

			strings[5] =  new String(chars).intern();
		}
	}
} //class VersionCheckCallback extends AppConfig2
