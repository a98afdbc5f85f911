package arel;

class HeaderPanel extends javax.swing.JPanel {
    HeaderPanel(final TitledPanel2 owner) {
      super();
      this.owner = owner;
    }

	  public void paintComponent(final java.awt.Graphics g) {
	  	final HeaderPanel widget = this;
	  	final TitledPanel2 owner = this.owner;

	  	try {
		    super.paintComponent(g);

		    // In the case when we have a registered image we render it.
		    if (TitledPanel2.getImage(owner) != null) {
		      // Painted after the default background and stretched to the whole panel, so it
		      // covers that background.
		      g.drawImage(TitledPanel2.getImage(owner), 0, 0, widget.getWidth(), widget.getHeight(), null);
		    }
		  } catch (final Exception e) {
		  	// Mute the exception to prevent widget to be rendered incorrectly.
		  }
	  }

    final TitledPanel2 owner;
  }
