package arel;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * Panel of the files to send: apply starts a FileLoader that sends the listed entries one after
 * the other through the task manager (each DownloadListener hands on to the next). Its buttons,
 * labels and resize listener reach it through the hooks below.
 */
class LabelOwner extends JPanel
{
	private final ArrayList entries = new ArrayList();
	private TaskManager taskManager = null;
	private File[] files = null;
	private ConnectionAware[] listeners = null;
	private Object context = null;
	private boolean overwrite = false;
	private int fileCount = 0;
	private long totalSize = 0L;

	LabelOwner()
	{
		super();
		addComponentListener(new PanelResizeAdapter2(this));
	}

	static ArrayList getEntries(LabelOwner owner)
	{
		return owner.entries;
	}

	static TaskManager getTaskManager(LabelOwner owner)
	{
		return owner.taskManager;
	}

	static void setTaskManager(LabelOwner owner, TaskManager manager)
	{
		owner.taskManager = manager;
	}

	static File[] getFiles(LabelOwner owner)
	{
		return owner.files;
	}

	static void setFiles(LabelOwner owner, File[] files)
	{
		owner.files = files;
	}

	static ConnectionAware[] getListeners(LabelOwner owner)
	{
		return owner.listeners;
	}

	static void setListeners(LabelOwner owner, ConnectionAware[] listeners)
	{
		owner.listeners = listeners;
	}

	static Object getContext(LabelOwner owner)
	{
		return owner.context;
	}

	/** The listener as the task its manager runs, owned by this panel. */
	static BaseRequest createTask(LabelOwner owner, ConnectionAware listener)
	{
		listener.setOwner(owner);
		return listener;
	}

	static void apply(LabelOwner owner)
	{
		new FileLoader(owner, owner.overwrite).start();
	}

	static void refresh(LabelOwner owner)
	{
		owner.revalidate();
		owner.repaint();
	}

	static void layoutPanel(LabelOwner owner)
	{
		owner.revalidate();
	}

	void prepare()
	{
		files = null;
		listeners = null;
	}

	void configure(boolean overwrite)
	{
		this.overwrite = overwrite;
	}

	void startProgress(int fileCount, long totalSize, Object context)
	{
		this.fileCount = fileCount;
		this.totalSize = totalSize;
		this.context = context;
		repaint();
	}

	void onShown()
	{
		layoutPanel(this);
	}

	void runQuery()
	{
		refresh(this);
	}

	void activate()
	{
		apply(this);
	}
}
