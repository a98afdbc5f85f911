/*
 * A JFileChooser for a ListFiles owner whose approval can be refused. A single selected file goes
 * through ListFiles.filterSelectedFiles, and a null result keeps the dialog open.
 */
package arel;

import java.io.File;

import javax.swing.JFileChooser;

class ListFilesFileChooser extends JFileChooser
{
	final ListFiles owner;
	ListFilesFileChooser(ListFiles owner, String path)
	{
		super(path);

		this.owner = owner;
	}

	public void approveSelection() 
	{
		final boolean skipChecks = SendFilesPanel.skipChecks;
		
		try 
		{
			File selected[] = getSelectedFiles();
			if(!skipChecks)
			{
				// a single selection is checked first, null vetoes the approval
				if(selected != null && selected.length == 1 && (selected = ListFiles.filterSelectedFiles(selected)) == null) return;
				// Zero or several selected files are approved without filtering.
				super.approveSelection();
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
}
