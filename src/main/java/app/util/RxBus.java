/*
 * Process-wide event bus. post pushes any object into one serialized PublishSubject, and
 * subscribers filter by class, either with no lifecycle binding or disposed automatically at a
 * lifecycle owner's ON_DESTROY. A PublishSubject delivers only the events posted after
 * subscription.
 */
package app.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RxBus {

    public final Subject<Object> bus;
    public final Map<Class<?>, Object> stickyEvents;

    public RxBus() {
      // toSerialized lets post be called from several threads at once, since overlapping onNext
      // calls are not allowed on a bare subject.
      bus = PublishSubject.create().toSerialized();
      stickyEvents = new ConcurrentHashMap<>();
    }

    /**
     * volatile plus double-checked locking yields one instance that other threads see fully built.
     */
    public static volatile RxBus instance;
    public static RxBus getInstance() {
      if (instance == null) {
        synchronized (RxBus.class) {
          if (instance == null) {
            instance = new RxBus();
          }
        }
      }
      return instance;
    }

    public void post(Object event) {
      bus.onNext(event);
    }

    public <T> Observable<T> observeWithLifecycle(LifecycleOwner lifecycleOwner, Class<T> eventType) {
      LifecycleProvider<Lifecycle.Event> provider = AndroidLifecycle.createLifecycleProvider(lifecycleOwner);
      // ofType passes instances of eventType and its subclasses. The bound stream completes when
      // the owner reaches ON_DESTROY.
      return bus.ofType(eventType).compose(
          provider.bindUntilEvent(Lifecycle.Event.ON_DESTROY) //在Activity销毁时，取消订阅
      );
    }

    public <T> Observable<T> observe(Class<T> eventType) {
      // There is no lifecycle binding, so the caller must dispose the subscription.
      return bus.ofType(eventType);
    }
  }
