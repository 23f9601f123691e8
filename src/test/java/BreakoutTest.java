/*
 * Runs a Breakout game in its own window for each test, paints the canvas into an image, and
 * checks pixel colours at fixed points. The test thread calls the mouse handlers directly. The
 * close method disposes each window, so the next test's search for a showing frame finds only the
 * new one.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.stream.IntStream;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import objectdraw.DrawingCanvas;
import objectdraw.FilledOval;
import objectdraw.Location;

/** Opens the game as main does, works its mouse handlers and reads the canvas painted into an image. */
class BreakoutTest {
    private static final int WHITE = Color.white.getRGB();
    private static final int BLACK = Color.black.getRGB();
    /**
     * The upper limit, in milliseconds, for the waiting loops in the serving test, counted from
     * the first press.
     */
    private static final long PATIENCE = 20000;

    private Breakout game;
    private DrawingCanvas canvas;

    @BeforeEach
    void open() {
        game = new Breakout();
        game.startController(400, 600);
        // The frame is already visible here, because startController waits for the event thread to
        // finish building it.
        JFrame frame = (JFrame) Arrays.stream(Frame.getFrames()).filter(Frame::isShowing).findFirst().get();
        // startController adds only the canvas to the frame, so it is the content pane's first
        // component.
        canvas = (DrawingCanvas) frame.getContentPane().getComponent(0);
    }

    @AfterEach
    void close() {
        SwingUtilities.getWindowAncestor(canvas).dispose();
    }

    @Test
    void beginDrawsTheBoard() throws Exception {
        BufferedImage image = paint();
        Color[] colors = {Color.red, Color.orange, Color.yellow, Color.green, Color.blue, Color.magenta};
        for (int row = 0; row < colors.length; row++) {
            // Brick rows are sampled at y = 80 + 10 * row, near both side edges; row 2, for
            // example, must be yellow at y 100.
            assertEquals(colors[row].getRGB(), image.getRGB(30, 80 + 10 * row));
            assertEquals(colors[row].getRGB(), image.getRGB(370, 80 + 10 * row));
        }
        assertEquals(WHITE, image.getRGB(10, 300));
        assertEquals(BLACK, image.getRGB(25, 300));
        assertEquals(Color.gray.getRGB(), image.getRGB(200, 300));
        assertEquals(200, paddleLeft(image));
    }

    @Test
    void thePaddleFollowsTheMouseInsideThePlayArea() throws Exception {
        game.onMouseMove(new Location(5, 300));
        // The paddle's left end stays between 25 and 325, so a mouse at 5 gives 25, and 340 is
        // pulled back to 325.
        assertEquals(25, paddleLeft(paint()));
        game.onMouseMove(new Location(100, 300));
        assertEquals(100, paddleLeft(paint()));
        game.onMouseMove(new Location(340, 300));
        assertEquals(325, paddleLeft(paint()));
    }

    @Test
    void aPressServesOneBallAtATime() throws Exception {
        canvas.setBackground(Color.black); // so that a ball in the white margin shows too
        game.onMousePress(new Location(200, 300));
        long end = System.currentTimeMillis() + PATIENCE;
        // Waits until the top of the white pixels is below y 340.
        while (ball()[1] <= 340) {
            assertTrue(System.currentTimeMillis() < end, "the ball never fell");
        }
        game.onMousePress(new Location(200, 300));
        int[] white = ball();
        // A second ball on screen would stretch the white pixels over more than 20 rows.
        assertTrue(white[3] - white[1] <= 20, "a second ball was served");
        // The paddle stays on the side away from the ball, so that the ball passes the bottom.
        for (white = ball(); white != null; white = ball()) {
            // Adding the left and right bounds compares the ball's centre with x 200: a ball
            // spanning 100 to 120 gives 220 < 400, so the mouse goes to 400.
            game.onMouseMove(new Location(white[0] + white[2] < 400 ? 400 : 0, 300));
            assertTrue(System.currentTimeMillis() < end, "the ball never left the canvas");
        }
        // The press is repeated because the game may not accept a new serve immediately after the
        // ball leaves.
        do {
            game.onMousePress(new Location(200, 300));
        } while (ball() == null && System.currentTimeMillis() < end);
        assertNotNull(ball(), "no new ball was served");
    }

    @Test
    void hitBrickBreaksTheFirstBrickTheBallTouchesRowByRowOnce() {
        BrickCollection bricks = new BrickCollection(2, 2, 10, 0, 0, 100, canvas);
        assertFalse(bricks.hitBrick(new FilledOval(0, 30, 20, 20, canvas)));
        FilledOval overAll = new FilledOval(40, 5, 20, 20, canvas);
        // Each call breaks one brick. The first two calls break both top-row bricks, the ovals at
        // y 12 then break the second row, and the last call finds no brick left.
        assertTrue(bricks.hitBrick(overAll));
        assertTrue(bricks.hitBrick(overAll));
        assertFalse(bricks.hitBrick(new FilledOval(10, 2, 5, 5, canvas)));
        assertFalse(bricks.hitBrick(new FilledOval(60, 2, 5, 5, canvas)));
        assertTrue(bricks.hitBrick(new FilledOval(10, 12, 5, 5, canvas)));
        assertTrue(bricks.hitBrick(new FilledOval(60, 12, 5, 5, canvas)));
        assertFalse(bricks.hitBrick(overAll));
    }

    private BufferedImage paint() throws Exception {
        BufferedImage image = new BufferedImage(400, 600, BufferedImage.TYPE_INT_RGB);
        // Painting runs on the event thread, and the method waits for it, so the image is complete
        // when it is returned.
        SwingUtilities.invokeAndWait(() -> canvas.paint(image.getGraphics()));
        return image;
    }

    // the left end of the first run of 50 black pixels, the paddle's width, across the paddle
    private static int paddleLeft(BufferedImage image) {
        // Scans y 564 and stops at x 349, so every run of 50 stays inside the 400-pixel width; -1
        // means no paddle was found.
        return IntStream.range(0, 350)
                .filter(x -> IntStream.range(x, x + 50).allMatch(i -> image.getRGB(i, 564) == BLACK))
                .findFirst().orElse(-1);
    }

    // the bounds of the white pixels as {left, top, right, bottom}, or null where there are none
    private int[] ball() throws Exception {
        BufferedImage image = paint();
        int[] bounds = null;
        for (int y = 0; y < 600; y++) {
            for (int x = 0; x < 400; x++) {
                if (image.getRGB(x, y) == WHITE) {
                    // Rows are scanned top down, so the first hit fixes the top bound and each
                    // later hit becomes the bottom.
                    bounds = bounds == null ? new int[] {x, y, x, y} : new int[] {Math.min(bounds[0], x),
                            bounds[1], Math.max(bounds[2], x), y};
                }
            }
        }
        return bounds;
    }
}
