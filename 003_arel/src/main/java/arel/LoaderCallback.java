/*
 * Relays events from a connection request to the PressTarget held by a PressTargetAction. Start,
 * size, progress and error events are forwarded only while PressTarget.isClosed reports the target
 * open. Completion and busy changes are always passed on, completion with the request cast to
 * ConnectionAware.
 */
package arel;

import java.io.File;

class LoaderCallback extends ConnectionAware
{
	final PressTargetAction handler;
	LoaderCallback(PressTargetAction action, int i, File file)
	{
		super(i, file);
		handler = action;
	}

	@Override
	public void onComplete(BaseRequest request)
	{
		PressTarget.complete(handler.target, (ConnectionAware)request);
	}

	@Override
	public void onProgress(ConnectionAware connection, int i)
	{
		if(!PressTarget.isClosed(handler.target))
		{
			PressTarget.progress(handler.target, connection, i);
		}
	}

	@Override
	public void onSizeKnown(ConnectionAware connection, int i)
	{
		if(!PressTarget.isClosed(handler.target) )
		{
			PressTarget.sizeKnown(handler.target, connection, i);
		}
	}

	@Override
	public void onStart(ConnectionAware connection)
	{
		if(!PressTarget.isClosed(handler.target))
		{
			PressTarget.started(handler.target, connection);
		}
	}

	@Override
	public void onError(Exception exception)
	{
		if(!PressTarget.isClosed(handler.target))
		{
			PressTarget.failed(handler.target, exception);
		}
	}

	@Override
	public void onBusyChanged(boolean flag)
	{
		handler.target.setBusy(flag);
	}
}
