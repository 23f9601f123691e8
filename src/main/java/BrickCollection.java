import java.awt.Color;

import objectdraw.DrawingCanvas;
import objectdraw.FilledOval;
import objectdraw.FilledRect;

/**
 * Holds a grid of bricks. A null entry marks a brick that has been broken.
 */
public class BrickCollection {

    private int bricksPerRow;
    private int numRows;
    private FilledRect[][] bricks;


    /**
     * Row colors repeat every six rows.
     */
    private static final Color[] colors = {Color.red, Color.orange, Color.yellow, Color.green, Color.blue, Color.magenta};

    // Initialize a set of bricks starting at the given top offset, splitting
    // the given width evenly among the bricks of each row.
    public BrickCollection(int bricksPerRow, int rows, double brickHeight, double topOffset, double border, double width, DrawingCanvas canvas) {
        this.bricksPerRow = bricksPerRow;
        this.numRows = rows;
        this.bricks = new FilledRect[rows][bricksPerRow];

        // Instantiate the game bricks.
        double brickWidth = width / bricksPerRow;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < bricksPerRow; col++) {
                bricks[row][col] = new FilledRect(border + col * brickWidth, topOffset + row * brickHeight, brickWidth, brickHeight, canvas);
                bricks[row][col].setColor(colors[row % colors.length]);
            }
        }
    }

    // Returns true if the ball overlaps a brick, and erases that brick and its
    // corresponding mapping from the internal array.
    // Returns false if the ball does not hit any of the bricks.
    public boolean hitBrick(FilledOval ball) {
        for (int row = 0; row < numRows; row++) {
            for (int col = 0; col < bricksPerRow; col++) {
                if(bricks[row][col] != null && bricks[row][col].overlaps(ball)) {
                    bricks[row][col].removeFromCanvas();
                    bricks[row][col] = null;
                    // Only the first overlapping brick, scanning row by row, is removed for each
                    // call, even if the ball touches several.
                    return true;
                }
            }
        }
        return false;
    }
}
