/*
 * Process-wide holder for a single Dispatcher. The nested Singleton creates the one InstanceHolder
 * when it is first loaded, and getInstance returns it. The dispatcher stays null until
 * setDispatcher runs, so it must be set before callers ask for it.
 */
package app.holder;

public class InstanceHolder {

    public static class Singleton {
        public static InstanceHolder instance = new InstanceHolder();


        public static InstanceHolder get() {
            return instance;
        }
    }

    public static InstanceHolder getInstance() {
        return Singleton.get();
    }


    public Dispatcher dispatcher;

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    public void setDispatcher(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

}
