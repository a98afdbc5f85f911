package arel.ui;

/**
 * Маркерный интерфейс
 * 
 */
public interface EventMarker {
}
