package arel;

public class SelectableState extends SharedCounters {
    public boolean selected;

    public SelectableState() {
        this.selected = false;
    }

    @Override
    public boolean handleEvent(final int n, final int n2) {
        return false;
    }

    @Override
    public void reset() {
    }

    public boolean isSelected() {
        return this.selected;
    }
}
