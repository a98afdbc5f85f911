package arel;

import java.io.File;

/**
 * Sends one file of a FileLoader; once it is through, the next file's listener goes to the task
 * manager.
 */
class DownloadListener extends ConnectionAware
{
	final FileLoader loader;

	DownloadListener(FileLoader loader, int index, File file)
	{
		super(index, file);
		this.loader = loader;
	}

	@Override
	public void onComplete(BaseRequest request)
	{
		ConnectionAware[] listeners = LabelOwner.getListeners(loader.owner);
		if (listeners != null && index + 1 < listeners.length && listeners[index + 1] != null)
		{
			LabelOwner.getTaskManager(loader.owner).submit(LabelOwner.createTask(loader.owner, listeners[index + 1]));
		}
	}
}
