/*
 * File chooser that opens at directory path s and checks a single selected file with
 * FileActions.validate before accepting it.
 */
package arel;

import java.io.File;

import javax.swing.JFileChooser;

class OwnerFileChooser extends JFileChooser
{
	     OwnerFileChooser(FileActions owner,String s){super(s);this.owner=owner;}
		final FileActions owner;
		  @Override
		  public void approveSelection() 
		  {
			  try {
			   File[] files = getSelectedFiles();
			   // With no files or several files selected, validation is skipped and the selection
			   // is approved directly.
			   if(files !=  null &&  (files.length == 1) )
				 {
					 // A null result keeps the dialog open.
					 if(FileActions.validate(owner, files ) == null)return;
				   }
				   super.approveSelection();
			 }catch(Exception ex){ex.printStackTrace();}
			 
		 }
}
