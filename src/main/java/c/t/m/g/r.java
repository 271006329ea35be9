package c.t.m.g;

public class r {
	/**
	 * Samples a second: one sample every 0.02 s.
	 */
	public static final int c = 50;
}
