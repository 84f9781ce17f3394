/*
 * Keeps a running average of transfer speed in kilobits per second and turns it into a quality
 * level from 1 to 4, starting from 5. addSample is synchronized, so the average, the count and the
 * level always change together.
 */
package app.network;

public final class BandwidthEstimator {

    public int averageKbps = 0;
    public int sampleCount = 0;
    public static BandwidthEstimator instance;
    public int quality = 5; // DEFAULT QUALITY

    public final synchronized void addSample(long bytesTransferred, long time) {
        // Samples with zero time or under 20000 bytes are dropped before any division is done.
        if (time == 0 || bytesTransferred < 20000) {
            return;
        }
        final double bitsLoaded = bytesTransferred * 8.0;
        final double timeTakenMs = time * 1.0;
        // Bits per millisecond equal kilobits per second. For example, 40000 bytes in 200 ms give
        // 320000 / 200 = 1600 kbps.
        final double kbps = (bitsLoaded / timeTakenMs);
        if (kbps < 10) {
            // ignore low values
            return;
        }
        // The int cast truncates at every step. Samples of 100 then 301 give 100, then (100 + 301)
        // / 2 = 200.
        averageKbps = (int) ((averageKbps * sampleCount + kbps) / (sampleCount + 1));
        sampleCount++;
        // While quality is still 5, a level is picked after two samples, and after that only when
        // five have been collected. Exactly 2000 matches no branch and keeps the old level.
        if (sampleCount == 5 || (quality == 5 && sampleCount == 2)) {
            if (averageKbps <= 0) {
                quality = 5;
            } else if (averageKbps < 150) { // LOWEST QUALITY
                quality = 1;
            } else if (averageKbps < 550) { //Low quality
                quality = 2;
            } else if (averageKbps < 2000) { //Medium quality
                quality = 3;
            } else if (averageKbps > 2000) { //HIGH quality
                quality = 4;
            }
            if (sampleCount == 5) {
                averageKbps = 0;
                sampleCount = 0;
            }
        }

    }

}
