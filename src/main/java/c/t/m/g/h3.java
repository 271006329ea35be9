package c.t.m.g;

public class h3 {
	/**
	 * Mean of values.
	 */
	public static double b(double[] values) {
		double sum = 0;
		for (double v : values) {
			sum += v;
		}
		// An empty array gives 0.0 / 0, which is NaN.
		return sum / values.length;
	}

	/**
	 * Standard deviation of values about the given mean, divided by the count.
	 */
	public static double a(double[] values, double mean) {
		double sum = 0;
		for (double v : values) {
			sum += (v - mean) * (v - mean);
		}
		// Example: {1, 3} about mean 2 gives sqrt((1 + 1) / 2) = 1.
		return Math.sqrt(sum / values.length);
	}

	/**
	 * out[i] = in[i] - x
	 */
	public static void a(double[] out, double[] in, double x) {
		// out must be at least as long as in; it may be in itself.
		for (int i = 0; i < in.length; i++) {
			out[i] = in[i] - x;
		}
	}

	/**
	 * out[i] = x[i] * y[i]
	 */
	public static void a(double[] out, double[] x, double[] y) {
		// Length comes from x, so out and y must be at least as long.
		for (int i = 0; i < x.length; i++) {
			out[i] = x[i] * y[i];
		}
	}
}
