/*
 * Public display toggles on Flags; only wrapLines and showAttachments start true.
 */
package arel;

class DisplayOptions extends Flags {
	public boolean showHeaders = false;
	public boolean showBody = false;
	public boolean compact = false;
	public boolean wrapLines = true;
    public boolean showAttachments = true;
}
