/*
 * Checks static helpers and a small estimator through their results: index and range guards with
 * their exact messages, capacity growth with its overflow cap, what a provider built from an id
 * returns, and a bandwidth estimator whose quality rating is read between samples. Each test
 * builds its own objects, so nothing carries over from one to the next.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.network.BandwidthEstimator;
import app.platform.AdProvider;

import org.junit.Test;

public class PlatformTest {

    @Test
    public void boundsChecks() {
        // Index 3 in a size of 3 fails because an index must be below the size, while the next
        // check shows a position index may equal the size.
        assertEquals("index: 3, size: 3",
                assertThrows(IndexOutOfBoundsException.class, () -> AdProvider.checkIndex(3, 3)).getMessage());
        AdProvider.checkPositionIndex(3, 3);
        // A range that runs past the size is an index error, but a start after the end is an
        // argument error with its own message.
        assertEquals("fromIndex: 4, toIndex: 5, size: 3", assertThrows(IndexOutOfBoundsException.class,
                () -> AdProvider.checkFromToIndex(4, 5, 3)).getMessage());
        assertEquals("fromIndex: 2 > toIndex: 1", assertThrows(IllegalArgumentException.class,
                () -> AdProvider.checkFromToIndex(2, 1, 3)).getMessage());
    }

    @Test
    public void newCapacityAndIds() {
        // With a minimum of 0 the capacity grows by half, 10 + 10/2 = 15; a larger minimum such as
        // 20 wins instead.
        assertEquals(15, AdProvider.newCapacity(10, 0));
        assertEquals(20, AdProvider.newCapacity(10, 20));
        // Growing 2000000000 by half overflows int, so the result is capped at 2147483639,
        // Integer.MAX_VALUE minus 8; a minimum above that cap is returned as it is, which the next
        // line shows.
        assertEquals(2147483639, AdProvider.newCapacity(2000000000, 2000000001));
        assertEquals(Integer.MAX_VALUE, AdProvider.newCapacity(10, Integer.MAX_VALUE));
        assertEquals(29, new AdProvider(29, 0).providerId);
        // A negative id does not stay negative: -20 comes out as 17.
        assertEquals(17, new AdProvider(-20, 0).providerId);
        assertEquals("com.google.android.datatransport.events", new AdProvider(5).get());
        // For id 7, get throws NullPointerException rather than returning a value.
        assertThrows(NullPointerException.class, () -> new AdProvider(7).get());
        assertTrue(new AdProvider(10).create() instanceof scheduling.Scheduler);
    }

    @Test
    public void bandwidthRating() {
        BandwidthEstimator e = new BandwidthEstimator();
        // Neither of the first two samples is counted, so the count stays 0.
        e.addSample(19999, 10);
        e.addSample(20000, 100000);
        assertEquals(0, e.sampleCount);
        // In the units of the comment below, 100000 bytes in 1000 ms is 800 kbps, and two such
        // samples give a rating of 3.
        e.addSample(100000, 1000);
        e.addSample(100000, 1000);
        assertEquals(3, e.quality);
        // Three of 100 kbps bring the window mean to 379, then the window restarts.
        for (int i = 0; i < 3; i++) {
            e.addSample(20000, 1600);
        }
        assertEquals(2, e.quality);
        assertEquals(0, e.sampleCount);
        // Exactly 2000 kbps falls between the bands.
        BandwidthEstimator edge = new BandwidthEstimator();
        edge.addSample(250000, 1000);
        edge.addSample(250000, 1000);
        assertEquals(5, edge.quality);
    }
}
