package arel;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;

import javax.media.opengl.GLCanvas;

/**
 * A page switcher drawn over the call scene, in the overlay layer of its DrawingController: a
 * rectangle in window pixels that shows it has the pointer, and that turns to the next of its pages
 * when clicked and tells its listener.
 */
public class PageCarousel {
	private final Rectangle bounds = new Rectangle();
	private final StateBoundListener layer = new StateBoundListener(this);
	private final Runnable listener;
	private final int pageCount;
	private int page = 0;
	private boolean hover = false;
	private boolean visible = true;

	public PageCarousel(int pageCount, Runnable listener) {
		this.pageCount = Math.max(1, pageCount);
		this.listener = listener;
		layer.setVisible(true);
		layer.setClickable(true);
		layer.setListener(new CanvasMouseHandler2(this));
	}

	public void setBounds(int x, int y, int width, int height) {
		bounds.setBounds(x, y, width, height);
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public int getPage() {
		return page;
	}

	public boolean isHover() {
		return hover;
	}

	/** Adds to hits the carousel's layer when the window point lies on it. */
	public void handleClick(Point point, List hits) {
		if (!visible || !bounds.contains(point)) {
			return;
		}
		ResourceHolder2 hit = new ResourceHolder2();
		hit.writer = layer;
		hit.listener = new ProfileHolder();
		hits.add(hit);
	}

	public void clearHover() {
		hover = false;
	}

	static void clearHover(PageCarousel carousel) {
		carousel.clearHover();
	}

	static void setHover(PageCarousel carousel, boolean hover) {
		carousel.hover = hover;
	}

	static void handleMouse(PageCarousel carousel, GLCanvas canvas, Point point) {
		carousel.page = (carousel.page + 1) % carousel.pageCount;
		if (carousel.listener != null) {
			carousel.listener.run();
		}
	}
}
