package com.sl.qcpdj.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.Constant;
import com.sl.qcpdj.standin.StandInServer;
import com.sl.qcpdj.ui.login.LoginActivity;
import com.sl.qcpdj.ui.main.MainActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import unnamed.PrefsHelper;

/**
 * Starts the stand-in server in-process on a free port and points the app's HTTP clients at it
 * (JVM proxy setting) for one test; helpers wait for background work and log in through the form.
 * Seeded users: vet01/vet01pass (one agency, all menus), vet02/vet02pass (two agencies).
 */
public class StandInRule extends ExternalResource {

    static {
        // Retrofit runs Call callbacks on the main thread only when it sees Android's VM, as on a
        // device; under the JVM it would run them on OkHttp's threads.
        System.setProperty("java.vm.name", "Dalvik");
        // The app's Schedulers.io() work runs on a pool whose tasks the rule counts (see settle).
        RxJavaHooks.setOnIOScheduler(scheduler -> StandInRule.io);
    }

    private static final AtomicInteger ioTasks = new AtomicInteger();
    private static final ExecutorService ioPool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "RxIoScheduler");
        t.setDaemon(true);
        return t;
    });
    private static final Scheduler io = Schedulers.from(task -> {
        ioTasks.incrementAndGet();
        ioPool.execute(() -> {
            try {
                task.run();
            } finally {
                ioTasks.decrementAndGet();
            }
        });
    });

    /** The server of the test under way, whose answering settle waits for. */
    private static StandInServer running;
    public StandInServer server;

    @Override
    public void before() throws Throwable {
        server = running = new StandInServer();
        server.start(0);
        server.useAsProxy();
        // the double-click guard's last click is static and the clock restarts with each test
        java.lang.reflect.Field last = unnamed.AppUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @Override
    public void after() {
        settle();
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Waits (up to 10 s) until no call of the app is on its way (the stand-in answering, the Rx io pool, OkHttp's
     * async calls, AsyncTask) and the main looper has run their callbacks: a call the screen still had open at the
     * end of the test would fail against the stopped server, or post its callback into the next test. Tests call
     * it where a screen's loads show no sign of having finished.
     */
    public static void settle() {
        Looper main = Looper.getMainLooper();
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 10_000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            boolean busy = !shadowOf(main).isIdle() || running.busy() || ioTasks.get() > 0
                    || tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty()
                    // OkHttp names the thread of an async call after its URL while it runs
                    || Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
            shadowOf(main).idle();
            quiet = busy ? 0 : quiet + 1;
            sleep(20);
        }
    }

    /** The date so many days before today, as the screens and the stand-in write dates (yyyy-MM-dd). */
    public static String daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
    }

    /** Runs the main looper (moving the clock on) until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
            sleep(20);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AssertionError(e);
        }
    }

    /** Clicks a view after the app's double-click guard has passed. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The next start of the given screen among the activities the app started, or null; marshalled as Android
     * hands an intent to the started screen, so its extras are the screen's own copies, not the caller's objects.
     */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        for (Intent next = shadowOf(from.getApplication()).getNextStartedActivity(); next != null;
             next = shadowOf(from.getApplication()).getNextStartedActivity()) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                Parcel parcel = Parcel.obtain();
                try {
                    next.writeToParcel(parcel, 0);
                    parcel.setDataPosition(0);
                    return Intent.CREATOR.createFromParcel(parcel);
                } finally {
                    parcel.recycle();
                }
            }
        }
        return null;
    }

    /** Opens the login screen, ticks the privacy box, types the user and password, taps login. */
    public static LoginActivity submitLogin(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // GPS on, as on a device in the field (else the screen warns first)
        shadowOf((LocationManager) login.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        waitFor(() -> true);
        ((EditText) login.findViewById(R.id.et_login_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_zheng)).setChecked(true);
        click(login.findViewById(R.id.tv_login));
        return login;
    }

    /**
     * Logs in through the form and returns the main screen it opens, with its menus, the platform's
     * user, the label tables and the animal kinds loaded.
     */
    public static MainActivity login(String user, String password) {
        Object kinds = Constant.insAnimals; // a static: the list an earlier login loaded, until this one loads its own
        LoginActivity login = submitLogin(user, password);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = started(login, MainActivity.class)) != null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, started[0]).setup();
        waitFor(() -> ((RecyclerView) main.get().findViewById(R.id.rv_main)).getAdapter().getItemCount() > 0
                && !PrefsHelper.getString("ID", main.get()).isEmpty() && !PrefsHelper.getMap(main.get(), "quhua").isEmpty()
                && Constant.insAnimals != kinds);
        return main.get();
    }
}
