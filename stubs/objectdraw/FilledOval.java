// Stand-in for the objectdraw library, which no registry serves: only what the game calls.
package objectdraw;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

public class FilledOval extends BoundedShape {
    public FilledOval(double x, double y, double width, double height, DrawingCanvas canvas) {
        super(x, y, width, height, canvas);
    }

    void paint(Graphics2D g, Rectangle2D.Double bounds) {
        g.fill(new Ellipse2D.Double(bounds.x, bounds.y, bounds.width, bounds.height));
    }
}
