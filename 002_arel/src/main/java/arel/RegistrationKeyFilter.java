/*
 * Filters typed keys for the registration form: keys are consumed while BasicData.checkFlag is
 * nonzero, while Alt is held, or when they match a stored pattern. All other keys are forwarded to
 * the host.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
	package-visible key handler
*/

class RegistrationKeyFilter extends KeyAdapter
{
	final RegistrationAccountData	_host;

	RegistrationKeyFilter( final RegistrationAccountData host )
	{
		_host = host;
	}	// end RegistrationKeyFilter()

	@Override
	public void keyReleased( final KeyEvent ke )
	{
		// Releases are consumed under the same checkFlag and Alt conditions that reject typed
		// keys.
		if( BasicData.checkFlag != 0 || ke.isAltDown() )
			ke.consume();
	}	// end keyReleased()

	// define the RegExp pattern
	private static final String pattern;

	static
	{
		// The pattern text is built by XORing each character with a key that repeats every five
		// positions.
		final char[] cl_pattern = "".toCharArray();
		int i = 0;
		int j = cl_pattern.length;
		for ( ;i < j;i++)
			cl_pattern[i] ^= (i%5==0?16:(i%5==1?56:(i%5==2?80:(i%5==3?38:98))));
		pattern = new String( cl_pattern ).intern();
	}

	@Override
	public void keyTyped( final KeyEvent ke )
	{
		final boolean t_290 = BasicData.checkFlag != 0;
		Matcher matcher;
		if (!t_290 && !ke.isAltDown())
		{
			// The pattern is compiled on every keystroke and tested against the single typed
			// character.
			matcher = Pattern.compile(pattern).matcher(new String(ke.getKeyChar() + ""));
			if (!matcher.find())
			{
				try
				{
					char[] pwd = RegistrationAccountData.getPasswordField(_host).getPassword();
					// A null password or one of 25 or more characters consumes the key, yet
					// forwardKey is still called afterwards.
					if (pwd == null || pwd.length >= 25)
					{
						ke.consume();
					}
				}
				catch(final Exception e)
				{
				}
				RegistrationAccountData.forwardKey(_host, ke);
			}
			else
			{
				ke.consume();
				return;
			}
		}
		else
		{
			ke.consume();
			return;
		}
	}  // end keyTyped()
}
