// Stand-in for Forge's EventBus: listeners by priority (then registration order), cancel-aware posting.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Object owner, EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> call) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        if (listeners.stream().anyMatch(l -> l.owner == target)) return;
        boolean isClass = target instanceof Class;
        Object self = isClass ? null : target;
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
            if (s == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but requires one Event argument");
            m.setAccessible(true);
            add(new Listener(target, s.priority(), s.receiveCanceled(), m.getParameterTypes()[0], e -> invoke(m, self, e)));
        }
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(consumer, priority, receiveCanceled, eventType, e -> consumer.accept(eventType.cast(e))));
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (!l.type.isInstance(event)) continue;
            event.setPhase(l.priority);
            if (!event.isCanceled() || l.receiveCanceled) l.call.accept(event);
        }
        return event.isCanceled();
    }

    /**
     * Does nothing here, and post never checks a stopped state; Forge's start() lets a bus built
     * shut down begin taking posts.
     */
    @Override
    public void start() {}

    private void add(Listener l) {
        listeners.add((int) listeners.stream().filter(o -> o.priority.ordinal() <= l.priority.ordinal()).count(), l);
    }

    private static void invoke(Method m, Object self, Event e) {
        try {
            m.invoke(self, e);
        } catch (InvocationTargetException x) {
            if (x.getCause() instanceof RuntimeException r) throw r;
            if (x.getCause() instanceof Error r) throw r;
            throw new RuntimeException(x.getCause());
        } catch (IllegalAccessException x) {
            throw new RuntimeException(x);
        }
    }
}
