// Stand-in for the objectdraw library, which no registry serves: only what the game calls.
package objectdraw;

/** An object whose run method goes on its own thread once start is called. */
public class ActiveObject extends Thread {
    // sleeps for the given number of milliseconds
    public void pause(long milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            interrupt();
        }
    }
}
