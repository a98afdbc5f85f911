/*
 * A ProgressCallback that mirrors progress into an Audio panel's progress bar and slider. setBusy
 * and showError both disable the bar and slider, reset the slider to 0 and clear the ready flag.
 * advance steps the bar by one and echoes the new value to the panel's listener when one is set.
 */
package arel;

class ProgressHandler2 extends ProgressCallback
{
	final Audio panel;

    ProgressHandler2(Audio panel)
    {
    	this.panel = panel;
    }
    
    @Override
    public void setBusy(boolean busy)
	{
		Audio.getProgressBar(panel).setEnabled(false);
		Audio.getSlider(panel).setEnabled(false);
		Audio.getSlider(panel).setProgress(0);
		// setDone receives the busy value itself, whereas showError always passes false.
		panel.setDone(busy);
		Audio.setReady(panel, false);
		panel.repaint();
	}
	
	@Override
	public void showError(Exception error)
	{
		Audio.getSlider(panel).setProgress(0);
		Audio.getProgressBar(panel).setEnabled(false);
		Audio.getSlider(panel).setEnabled(false);
		panel.setDone(false);
		Audio.setReady(panel, false);
	}

	@Override
	public void setProgress(int value)
	{
		Audio.getSlider(panel).setProgress(value);
		Audio.getSlider(panel).setProgress(0);
	}

	@Override
	public void advance()
	{
		try
		{
			int progress = Audio.getProgressBar(panel).getValue() + 1;
			// Loading is flagged on every step, before the listener or the bar sees the new value.
			Audio.setLoading(panel, true);

			// The listener hears the new value before the bar is set; for example, with the bar at
			// 41, the listener and then the bar both get 42.
			if (Audio.getListener(panel) != null)
				Audio.getListener(panel).setProgress(progress);

			Audio.getProgressBar(panel).setValue(progress);
		}
		catch (Exception error)
		{
			error.printStackTrace();
		}
	}

	@Override
	public void setValue2(int value)
	{
		try
		{
			Audio.getProgressBar(panel).setValue(value);
		}
		catch (Exception error)
		{
		}
	}

	@Override
	public boolean isFinished()
	{
		// A null bar counts as unfinished, and a bar at 100 or above counts as finished.
		return Audio.getProgressBar(panel) != null
				&& Audio.getProgressBar(panel).getValue() >= 100;
	}
}
