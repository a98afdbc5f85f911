package arel;

/** Told when a link of a call notice window is clicked (the kind of link, as the notice set it). */
public interface VCNotifyListener {
	void onNotifyLinkClicked(short linkType);
}
