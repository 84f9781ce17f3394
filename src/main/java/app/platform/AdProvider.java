/*
 * Supplies objects selected by the integer providerId and listens for ad events on the shared
 * interstitial held by AdHelper. get() and create() each switch on providerId to return an
 * executor, a string, a config value, a worker, a scheduler, a dispatcher or a fallback. The
 * constructors fix providerId, so one instance always yields the same kind of object. Static
 * helpers validate indexes and grow array capacities. Each ad callback logs, and hiding an ad
 * starts loading the next one.
 */
package app.platform;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.vallerix.videos.android.ads.AdHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import text.MessageBuilder;
import text.MessageFormatter;
import fallback.FallbackProvider;
import app.util.Preconditions;
import inject.ValueProvider;
import factory.InstanceFactory;
import storage.CacheConfig;
import storage.SharedConfig;
import work.Worker;
import executors.ExecutorWrapper;
import scheduling.BackgroundExecutorSpec;
import scheduling.Dispatcher;
import scheduling.ExecutorSpec;
import scheduling.Scheduler;

public final class AdProvider implements ValueProvider, InstanceFactory, MaxAdListener {
    public int providerId;
    public static AdProvider instance;

    /**
     * With id 16, get() falls to its default and returns a Worker(0), and create() returns a
     * FallbackProvider.
     */
    public AdProvider() {
        this.providerId = 16;
    }

    public AdProvider(int providerId) {
        this.providerId = providerId;
    }

    /**
     * Ids 20 through 29 are kept as given, and any other id becomes 17, so 25 stays 25 while 30
     * becomes 17.
     */
    public AdProvider(int providerId, int ignored) {
        this.providerId = providerId;
        switch (providerId) {
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                return;
            default:
                this.providerId = 17;
                return;
        }
    }

    /**
     * Valid indexes run from 0 to size - 1, so for size 3, index 3 throws.
     */
    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(MessageFormatter.concat("index: ", index, ", size: ", size));
        }
    }

    /**
     * Unlike checkIndex, index may equal size, which marks the end position, so for size 3, index
     * 3 passes and 4 throws.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(MessageFormatter.concat("index: ", index, ", size: ", size));
        }
    }

    /**
     * The bounds test runs before the ordering test. For size 4, from 2 to 5 throws
     * IndexOutOfBoundsException. For size 5, from 6 to 2 passes the bounds test and then throws
     * IllegalArgumentException.
     */
    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(MessageBuilder.start("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size).toString());
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(MessageFormatter.concat("fromIndex: ", fromIndex, " > toIndex: ", toIndex));
        }
    }

    // Grows by half, at least to the minimum, clamped near the maximum array size.
    public static int newCapacity(int oldCapacity, int minCapacity) {
        // For old 10 and min 11 this gives 10 + 5 = 15, which stays because it is already at least
        // 11. For old 0 and min 1 it gives 0 and is raised to 1.
        int newCapacity = oldCapacity + (oldCapacity >> 1);
        if (newCapacity - minCapacity < 0) {
            newCapacity = minCapacity;
        }
        // Comparing by subtraction still clamps a sum that wrapped negative. With old
        // 1,500,000,000, the sum wraps to a negative number, this difference wraps positive, and
        // the result becomes 2147483639.
        if (newCapacity - 2147483639 > 0) {
            newCapacity = minCapacity > 2147483639 ? Integer.MAX_VALUE : 2147483639;
        }
        return newCapacity;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        Log.e("Applovin Inter", "AdClick");
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.e("Applovin Inter", "Display Failed");
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        Log.e("Applovin Inter", "Displayed");
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        Log.e("Applovin Inter", "AdHidden");

        // Starts loading the next interstitial as soon as one is dismissed, so an ad can be ready
        // for the next show.
        AdHelper.appLovinInterstitial.loadAd();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        Log.e("Applovin Inter", "Load Failed");
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Log.e("Applovin Inter", "Loaded");
    }

    // The providerId selects which value is supplied.
    @Override
    public Object get() {
        // Only ids 4 to 8 have their own case, and every other id returns a new Worker(0).
        switch (this.providerId) {
            case 4:
                return new ExecutorWrapper(Executors.newSingleThreadExecutor(), 1);
            case 5:
                return "com.google.android.datatransport.events";
            case 6:
                return CacheConfig.DEFAULT;
            case 7:
                SharedConfig sharedConfig = SharedConfig.instance;
                if (sharedConfig == null) {
                    // Throws instead of returning null when SharedConfig.instance has not been
                    // set.
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return sharedConfig;
            case 8:
                return new Worker(1);
            default:
                return new Worker(0);
        }
    }

    @Override
    public Object create() {
        // Only ids 10 to 13 have their own case, and every other id returns a new
        // FallbackProvider.
        switch (this.providerId) {
            case 10:
                return new Scheduler();
            case 11:
                return new Dispatcher();
            case 12:
                // Each call builds a new single-thread executor with the thread factory from
                // ExecutorSpec. Case 13 does the same with BackgroundExecutorSpec's factory.
                ExecutorService executor = Executors.newSingleThreadExecutor(ExecutorSpec.THREAD_FACTORY);
                Preconditions.checkNotNull(executor);
                return executor;
            case 13:
                ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor(BackgroundExecutorSpec.THREAD_FACTORY);
                Preconditions.checkNotNull(backgroundExecutor);
                return backgroundExecutor;
            default:
                return new FallbackProvider();
        }
    }
}
