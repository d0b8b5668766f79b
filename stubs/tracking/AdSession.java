// Stands in for an ad SDK's tracking session.
package tracking;

public final class AdSession {
    public boolean finished;

    public void finish() {
        finished = true;
    }
}
