// Stand-in for CameraX (androidx.camera.lifecycle): binds camera use cases to a lifecycle; no device is opened.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    /** The provider, at once ready: listeners added to the future run on their executor. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        // Unlike CameraX, whose future completes only after initialisation, this future is done
        // from the start and get() never blocks.
        return new ListenableFuture<ProcessCameraProvider>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public ProcessCameraProvider get() {
                return INSTANCE;
            }

            @Override
            public ProcessCameraProvider get(long timeout, TimeUnit unit) {
                return INSTANCE;
            }
        };
    }

    /** Binds the use cases until {@link #unbindAll()} or until {@code owner} is destroyed. */
    public synchronized void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        // The selector is ignored here, while CameraX uses it to pick a camera and throws
        // IllegalArgumentException when none matches.
        for (UseCase u : useCases) {
            u.setBound(true);
            bound.add(u);
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbind(useCases);
            }
        });
    }

    private synchronized void unbind(UseCase[] useCases) {
        for (UseCase u : useCases) {
            u.setBound(false);
            bound.remove(u);
        }
    }

    public synchronized void unbindAll() {
        for (UseCase u : bound) {
            u.setBound(false);
        }
        bound.clear();
    }
}
