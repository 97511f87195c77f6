package jutils;

/** One indicator calculation run: counts the indicators it calculated and times it. */
public class CalculationTask {
	private final long start = System.currentTimeMillis();
	private int count;

	public void add(int n) {
		count += n;
	}

	public int getCount() {
		return count;
	}

	public long getElapsed() {
		return System.currentTimeMillis() - start;
	}
}
