package c.t.m.g;

import java.util.Arrays;

public class a0 {
	public static final a0 o = new a0();

	/**
	 * Extract features and return feature array
	 */
	public static double[] b(double[][] rawInputData) {
		// This uses the shared instance o. The returned array is overwritten by the next call from
		// any thread, so copy it before calling again.
		return a0.o.a(rawInputData);
	}

	/**
	 * Extract all output features.
	 * All buffers are reused; the returned array is shared.
	 */
	public final double[] a(double[][] values) {
		// values needs at least 10 rows, and rows 3 to 9 are read. aX and aZ must be non-empty and
		// at most 128 long (the sizes of f and e). Each TIME block holds 8 features and each FFT
		// block 7, so 7 series give 105. The 36 stats of aX at 45-80 bring the total to 141.
		synchronized (this) {
			//small feature vector
			Arrays.fill(this.a, 0.0);
			final double[] aX = values[3];
			final double[] aY = values[4];
			final double[] aZ = values[5];
			//values relative to the first sample
			for (int i = 0; i < aZ.length; i++) {
				this.e[i] = aZ[i] - aZ[0];
			}
			final double fractionSec = 1.0 / r.c;

			a(this.a, 0, Domain.TIME, aX, fractionSec);
			a(this.a, 8, Domain.FFT, aX, fractionSec);
			a(this.a, 15, Domain.TIME, aY, fractionSec);
			a(this.a, 23, Domain.FFT, aY, fractionSec);
			a(this.a, 30, Domain.TIME, this.e, fractionSec);
			a(this.a, 38, Domain.FFT, this.e, fractionSec);

			a(this.d, aX);
			// features 45-80
			System.arraycopy(this.d, 0, this.a, 45, this.d.length);

			final double[] mX = values[6];
			a(this.a, 81, Domain.TIME, mX, fractionSec);
			a(this.a, 89, Domain.FFT, mX, fractionSec);

			final double[] mY = values[7];
			a(this.a, 96, Domain.TIME, mY, fractionSec);
			a(this.a, 104, Domain.FFT, mY, fractionSec);

			final double[] bX = values[8];
			a(this.a, 111, Domain.TIME, bX, fractionSec);
			a(this.a, 119, Domain.FFT, bX, fractionSec);

			final double[] bY = values[9];
			a(this.a, 126, Domain.TIME, bY, fractionSec);
			a(this.a, 134, Domain.FFT, bY, fractionSec);

			//features 141	total
			return this.a;
		}
	}

	public enum Domain {
		TIME, FFT
	}

	public final void b(double[] result, double[] values) {
		a(result, values, 0, values.length);
	}

	public final void a(final double[] features, final int offset,
			final Domain domain, final double[] values,
			final double fractionSecond) {
		if (domain == Domain.TIME) {
			// Timedomain stats 8 features
			b(this.b, values);
			System.arraycopy(this.b, 0, features, offset, this.b.length);
		} else if (domain == Domain.FFT) {
			a(this.c, values, fractionSecond);
			// 7 features
			System.arraycopy(this.c, 0, features, offset, this.c.length);
		}
	}

	/**
	 * 
	 * Populate stats array with:
	 * 
	 * Features:
	 * 0-median, 1-midrange,
	 * 2-count of values above the mean, 3-10 range stats of them, 11-17 spectrum of them,
	 * 18-count of values below the mean, 19-26 range stats of them, 27-33 spectrum of them,
	 * 34-max minus mean, 35-mean minus min
	 * 
	 */
	public final void a(double[] stats, double[] values) {
		final int len = values.length;
		Arrays.fill(stats, 0f);
		System.arraycopy(values, 0, this.f, 0, values.length);
		Arrays.sort(this.f, 0, len);
		// For an even length the middle two are averaged: sorted 1, 2, 3, 4 gives 2.5.
		if (len % 2 == 0)
			stats[0] = (this.f[len / 2 - 1] + this.f[len / 2]) / 2;
		else
			stats[0] = this.f[len / 2];
		stats[1] = (this.f[0] + this.f[len - 1]) / 2;
		final double mean = h3.b(values);
		final double fractionSec = 1.0 / r.c;

		Arrays.fill(this.g, 0.0f);
		double meanAbove = 0;
		int count = 0;
		for (int i = 0; i < values.length; i++) {
			if (values[i] > mean) {
				this.g[count] = values[i];
				meanAbove += values[i];
				count++;
			}
		}
		if (count != 0) {
			meanAbove /= count;
		}

		// The selected values are centered in the 128 entries of g. The range stats below use only
		// the centered part, while the spectrum sees the whole padded g.
		a(this.g, count, meanAbove);
		final int add = (this.g.length - count) / 2;
		a(this.b, this.g, add, add + count);

		//features above the mean 2-10
		stats[2] = count;
		System.arraycopy(this.b, 0, stats, 3, this.b.length);

		a(this.c, this.g, fractionSec);
		//features 11-17
		System.arraycopy(this.c, 0, stats, 11, this.c.length);

		Arrays.fill(this.g, 0.0f);
		double meanBelow = 0;
		count = 0;
		for (int i = 0; i < values.length; i++) {
			if (values[i] < mean) {
				this.g[count] = values[i];
				meanBelow += values[i];
				count++;
			}
		}
		if (count != 0) {
			meanBelow /= count;
		}
		a(this.g, count, meanBelow);
		final int add2 = (this.g.length - count) / 2;
		a(this.b, this.g, add2, add2 + count);

		//features below the mean 18-26
		stats[18] = count;
		System.arraycopy(this.b, 0, stats, 19, this.b.length);

		a(this.c, this.g, fractionSec);
		//features 27-33
		System.arraycopy(this.c, 0, stats, 27, this.c.length);
		//spread around the mean
		stats[34] = this.f[len - 1] - mean;
		stats[35] = mean - this.f[0];
	}

