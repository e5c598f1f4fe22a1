// Stand-in for the lifecycle library's Alivable (not in the tree): a host that tells whether it is still alive.
package lifecycle;

public interface Alivable {
    boolean isAlive();
}
