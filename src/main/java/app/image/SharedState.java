/*
 * Lazily creates one shared holder of five untyped values. getInstance is synchronized, so
 * concurrent first calls build only one instance.
 */
package app.image;

public final class SharedState {

    public static SharedState instance;

    public Object firstValue;
    public Object secondValue;
    public Object thirdValue;
    public Object fourthValue;
    public Object fifthValue;

    public static synchronized SharedState getInstance() {
        if (instance == null) {
            instance = new SharedState();
        }
        return instance;
    }
}
