package c.t.m.g;

public class y2 {
	/**
	 * Forward discrete Fourier transform of (re, im) in place, for any length.
	 */
	public static void a(double[] re, double[] im) {
		final int n = re.length;
		// Results go to separate buffers because every output reads all inputs, so writing into re
		// and im mid-loop would corrupt later terms.
		final double[] outRe = new double[n];
		final double[] outIm = new double[n];
		for (int k = 0; k < n; k++) {
			for (int t = 0; t < n; t++) {
				// Reducing k * t modulo n in long avoids int overflow. It also keeps the angle in
				// (-2π, 0]: n = 4, k = t = 3 gives 9 % 4 = 1, so -π/2.
				final double angle = -2 * Math.PI * ((long) k * t % n) / n;
				final double cos = Math.cos(angle), sin = Math.sin(angle);
				outRe[k] += re[t] * cos - im[t] * sin;
				outIm[k] += re[t] * sin + im[t] * cos;
			}
		}
		System.arraycopy(outRe, 0, re, 0, n);
		System.arraycopy(outIm, 0, im, 0, n);
	}
}
