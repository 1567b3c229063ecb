/*
 * Five parameterless lifecycle hooks an implementer receives: setup, start, stop, pause, resume.
 */
package app.callbacks;

public interface LifecycleCallbacks {
	
	void setup();
	void start();
	void stop();
	void pause();
	void resume();
	
}
