/*
 * Tests the MetricsLogger singleton with a fake clock and a capturing sink. Before each test the
 * static instance is cleared by reflection, so every test starts from a fresh logger. After each
 * test the scheduler is shut down. Events the logger sends land in the sent list. The tests check
 * four things: periodic reports that listeners fill in, one-off events that are sent only while
 * their metric type is registered as periodic, the header built for an event, and the event type
 * that wrapEvent assigns to each metric kind.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.time.Instant;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MetricsLoggerTest {
    /**
     * A copy-on-write list, because in the periodic test the sink adds from the scheduler's thread
     * while the test thread reads.
     */
    private final List<MetricsEvent> sent = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Both clock methods return this field, so a test moves time by assigning it. At the start
     * value of 1000 the first header timestamp is 1000.
     */
    private long now = 1000L;
    private final Clock clock = new Clock() {
        @Override
        public Instant now() {
            return Instant.ofEpochMilli(now);
        }

        @Override
        public long elapsedMillis() {
            return now;
        }
    };
    private MetricsLogger logger;

    @Before
    public void freshLogger() throws Exception {
        // Clearing the static field makes getInstance build a new logger, so registrations and
        // session fields from one test do not reach the next. This depends on the field being
        // named exactly instance.
        Field instance = MetricsLogger.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        logger = MetricsLogger.getInstance();
    }

    @After
    public void stopScheduler() {
        // shutdownNow cancels the repeating report task so it cannot keep sending after the test
        // ends.
        scheduler.shutdownNow();
    }

    @Test
    public void periodicReportsAreFilledByListenersAndSent() throws Exception {
        // The latch counts two sends, so the test waits for two reports but checks only the first.
        CountDownLatch reported = new CountDownLatch(2);
        logger.startPeriodicReport(PerformanceMetric.class, 5);
        logger.addListener(PerformanceMetric.class, String.class, builder -> {
            PerformanceMetricBuilder metric = (PerformanceMetricBuilder) builder;
            // The listener calls copyOnWrite and then writes the field on the builder's instance
            // directly rather than through a setter.
            metric.copyOnWrite();
            ((PerformanceMetric) metric.instance).batteryLevel = 42;
        });
        sent.clear();
        logger.start(scheduler, event -> {
            sent.add(event);
            reported.countDown();
        }, clock);
        // The bounded wait makes the test fail, instead of hanging, when no reports arrive within
        // 5 seconds.
        assertTrue(reported.await(5, TimeUnit.SECONDS));
        logger.stopPeriodicReport(PerformanceMetric.class);

        MetricsEvent event = sent.get(0);
        assertEquals(66, event.eventType);
        PerformanceMetric metric = (PerformanceMetric) event.payload;
        assertEquals(42, metric.batteryLevel);
        // Bit 0 of bitField is set alongside the header, whose timestamp is the clock's 1000.
        assertEquals(1, metric.bitField & 1);
        assertEquals(1000L, metric.info.timestampMillis);
    }

    @Test
    public void oneOffEventsAreSentOnlyWhileTheirTypeIsPeriodic() {
        logger.start(scheduler, sent::add, clock);
        // No PerformanceMetric-style registration exists for StageMetric yet, so this stage is
        // dropped and nothing is sent.
        logger.logStage(3);
        assertTrue(sent.isEmpty());

        logger.startPeriodicReport(StageMetric.class, 0);
        logger.logStage(3);
        StageMetric stage = (StageMetric) sent.get(0).payload;
        assertEquals(75, sent.get(0).eventType);
        // The logged value comes out one lower: logStage(3) gives stage 2, and likewise surface 2
        // gives 1, render 4 gives 3, and stages 2 and 5 give 1 and 4.
        assertEquals(2, stage.stage);
        assertEquals(2, stage.bitField & 2);

        logger.startPeriodicReport(SurfaceMetric.class, 0);
        logger.logSurfaceEvent(2);
        logger.logRenderEvent(4);
        SurfaceMetric surface = (SurfaceMetric) sent.get(1).payload;
        SurfaceMetric render = (SurfaceMetric) sent.get(2).payload;
        assertEquals(1, surface.surfaceEvent);
        assertEquals(4, surface.bitField & 4);
        assertEquals(3, render.renderEvent);
        assertEquals(32, render.bitField & 32);

        logger.startPeriodicReport(PerformanceMetric.class, 0);
        PerformanceData data = new PerformanceData();
        data.batteryInfo = new BatteryInfo();
        data.batteryInfo.level = 80;
        logger.logPerformanceMetric(2, 5, data);
        PerformanceMetric performance = (PerformanceMetric) sent.get(3).payload;
        assertEquals(1, performance.fromStage);
        assertEquals(4, performance.toStage);
        assertEquals(80, performance.batteryLevel);
        // 2|4|8 is 14, so masking with 14 checks that exactly these three bits above bit 0 are
        // set.
        assertEquals(2 | 4 | 8, performance.bitField & 14);

        logger.startPeriodicReport(NetworkStatsMetric.class, 0);
        NetworkStats up = new NetworkStats();
        // Passing null for downlink leaves that field unset.
        logger.logNetworkStats(up, null);
        NetworkStatsMetric stats = (NetworkStatsMetric) sent.get(4).payload;
        assertEquals(421, sent.get(4).eventType);
        assertSame(up, stats.uplinkStats);
        assertNull(stats.downlinkStats);
        // Masking with 6 keeps bits 2 and 4. The result 2 shows that only the uplink bit is set
        // and the null downlink's bit is clear.
        assertEquals(2, stats.bitField & 6);

        logger.stopPeriodicReport(StageMetric.class);
        // Once StageMetric is no longer periodic, logStage sends nothing and the count stays at
        // the 5 earlier events.
        logger.logStage(1);
        assertEquals(5, sent.size());
    }

    @Test
    public void theHeaderCarriesTheDeviceStateAndThePreviousReportTime() {
        logger.start(scheduler, sent::add, clock);
        logger.sessionId = "s1";
        logger.networkType = 3;
        logger.wifiOnly = true;
        MetricState state = logger.getState(StageMetric.class);
        EventInfo first = logger.buildEventInfo(state);
        now = 2500L;
        EventInfo second = logger.buildEventInfo(state);

        assertEquals("s1", first.sessionId);
        assertEquals(1, first.bitField & 1);
        // The header stores the assigned network type one lower, 3 becoming 2.
        assertEquals(2, first.networkType);
        assertTrue(first.wifiOnly && first.active);
        // The first header for a state has no previous time (0). The second carries 1000, the time
        // of the first call, so each buildEventInfo call records its time on the MetricState.
        assertEquals(0L, first.lastReportTime);
        assertEquals(1000L, second.lastReportTime);
        assertEquals(2500L, second.timestampMillis);

        // reset clears the session bit and the network type that later headers read.
        logger.reset();
        EventInfo cleared = logger.buildEventInfo(state);
        assertEquals(0, cleared.bitField & 1);
        assertEquals(0, cleared.networkType);
    }

    @Test
    public void wrapEventGivesEachMetricItsEventTypeAndNullForOthers() {
        assertEquals(64, MetricsLogger.wrapEvent(NetworkMetric.DEFAULT_INSTANCE.createBuilder()).eventType);
        assertEquals(65, MetricsLogger.wrapEvent(CellularMetric.DEFAULT_INSTANCE.createBuilder()).eventType);
        assertEquals(68, MetricsLogger.wrapEvent(PowerMetric.DEFAULT_INSTANCE.createBuilder()).eventType);
        // IdleMetric has no default-instance builder used here, so it is built through
        // newEventBuilder with a null header.
        assertEquals(288, MetricsLogger.wrapEvent(MetricsLogger.newEventBuilder(IdleMetric.class, null)).eventType);
        assertNull(MetricsLogger.wrapEvent("other"));
        // A class that is not a known metric gives no builder.
        assertNull(MetricsLogger.newEventBuilder(String.class, EventInfo.DEFAULT_INSTANCE));
    }
}
