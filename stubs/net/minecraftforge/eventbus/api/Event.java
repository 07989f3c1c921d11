// Stand-in for Forge's Event: cancel state and the phase the bus is running.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;
    private EventPriority phase;

    public boolean isCancelable() {
        return getClass().isAnnotationPresent(Cancelable.class);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new IllegalStateException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getName());
        canceled = cancel;
    }

    public EventPriority getPhase() {
        return phase;
    }

    /**
     * Takes any value here; Forge throws on null or on a phase not past the current one.
     */
    public void setPhase(EventPriority value) {
        phase = value;
    }
}
