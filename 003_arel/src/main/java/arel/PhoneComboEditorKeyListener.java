package arel;

import arel.registry.HistoryPhoneEntryInfo;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PhoneComboEditorKeyListener extends KeyAdapter
{

final PhoneComboEditor dialog;

final DialogPanel2 owner;

/**
 * @param combo
 * @param panel
 */
PhoneComboEditorKeyListener( PhoneComboEditor combo, DialogPanel2 panel )
	{
	super();

	dialog = combo;
	owner = panel;
	}

/* (non-Javadoc)
 * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
 */
public void keyReleased( KeyEvent e )
	{
	try {
	if( DialogPanel2.isEditable( owner ) )
		{
		String s = dialog.getText( );
		if( s == null || s.trim( ).length( ) == 0 )
			{
			DialogPanel2.getActionButton( owner ).setEnabled( false );
			if( Config3.variant != 0 )
				DialogPanel2.getActionButton( owner ).setEnabled( true );
			}
		else
			DialogPanel2.getActionButton( owner ).setEnabled( true );
		}
	
	// clear the selected history entry
	DialogPanel2.setSelectedEntry( owner, ( (HistoryPhoneEntryInfo) null ) );
	
	} catch( Exception ex ) {}
	}

/* (non-Javadoc)
 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
 */
public void keyTyped( KeyEvent e )
	{
	try {
	
	if( !DialogPanel2.isEditable( owner ) )
		return;
	
	String txt = dialog .getText( );
	if( txt == null || txt .trim( ).length( ) == 0 )
		return;
	
	// see if limit is reached
	if( txt .length( ) > 100 )
		e.consume( );

	if( e.getKeyChar( ) != '\n' )
		return;
	
	// submit on Enter
	DialogPanel2.submitEntry( owner );
	e.consume( );
	
	} catch( Exception ex )
		{}
	}
}
