package arel;

class UpdateThread extends Thread
{
	final UpdateOwner updateOwner;

	UpdateThread(UpdateOwner updateowner)
	{
		updateOwner = updateowner;
	}

	public void run()
	{
		try
		{

                    UpdateOwner.prepareUpdate(updateOwner);
                    AppConfig2 cfg = AppConfig2.getInstance(UpdateOwner.getContext(updateOwner));
                    FileEntry entry = cfg.getCurrentEntry();

                    if(entry!=null)
                    {

                            FileEntry entry1 = UpdateOwner.findEntry(updateOwner, entry.getLabel());

                            if(entry1!=null)
                            {
                                entry1.ready = true;
                                cfg.setCurrentEntry(entry1);
                            }
                    }

                    updateOwner.refresh();
		}
		catch(Exception _ex)
		{
		}
	}
}
