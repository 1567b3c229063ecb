/*
 * Produces ints from five words of xorshift state plus a counter that grows by 362437 each step
 * and is added to every output; nextBits keeps the top bits of one output.
 */
package random;

import java.io.Serializable;

public final class XorShiftRandom extends RandomGenerator implements Serializable {
	
	public int s0;
	public int s1;
	public int s2;
	public int s3;
	public int s4;
	public int counter;
	
	/**
	 * Java masks an int shift by 32 to 0, so -bits >> 31 (all ones for 1..32, zero for 0) forces
	 * the bits == 0 result to zero.
	 */
	@Override
	public final int nextBits(int bits) {
		// upper bits of the next value; all zero when bits is 0
		return -bits >> 31 & nextRawInt() >>> 32 - bits;
	}

	@Override
	public final int nextRawInt() {
		int t = s0;
		t ^= t >>> 2;
		s0 = s1;
		s1 = s2;
		s2 = s3;
		int v = s4;
		s3 = v;
		t ^= t << 1;
		s4 = v = (t ^ v ^ (v << 4));
		return v + (counter += 362437);
	}
	
	public XorShiftRandom(int seed1, int seed2) {
		int seed5 = ~seed1;
		s0 = seed1;
		s1 = seed2;
		s2 = 0;
		s3 = 0;
		s4 = seed5;
		counter = (seed1 << 10) ^ (seed2 >>> 4);
		boolean zero_check = ((seed1 | seed2 | 0 | 0| seed5) != 0);
		if (!zero_check) throw new IllegalArgumentException("Initial state must have at least one non-zero element.".toString());
		// Sixty-four discarded outputs mix both seeds through every state word before first use.
		for (int i = 0; i < 64; i++) nextRawInt();
	}
	
}
