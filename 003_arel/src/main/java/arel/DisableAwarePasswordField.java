/*
 * Password field that shows the configured disabled background while disabled and white while
 * enabled.
 */
package arel;

import java.awt.Color;

import javax.swing.JPasswordField;

class DisableAwarePasswordField extends JPasswordField
{
    DisableAwarePasswordField( AppConfig appconfig1 )
    {
      super();
      appconfig = appconfig1;
    }

    @Override
    public void setEnabled( boolean flag )
    {
      // The background is set before the state change reaches the superclass.
      setBackground( !flag ? appconfig.disabledBackground : Color.WHITE );
      super.setEnabled( flag );
    }

    final AppConfig appconfig;
}
