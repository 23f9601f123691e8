import java.awt.Color;

import objectdraw.FilledRect;
import objectdraw.FramedRect;
import objectdraw.Location;
import objectdraw.WindowController;

/**
 * Sets up the border, play area, paddle and bricks, then moves the paddle on mouse motion and
 * starts a new ball on a press when no ball is in play.
 */
public class Breakout extends WindowController {

    private static final double BORDER_WIDTH = 25;
    private static final double PADDLE_WIDTH = 50;
    private static final double PADDLE_HEIGHT = 20;
    private static final double BALL_DIAMETER = 20;
    private static final int NUM_BRICKS_PER_ROW = 10;
    private static final int NUM_BRICK_ROWS = 6;
    private static final double BRICK_HEIGHT = 10;
    private static final double BRICK_TOP_OFFSET = 50;

    private FilledRect paddle;
    /**
     * The frame is drawn over the gray border at the same bounds, so its getX, getY, getWidth and
     * getHeight mark the play area that the ball and the paddle use.
     */
    private FramedRect boundary; // make the border field to define bouding box
    // for paddle and ball
    private BreakoutBall lastBall; // make it a field to track whether
    // it's out of play
    private BrickCollection bricks; // to hold all bricks

    public static void main(String[] args) {
        new Breakout().startController(400, 600);
    }

    public void begin() {
        // Draw the gray border around the perimeter of the window.
        FilledRect border = new FilledRect(BORDER_WIDTH, BORDER_WIDTH, canvas.getWidth()
                - BORDER_WIDTH * 2, canvas.getHeight() - BORDER_WIDTH * 2, canvas);
        border.setColor(Color.gray);


        // Initialize the interior of the play area (the area inside the gray border)
        // as a Rectangle with a black outline.
        // Keeping it a frame makes clearer how to avoid bouncing the ball off of the border
        boundary = new FramedRect(BORDER_WIDTH, BORDER_WIDTH, canvas.getWidth() - BORDER_WIDTH* 2, canvas.getHeight() - BORDER_WIDTH * 2, canvas);

        // Create the paddle with its left edge at the horizontal middle of the screen,
        // positioned at the bottom of the play area.
        paddle = new FilledRect(canvas.getWidth() / 2, canvas.getHeight() -
                BORDER_WIDTH - PADDLE_HEIGHT - 1, PADDLE_WIDTH, PADDLE_HEIGHT, canvas);

        // Fill in the game bricks.
        bricks = new BrickCollection(NUM_BRICKS_PER_ROW, NUM_BRICK_ROWS, BRICK_HEIGHT,
                (BORDER_WIDTH + BRICK_TOP_OFFSET), BORDER_WIDTH, boundary.getWidth(), canvas);

        // initialize without a ball
        lastBall = null;
    }

    // Called when the user presses the mouse.
    // Create a new ball if the last ball created is out of play.
    // Be careful of null pointers!
    public void onMousePress(Location point) {
        // Only one ball is in play at a time; presses while the current ball is still moving are
        // ignored.
        if(lastBall == null || lastBall.outOfPlay()) {
            // Every ball shares the same paddle, bricks and boundary, so bricks broken by earlier
            // balls stay gone.
            lastBall = new BreakoutBall(BALL_DIAMETER, paddle, bricks, boundary, canvas);
        }
    }


    // Called when the user moves the mouse.
    // Move the paddle so that its left edge follows the x position of the
    // mouse, keeping the paddle inside the play area.
    public void onMouseMove(Location point) {
        // left hand hits left wall
        if(point.getX() < boundary.getX()) {
            // The paddle keeps its y and only slides sideways, with its left edge held at or right
            // of the play area's left side.
            paddle.moveTo(boundary.getX(), paddle.getY());
        // right hand hit right wall
        } else if(point.getX() + PADDLE_WIDTH > (boundary.getX() + boundary.getWidth())) {
            // subtract by size of paddle so don't paddle won't overlap the wall
            paddle.moveTo(boundary.getX() + boundary.getWidth() - PADDLE_WIDTH, paddle.getY());
        } else {
            // move paddle so that its top left corner is at the mouse x position
            paddle.moveTo(point.getX(), paddle.getY());
        }
    }
}
