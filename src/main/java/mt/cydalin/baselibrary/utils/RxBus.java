/*
 * Process-wide event bus: post pushes any object into one serialized PublishRelay, and each
 * register overload filters that stream by class, moves delivery to a scheduler and subscribes.
 * The returned Disposable is the subscription handle that unregister disposes. The relay keeps no
 * replay, so a subscriber only sees objects posted after it registered.
 */
package mt.cydalin.baselibrary.utils;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class RxBus {
    private static RxBus instance;

    public static RxBus getInstance() {
        return RxBus.Holder.BUS;
    }

    private RxBus() {
        // toSerialized lets post be called from several threads without overlapping deliveries; a
        // relay never terminates, so the bus keeps working after one subscriber fails.
        this.bus = PublishRelay.create().toSerialized();
    }

    private Relay<Object> bus = null;

    public boolean hasObservers() {
        return bus.hasObservers();
    }

    public void post(Object obj) {
        bus.accept(obj);
    }

    public <T> Disposable register(Class<T> cls, Scheduler scheduler, Consumer<T> onNext) {
        return this.toObservable(cls).observeOn(scheduler).subscribe(onNext);
    }

    /**
     * The lifecycle transformer sits before observeOn, so it ends the subscription when the bound
     * lifecycle event fires, and delivery then moves to the main thread.
     */
    public <T> Disposable register(Class<T> cls, LifecycleTransformer<T> lifecycle, Consumer<T> onNext) {
        return this.toObservable(cls).compose(lifecycle).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext);
    }

    public <T> Disposable register(Class<T> cls, Scheduler scheduler, Consumer<T> onNext, Consumer onError, Action onComplete, Consumer onSubscribe) {
        return this.toObservable(cls).observeOn(scheduler).subscribe(onNext, onError, onComplete, onSubscribe);
    }

    public <T> Disposable register(Class<T> cls, Scheduler scheduler, Consumer<T> onNext, Consumer onError, Action onComplete) {
        return this.toObservable(cls).observeOn(scheduler).subscribe(onNext, onError, onComplete);
    }

    public <T> Disposable register(Class<T> cls, Scheduler scheduler, Consumer<T> onNext, Consumer onError) {
        return this.toObservable(cls).observeOn(scheduler).subscribe(onNext, onError);
    }

    /**
     * Overloads without a scheduler deliver on the Android main thread; where no onError is given,
     * an exception thrown by onNext goes to RxJava's global error handler.
     */
    public <T> Disposable register(Class<T> cls, Consumer<T> onNext) {
        return this.toObservable(cls).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext);
    }

    public <T> Disposable register(Class<T> cls, Consumer<T> onNext, Consumer onError, Action onComplete, Consumer onSubscribe) {
        return this.toObservable(cls).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError, onComplete, onSubscribe);
    }

    public <T> Disposable register(Class<T> cls, Consumer<T> onNext, Consumer onError, Action onComplete) {
        return this.toObservable(cls).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError, onComplete);
    }

    public <T> Disposable register(Class<T> cls, Consumer<T> onNext, Consumer onError) {
        return this.toObservable(cls).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    private static class Holder {
        private static final RxBus BUS = new RxBus();
    }

    public <T> Observable<T> toObservable(Class<T> cls) {
        // ofType passes objects that are instances of cls, so subclasses match too; registering
        // for Object receives every post.
        return bus.ofType(cls);
    }

    public void unregister(Disposable b) {
        if (null != b && !b.isDisposed()) {
            b.dispose();
        }
    }
}
