package arel;

public interface AlignableWindow {
    void alignToLeft();

    void alignToRight();

    void close();
}
