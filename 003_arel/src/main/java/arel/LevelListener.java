package arel;

/** A receiver of a new level (NoopLevelListener does nothing with it; LoggerLevelListener sets a logger's). */
public interface LevelListener {
	void apply(int level);
}
