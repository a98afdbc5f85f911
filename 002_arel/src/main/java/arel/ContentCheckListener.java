package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContentCheckListener implements ActionListener {

	final MVCContent content;

	ContentCheckListener(MVCContent content) {
		super();
		this.content = content;
	}

	public void actionPerformed(ActionEvent actionevent) {
		MVCContent._access$200(content, MVCContent._access$100(content)
				.isSelected());
	}
}
