package arel;

/**
 * The view state a scene element (BoardRenderer.getViewState) could hand out; the element keeps
 * none, so it hands out null.
 */
public class ViewState {
}
