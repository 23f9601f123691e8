// Stand-in for the objectdraw library, which no registry serves: only what the game calls.
package objectdraw;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * A program with a window: begin sets up the canvas, and the mouse handlers get each press and
 * move on it.
 */
public class WindowController {
    protected DrawingCanvas canvas;

    public void begin() {
    }

    public void onMousePress(Location point) {
    }

    public void onMouseMove(Location point) {
    }

    /**
     * Opens a window whose canvas is the given size, runs begin once the canvas is laid out, then
     * hands the mouse on to the handlers. Closing the window ends the program.
     */
    public void startController(int width, int height) {
        try {
            SwingUtilities.invokeAndWait(() -> {
                JFrame frame = new JFrame(getClass().getSimpleName());
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                canvas = new DrawingCanvas();
                canvas.setPreferredSize(new Dimension(width, height));
                frame.add(canvas);
                frame.pack();
                begin();
                MouseAdapter mouse = new MouseAdapter() {
                    @Override
                    public void mousePressed(MouseEvent e) {
                        onMousePress(new Location(e.getX(), e.getY()));
                    }

                    @Override
                    public void mouseMoved(MouseEvent e) {
                        onMouseMove(new Location(e.getX(), e.getY()));
                    }
                };
                canvas.addMouseListener(mouse);
                canvas.addMouseMotionListener(mouse);
                frame.setVisible(true);
            });
        } catch (InterruptedException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }
}
