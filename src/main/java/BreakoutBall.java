import java.awt.Color;

import objectdraw.ActiveObject;
import objectdraw.DrawingCanvas;
import objectdraw.FilledOval;
import objectdraw.FilledRect;
import objectdraw.FramedRect;
import objectdraw.RandomDoubleGenerator;

/**
 * Each ball runs on its own thread from construction until it passes the bottom of the play area.
 */
public class BreakoutBall extends ActiveObject {
    private static final double MIN_SPEED = 3;
    private static final double MAX_SPEED = 10;
    private static final int DELAY_TIME = 33;

    private FilledOval ball;
    private FilledRect paddle;
    private double yMax; // bottom of the play area
    private double yMin; // top of the play area
    private double xMin; // left edge of the play area
    private double xMax; // right edge of the play area
    private volatile boolean outOfPlay; // whether the ball has left the play area

    private BrickCollection bricks;
    // constructor starts off the ball at a random x position halfway down the play area
    public BreakoutBall(double diameter, FilledRect paddle, BrickCollection bricks, FramedRect boundingRect, DrawingCanvas canvas) {
        yMax = boundingRect.getY() + boundingRect.getHeight();
        yMin = boundingRect.getY();
        xMin = boundingRect.getX();
        // The diameter is subtracted so that xMax is the largest left-edge x that keeps the whole
        // ball inside. With a 50 wide play area and a 20 diameter, the range is xMin to xMin + 30.
        xMax = boundingRect.getX() + boundingRect.getWidth() - diameter;
        RandomDoubleGenerator posGenerator = new RandomDoubleGenerator(xMin, xMax);
        double startingXpos = posGenerator.nextValue();
        this.ball = new FilledOval(startingXpos,
                (yMin + yMax) / 2, diameter, diameter, canvas);
        this.ball.setColor(Color.white);
        this.paddle = paddle;
        this.bricks = bricks;
        this.outOfPlay = false;
        // Starting here means run begins before the constructor returns, so every field it reads
        // has to be set first.
        this.start();
    }

    // run instructions for the BreakoutBall
    public void run() {
        // Random doubles between constants in BreakoutBall
        RandomDoubleGenerator generateRandomSpeed = new RandomDoubleGenerator(MIN_SPEED, MAX_SPEED);
        // randomized xSpeed
        double xSpeed = generateRandomSpeed.nextValue();
        // initialize ySpeed starting downards
        double yMagnitude = generateRandomSpeed.nextValue();
        // The magnitude is kept apart from the signed speed so that bounces off the top and the
        // paddle set a direction without building up speed.
        double ySpeed = yMagnitude; // initialize ySpeed to a new magnitude
        // keep going till ball leaves play area through bottom edge
        while(ball.getY() <= yMax) {
            // bounce ball back downwards if it travels above play area
            if(ball.getY() < yMin) {
                ySpeed = yMagnitude;
            }
            // bounce the ball if it hits the paddle
            if(ball.overlaps(paddle)) {
                // A fixed upward speed, rather than a flipped one, keeps the ball from reversing
                // again each frame while it stays overlapping the paddle.
                ySpeed = -yMagnitude;
            }
            // bouncing if ball hits left or right side of play area
            if(ball.getX() < xMin || ball.getX() > xMax) {
                xSpeed = -xSpeed;
            }
            // bouncing when hit brick
            if(bricks.hitBrick(ball)) {
                // This runs after the wall and paddle checks, so it can undo a paddle bounce on
                // the same frame.
                ySpeed = -ySpeed;
            }
            ball.move(xSpeed, ySpeed);
            pause(DELAY_TIME);
        }
        // once loop completes, ball is done so remove from canvas
        ball.removeFromCanvas();
        // This is set only after the ball is removed, so a press that sees true never leaves an
        // old ball on the canvas.
        this.outOfPlay = true;
    }

    // indicate whether the ball has left the play area
    public boolean outOfPlay() {
        return outOfPlay;
    }


}