	/**
	 * Centers the first size values in region and fills the rest with pad.
	 */
	public final void a(final double[] region, int size,
			final double pad) {
		// The loop walks from the end because entries move right by add, so region[i - add] is
		// read before it is overwritten. With length 8 and size 4, add is 2: entries 0-3 move to
		// 2-5, and 0, 1, 6 and 7 get pad. size must not exceed region.length.
		final int add = (region.length - size) / 2;
		for (int i = region.length - 1; i >= 0; i--) {
			if (i >= add + size || i < add) {
				region[i] = pad;
			} else {
				region[i] = region[i - add];
			}
		}
	}

	/**
	 * Compute summary statistics on a range.
	 * Allocates no memory (all buffers are reused).
	 * 
	 * Feature:
	 * 0-mean,			1-standard deviation,	2-mean / standard deviation
	 * 3-max, 			4-min,					5-range
	 * 6-number of mean crossings,	7-average distance between mean crossings
	 */
	public void a(final double[] stats, final double[] region, final int start,
			final int end) {
		Arrays.fill(stats, 0.0f);

		// An empty range (start == end) gives NaN for the mean, the deviation and their ratio, and
		// leaves max and min at their sentinels.
		final int length = end - start;
		double mean = 0;
		double variance = 0;
		double crest = 0;
		double min = Double.MAX_VALUE;
		double max = -Double.MAX_VALUE;
		int zeroxCount = 0;

		int firstZerox = Integer.MAX_VALUE;
		int lastZerox = Integer.MIN_VALUE;
		double lastSign = 0;

		for (int i = start; i < end; i++) {
			mean += region[i];
		}
		mean /= length;

		for (int i = start; i < end; i++) {
			variance += (region[i] - mean) * (region[i] - mean);
			if (max < region[i])
				max = region[i];
			if (min > region[i])
				min = region[i];
			final double sign = Math.signum(region[i] - mean);
			// The first sample never counts, and samples exactly on the mean do not count.
			// Crossings at 3, 7 and 11 give an average spacing of (11-3)/2 = 4.
			if (i > start && sign != 0.0 && sign != lastSign) {
				if (firstZerox == Integer.MAX_VALUE)
					firstZerox = i;
				lastZerox = i;
				zeroxCount++;
			}
			lastSign = sign;
		}
		// The sum is divided by the count, not count-1.
		variance /= length;
		variance = Math.sqrt(variance);

		if (variance != 0) {
			crest = mean / variance;
		}
		double crossingSpacing = 0;
		if (zeroxCount > 1) {
			crossingSpacing = (lastZerox - firstZerox) / (zeroxCount - 1.0);
		}
		stats[0] = mean;
		stats[1] = variance;
		stats[2] =  crest;
		stats[3] = max;
		stats[4] = min;
		stats[5] = max - min;
		stats[6] = zeroxCount;
		stats[7] = crossingSpacing;
	}

