package app.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Base observer of a download started by {@link DownloadManager}: keeps the subscription and the
 * latest progress for its subclasses.
 */
public class DownloadObserver implements Observer<DownloadInfo> {

    protected DownloadInfo downloadInfo;

    private Disposable disposable;

    public Disposable getDisposable() {
        return disposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(DownloadInfo info) {
        downloadInfo = info;
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
