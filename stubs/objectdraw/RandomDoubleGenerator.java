// Stand-in for the objectdraw library, which no registry serves: only what the game calls.
package objectdraw;

import java.util.Random;

/** Gives random doubles from min up to max. */
public class RandomDoubleGenerator {
    private final Random random = new Random();
    private final double min;
    private final double max;

    public RandomDoubleGenerator(double min, double max) {
        this.min = min;
        this.max = max;
    }

    public double nextValue() {
        return min + random.nextDouble() * (max - min);
    }
}
