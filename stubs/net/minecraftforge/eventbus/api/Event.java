// Stand-in for Forge's Event: cancel state, result and the phase the bus is running.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class Event {
    public enum Result { DENY, DEFAULT, ALLOW }

    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE) @Inherited
    public @interface HasResult {}

    private boolean canceled;
    private Result result = Result.DEFAULT;
    private EventPriority phase;

    public boolean isCancelable() { return getClass().isAnnotationPresent(Cancelable.class); }
    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new IllegalStateException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getName());
        canceled = cancel;
    }
    public boolean hasResult() { return getClass().isAnnotationPresent(HasResult.class); }
    public Result getResult() { return result; }
    public void setResult(Result value) { result = value; }
    public EventPriority getPhase() { return phase; }
    public void setPhase(EventPriority value) { phase = value; }
}
