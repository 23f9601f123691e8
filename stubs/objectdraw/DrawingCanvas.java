// Stand-in for the objectdraw library, which no registry serves: only what the game calls.
package objectdraw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

/**
 * A white drawing area that paints its shapes in the order they were made. The list may change
 * on a ball's thread while the window paints.
 */
public class DrawingCanvas extends JPanel {
    private final List<BoundedShape> shapes = new CopyOnWriteArrayList<>();

    public DrawingCanvas() {
        setBackground(Color.white);
    }

    void addShape(BoundedShape shape) {
        shapes.add(shape);
        repaint();
    }

    void removeShape(BoundedShape shape) {
        shapes.remove(shape);
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        for (BoundedShape shape : shapes) {
            shape.paint((Graphics2D) g);
        }
    }
}
