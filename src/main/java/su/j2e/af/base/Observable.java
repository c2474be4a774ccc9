/*
 * A minimal observer list: observers are kept in the order they were added, and each notifyEvent
 * call reaches all of them synchronously.
 */
package su.j2e.af.base;

import java.util.ArrayList;
import java.util.List;

public class Observable<T>
{
    private List<Observer<T>> mObservers = new ArrayList<>();

    public void addObserver(Observer<T> observer)
    {
        mObservers.add(observer);
    }

    public void notifyEvent(T event)
    {
        for (Observer<T> observer : mObservers) {
            observer.onEvent(event);
        }
    }

    public interface Observer<T>
    {
        void onEvent(T event);
    }
}
