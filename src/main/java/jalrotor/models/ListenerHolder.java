/*
 * Pairs a model callback with a notify flag, both fixed at construction and read only through the
 * static accessors isNotify and getListener.
 */
package jalrotor.models;

class ListenerHolder {
    private final ModelCallback listener;
    private final boolean notify;

    public ListenerHolder(ModelCallback listener, boolean notify) {
        this.listener = listener;
        this.notify = notify;
    }

    static boolean isNotify(ListenerHolder holder) {
        return holder.notify;
    }

    static ModelCallback getListener(ListenerHolder holder) {
        return holder.listener;
    }
}
