package c.t.m.g;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FeatureExtractionTest {

	/** Ten rows of a sine of the given frequency, sampled at 50 Hz with a phase that avoids zeros. */
	private static double[][] rows(double hz, int length) {
		double[][] rows = new double[10][length];
		for (double[] row : rows) {
			for (int i = 0; i < length; i++) {
				row[i] = Math.sin(2 * Math.PI * hz * i / 50 + Math.PI / 8);
			}
		}
		return rows;
	}

	@Test
	public void timeAndSpectrumFeaturesOfASine() {
		// 6.25 Hz at 50 Hz is 8 samples per period, so 128 samples hold exactly 16 periods. That
		// gives mean 0 and deviation sqrt(0.5).
		double[][] rows = rows(6.25, 128);
		// 5 Hz over 100 samples is 10 periods of 10 samples.
		rows[4] = rows(5, 100)[4];
		double[] features = a0.b(rows);
		assertEquals(141, features.length);
		// aX: mean, deviation, mean / deviation, max, min, range, crossings, their spacing
		assertEquals(0, features[0], 1e-9);
		assertEquals(Math.sqrt(0.5), features[1], 1e-9);
		// Samples fall at phases π/8 + kπ/4, so the peak sampled is sin(3π/8) = cos(π/8).
		assertEquals(Math.cos(Math.PI / 8), features[3], 1e-9);
		assertEquals(-Math.cos(Math.PI / 8), features[4], 1e-9);
		assertEquals(2 * Math.cos(Math.PI / 8), features[5], 1e-9);
		// 16 periods have 32 sign changes, but the last falls after the final sample, so 31
		// remain, 4 samples apart.
		assertEquals(31, features[6], 0);
		assertEquals(4, features[7], 1e-9);
		// spectrum centroids: aX at 6.25 Hz over 128 samples, aY at 5 Hz over 100
		assertEquals(6.25, features[8], 0.05);
		assertEquals(5, features[23], 0.05);
	}

	@Test
	public void spreadFeaturesOfAShortSeries() {
		// Runs after a 128-sample call, so the values below must hold after earlier input of
		// another length.
		a0.b(rows(6.25, 128));
		double[][] rows = rows(6.25, 4);
		rows[3] = new double[]{4, 1, 3, 2};
		double[] features = a0.b(rows);
		// {4, 1, 3, 2} sorts to 1, 2, 3, 4, with mean 2.5. Median and midrange are both 2.5, 3 and
		// 4 lie above the mean, and max - mean = mean - min = 1.5.
		assertEquals(2.5, features[45], 1e-9);   // median
		assertEquals(2.5, features[46], 1e-9);   // midrange
		assertEquals(2, features[47], 0);   // values above the mean
		assertEquals(1.5, features[45 + 34], 1e-9);   // max minus mean
		assertEquals(1.5, features[45 + 35], 1e-9);   // mean minus min
	}
}
