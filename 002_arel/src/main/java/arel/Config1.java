package arel;

/**
 * The layout of the call scene that every scene item (AbstractSceneCanvas) reads: how many users
 * the scene shows. VCMovieScene sets it when a user joins or leaves; 0 before a call is shown.
 */
public class Config1 {
	public static int flag;
}
