// Stand-in for the objectdraw library, which no registry serves: only what the game calls.
package objectdraw;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * A shape on a canvas, black until recoloured, that lies within the rectangle of its x, y,
 * width and height. Each change repaints the canvas.
 */
public abstract class BoundedShape {
    private final Rectangle2D.Double bounds;
    private Color color = Color.black;
    private final DrawingCanvas canvas;

    protected BoundedShape(double x, double y, double width, double height, DrawingCanvas canvas) {
        this.bounds = new Rectangle2D.Double(x, y, width, height);
        this.canvas = canvas;
        canvas.addShape(this);
    }

    public double getX() {
        return bounds.x;
    }

    public double getY() {
        return bounds.y;
    }

    public double getWidth() {
        return bounds.width;
    }

    public double getHeight() {
        return bounds.height;
    }

    public void setColor(Color color) {
        this.color = color;
        canvas.repaint();
    }

    public void move(double dx, double dy) {
        moveTo(bounds.x + dx, bounds.y + dy);
    }

    public void moveTo(double x, double y) {
        bounds.x = x;
        bounds.y = y;
        canvas.repaint();
    }

    public void removeFromCanvas() {
        canvas.removeShape(this);
    }

    // true when the two shapes' bounds intersect
    public boolean overlaps(BoundedShape other) {
        return bounds.intersects(other.bounds);
    }

    void paint(Graphics2D g) {
        g.setColor(color);
        paint(g, bounds);
    }

    // paints the shape in the given bounds, in the colour already set
    abstract void paint(Graphics2D g, Rectangle2D.Double bounds);
}