	/**
	 * 
	 * spectrum estimation. Buffers are reallocated only when the input length changes.
	 */
	public void a(double[] stats, double[] values, double secondsInterval) {
		final int length = values.length;
		final int hplen = length / 2 + 1;

		// The buffers and the Hann window are rebuilt only when the length changes. l also depends
		// on secondsInterval, but it is not recomputed for a new interval at the same length.
		if (this.h == null || this.h.length != length) {
			this.h = new double[length];
			this.i = new double[length];
			this.j = new double[length];
			this.k = new double[hplen];
			this.l = new double[hplen];
			this.m = new double[hplen];
			this.n = new double[hplen];
			a(this.j);
			for (int i = 0; i < this.l.length; i++) {
				// l spans 0 to half the sample rate: an interval of 0.02 s with 128 samples (hplen
				// 65) gives l[64] = 50/2 = 25.
				this.l[i] = (i * (1.0 / secondsInterval)) / 2.0 / (hplen - 1);
			}
		}

		// Copy the series into the fft input
		Arrays.fill(stats, 0.0f);
		System.arraycopy(values, 0, this.h, 0, length);
		Arrays.fill(this.i, 0.0f);

		final double hMean = h3.b(this.h);
		h3.a(this.h, this.h, hMean);
		// Apply the Hann window
		for (int i = 0; i < this.h.length; i++) {
			this.h[i] *= this.j[i];
		}

		// Compute forward FFT
		y2.a(this.h, this.i);

		// Extract features from fourier data
		Arrays.fill(this.m, 0.0f);
		// sum of the fourth powers of the magnitudes
		double totalEnergy = 0;
		double totalMagnitude = 0.0f;
		// largest magnitude
		double maxMag = -Double.MAX_VALUE;

		for (int i = 0; i < hplen; i++) {
			// Only the first length/2+1 bins are used, so 128 samples give 65.
			this.k[i] = Math.abs(Math.sqrt(this.h[i] * this.h[i] + this.i[i] * this.i[i])) * 2 / hplen;
			if (!(maxMag > this.k[i]))
				maxMag = this.k[i];
			totalMagnitude += this.k[i];
			double magsqr = this.k[i] * this.k[i];
			// power measure
			totalEnergy += magsqr * magsqr;
			this.m[i] = magsqr * magsqr;
		}

		final double meanMag = totalMagnitude / this.k.length;
		// frequency centroid.
		double freqCent = 0;
		// spectral entropy from FFT magnitude
		double spectralEntropy = 0;

		for (int i = 0; i < hplen; i++) {
			// normalized power
			this.m[i] = (totalEnergy == 0 ? 0 : this.m[i] / totalEnergy);
			// Each m is its bin's share of the fourth-power total, so freqCent is a weighted mean
			// of l.
			freqCent += this.m[i] * this.l[i];
			double spectralEnergy = (totalMagnitude == 0 ? 0
					: this.k[i] / totalMagnitude);
			// A zero share becomes 1E-7 so the log stays finite, since 0 * log(0) would be NaN.
			spectralEnergy = (spectralEnergy == 0 ? 1E-7 : spectralEnergy);
			spectralEntropy -= spectralEnergy * Math.log(spectralEnergy);
		}
		h3.a(this.n, this.k, this.l);
		final double powerSum = h3.b(this.n);
		final double spectralCent = h3.a(this.n, powerSum);
		double maxFreqMags = 0;
		if (spectralCent != 0) {
			maxFreqMags = powerSum / spectralCent;
		}
		final double standDev = h3.a(this.k, meanMag);

		//features 0 -6
		stats[0] = freqCent;
		stats[1] = (standDev == 0 ? 0 : meanMag / standDev);
		stats[2] = meanMag;
		stats[3] = maxMag;
		stats[4] = powerSum;
		stats[5] = maxFreqMags;
		stats[6] = spectralEntropy;
	}

	/**
	 * Fills win with a Hann window.
	 */
	public final void a(double[] win) {
		final int size = win.length;

		for (int i = 0; i < size; i++) {
			// Dividing by size - 1 makes both ends 0: size 5 gives 0, 0.5, 1, 0.5, 0. Size 1 gives
			// NaN.
			win[i] = 0.5 - 0.5 * Math.cos(2.0 * Math.PI * i / (size - 1.0));
		}
	}

	public double[] a = new double[141];
	/**
	 * Buffers for the time domain (8) and spectrum (7) features
	 */
	public double[] b = new double[8];
	public double[] c = new double[7];
	public double[] d = new double[36];
	public double[] e = new double[128];
	public double[] f = new double[128];
	public double[] g = new double[128];
	/**
	 * Buffers for the spectrum estimation
	 *
	 */
	public double[] h = null;
	public double[] i = null;
	public double[] j = null;
	public double[] k = null;
	public double[] l = null;
	public double[] m = null;
	public double[] n = null;
}
