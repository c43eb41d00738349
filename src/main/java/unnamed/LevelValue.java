/*
 * A ResultFutureBase that carries a fixed integer level given at construction.
 */
package unnamed;

public final class LevelValue extends ResultFutureBase {
    public final int level;

    public LevelValue(int level) {
        this.level = level;
    }
}
