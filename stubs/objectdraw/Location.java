// Stand-in for the objectdraw library, which no registry serves: only what the game calls.
package objectdraw;

/** A point on the canvas, such as where the mouse is. */
public class Location {
    private final double x;
    private final double y;

    public Location(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }
}
