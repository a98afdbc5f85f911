/*
 * Draws a table-header divider as one of two images stretched to fill the component, chosen by a
 * selection flag. setSelected switches the flag and repaints. close drops both image references,
 * and finalize calls it too.
 */
package arel.ui;

import arel.ImageResources;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;

/**
 * Разделитель в заголовке таблицы
 */
public class TableHeaderDivider extends JComponent {
	private Image mDivider = null; // Изображение разделителя
	private Image mSelectedDivider = null; // Изображение выделенного разделителя
	private boolean isSelected = false;	// Признак выделенности разделителя
	
	/**
	 * Конструктор
	 */
	public TableHeaderDivider() {
		// If loading fails, the remaining fields stay null and paint nothing. A failure on the
		// second image still leaves the first one loaded.
		try {
			// Изображение разделителя
			mDivider = ImageResources.getImage(ImageResources.TABLE_HEADER_DIVIDER);
			
			// Изображение выделенного разделителя
			mSelectedDivider = ImageResources.getImage(ImageResources.TABLE_HEADER_DIVIDER_SELECTED);
		} catch (Exception e) {
		}
	}

	@Override
	/**
	 * Функция отрисовки разделителя
	 */
	public void paintComponent(Graphics g) {
		try {
			int w = getWidth();
			int h = getHeight();

			// With the flag set but no selected image, nothing is drawn; the normal image is not
			// used instead.
			if (isSelected) {
				if (mSelectedDivider != null) {
					// Отрисовка выделенного разделителя
					g.drawImage(mSelectedDivider, 0, 0, w, h, null);
				}
			} else if (mDivider != null) {
				// Because the observer is null, an image that is still loading is not redrawn when
				// it completes.
				g.drawImage(mDivider, 0, 0, w, h, null);	
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Функция изменения признака выделенности разделителя
	 */
	public void setSelected(boolean flag) {
		try {
			isSelected = flag;
			// The repaint makes the new state visible on the next paint.
			repaint();
		} catch (Exception e) {
		}
	}	
	
	@Override
	protected void finalize() throws Throwable {
		try {
			// close runs before the superclass finalize, and finally ensures finalize still runs
			// if close throws.
			close();
		} finally {
			super.finalize();
		}
	}
	
	protected void close() {
		try {
			// After close, both images are null and paintComponent draws nothing in either state.
			mDivider = null;			
			mSelectedDivider = null;			
		} catch (Exception e) {
		}		
	}
	
}
