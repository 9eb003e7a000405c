/*
 * Collects metrics of several kinds, wraps each in a MetricsEvent and hands it to an EventSink,
 * either on demand through the log methods or on a schedule. Each metric class gets its own
 * MetricState in statesByType, created on first use. That state holds the periodic flag, the
 * period, the scheduled future, the listeners and the last report time. Nothing is sent until
 * start has stored the scheduler, sink and clock, set enabled, and scheduled any states registered
 * earlier. Every event takes the same path: buildEventInfo, then newEventBuilder for a typed
 * builder, then wrapEvent, which packs the built metric under a fixed type code.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide logger reached through getInstance; its public fields are the device and session
 * state copied into every EventInfo.
 */
public final class MetricsLogger
{
    /**
     * Maps a metric class to its MetricState; the same map object is also the lock that guards
     * state creation and listener access.
     */
    private final Map statesByType = new HashMap();
	/**
	 * Created lazily by getInstance; the constructor is private, so this is the only instance.
	 */
	private static MetricsLogger instance;
    /**
     * Set once by start and never cleared in the shown code; every send, schedule and log path
     * returns early while it is false.
     */
    public boolean enabled;
    private EventSink eventSink;
    private Clock clock;
    private ScheduledExecutorService scheduler;
    /**
     * Starts at 1 so that buildEventInfo stores 0 rather than throwing; reset restores the same
     * value, as it does for screenState and powerState.
     */
    public int networkType = 1; 
    public int screenState = 1;
    /**
     * Copied into EventInfo only when non-empty; null after reset.
     */
    public String sessionId;
    public boolean cellularEnabled;
    public boolean wifiOnly;
    public boolean debugEnabled;
    public int powerState = 1;

    private MetricsLogger()
    {
    }

    /**
     * Synchronized on the class so that concurrent first calls cannot create two instances.
     */
    public static synchronized MetricsLogger getInstance()
    {
        if(instance == null)
        {
            instance = new MetricsLogger();
        }

        return instance;
    }

    /**
     * Picks a branch by the runtime class of val, builds the metric from it, and stores it as the
     * payload of a new MetricsEvent with that kind's type code. Each builder class maps to exactly
     * one code, so a NetworkMetricBuilder always yields type 64 and an IdleMetricBuilder yields
     * 288.
     */
    public static MetricsEvent wrapEvent(Object val)
    {
        MetricsEventBuilder builder = (MetricsEventBuilder)MetricsEvent.DEFAULT_INSTANCE.createBuilder();

        if (val instanceof NetworkMetricBuilder)
        {
            NetworkMetricBuilder networkBuilder = (NetworkMetricBuilder)val;
            builder.copyOnWrite();
            MetricsEvent instance = (MetricsEvent)builder.instance;
            NetworkMetric networkMetric = (NetworkMetric)networkBuilder.build();
            // Throws NullPointerException if the builder produced no metric; the same guard
            // appears in every branch.
            if (networkMetric == null)
                throw null;
            
			instance.payload = networkMetric;
            instance.eventType = 64;
            return (MetricsEvent)builder.build();
        } 
        
        if (val instanceof CellularMetricBuilder)
        {
            CellularMetricBuilder cellularBuilder = (CellularMetricBuilder)val;
            builder.copyOnWrite();
            MetricsEvent instance = (MetricsEvent)builder.instance;
            CellularMetric cellularMetric = (CellularMetric)cellularBuilder.build();
            
            if (cellularMetric == null)
                throw null;
            
            instance.payload = cellularMetric;
            instance.eventType = 65;
            return (MetricsEvent)builder.build();
        }
        
        if (val instanceof PerformanceMetricBuilder)
        {
            PerformanceMetricBuilder performanceBuilder = (PerformanceMetricBuilder)val;
            builder.copyOnWrite();
            MetricsEvent instance = (MetricsEvent)builder.instance;
            PerformanceMetric performanceMetric = (PerformanceMetric)performanceBuilder.build();
            
            if (performanceMetric == null)
                throw null;
            
            instance.payload = performanceMetric;
            instance.eventType = 66;
            return (MetricsEvent)builder.build();
        }
        
        if (val instanceof SurfaceMetricBuilder)
        {
            SurfaceMetricBuilder surfaceBuilder = (SurfaceMetricBuilder)val;
            builder.copyOnWrite();
            MetricsEvent instance = (MetricsEvent)builder.instance;
            SurfaceMetric surfaceMetric = (SurfaceMetric)surfaceBuilder.build();
            
            if (surfaceMetric == null)
                throw null;
            
            instance.payload = surfaceMetric;
            instance.eventType = 67;
            return (MetricsEvent)builder.build();
        }
        
        if (val instanceof PowerMetricBuilder)
        {
            PowerMetricBuilder powerBuilder = (PowerMetricBuilder)val;
            builder.copyOnWrite();
            MetricsEvent instance = (MetricsEvent)builder.instance;
            PowerMetric powerMetric = (PowerMetric)powerBuilder.build();
            
            if (powerMetric == null)
                throw null;
            
            instance.payload = powerMetric;
            instance.eventType = 68;
            return (MetricsEvent)builder.build();
        }
        
        if (val instanceof StageMetricBuilder)
        {
            StageMetricBuilder stageBuilder = (StageMetricBuilder)val;
            builder.copyOnWrite();
            MetricsEvent instance = (MetricsEvent)builder.instance;
            StageMetric stageMetric = (StageMetric)stageBuilder.build();
            
            if (stageMetric == null)
                throw null;
            
            instance.payload = stageMetric;
            instance.eventType = 75;
            return (MetricsEvent)builder.build();
        }
        
        if (val instanceof NetworkStatsMetricBuilder)
        {
            NetworkStatsMetricBuilder networkStatsBuilder = (NetworkStatsMetricBuilder)val;
            builder.copyOnWrite();
            MetricsEvent instance = (MetricsEvent)builder.instance;
            NetworkStatsMetric networkStatsMetric = (NetworkStatsMetric)networkStatsBuilder.build();
            
            if (networkStatsMetric == null)
                throw null;
            
            instance.payload = networkStatsMetric;
            instance.eventType = 421;
            return (MetricsEvent)builder.build();
        }
        
        if (val instanceof IdleMetricBuilder)
        {
            IdleMetricBuilder idleBuilder = (IdleMetricBuilder)val;
            builder.copyOnWrite();
            MetricsEvent instance = (MetricsEvent)builder.instance;
            IdleMetric idleMetric = (IdleMetric)idleBuilder.build();
            
            if (idleMetric == null)
                throw null;
            
            instance.payload = idleMetric;
            instance.eventType = 288;
            return (MetricsEvent)builder.build();
        }

        // Any other object, including null, yields null; sendEvent then sends nothing, but
        // notifyAndSend passes the null straight to the sink.
        return null;
    }

    /**
     * Creates an empty builder for the given metric class and attaches info to it with presence
     * bit 1 set. The result is an Object, so callers cast it to the matching builder type. A null
     * info throws NullPointerException, and an unrecognized class returns null.
     */
    public static Object newEventBuilder(Class cls, EventInfo info)
    {
        if (cls.equals(NetworkMetric.class))
        {
            NetworkMetricBuilder builder = (NetworkMetricBuilder)NetworkMetric.DEFAULT_INSTANCE.createBuilder();
            builder.copyOnWrite();
            NetworkMetric instance = (NetworkMetric)builder.instance;
            if (info == null)
                throw null;
            
            instance.info = info;
            // Bit 1 marks info as set; the log methods use higher bits (2, 4, 8, 32) for their own
            // fields.
            instance.bitField |= 1;
            return builder;
        } 
        
        if (cls.equals(CellularMetric.class))
        {
            CellularMetricBuilder builder = (CellularMetricBuilder)CellularMetric.DEFAULT_INSTANCE.createBuilder();
            builder.copyOnWrite();
            CellularMetric instance = (CellularMetric)builder.instance;
            if (info == null)
                throw null;
            
            instance.info = info;
            instance.bitField |= 1;
            return builder;
        }
        
        if (cls.equals(PerformanceMetric.class))
        {
            PerformanceMetricBuilder builder = (PerformanceMetricBuilder)PerformanceMetric.DEFAULT_INSTANCE.createBuilder();
            builder.copyOnWrite();
            PerformanceMetric instance = (PerformanceMetric)builder.instance;
            if (info == null)
                throw null;
            
            instance.info = info;
            instance.bitField |= 1;
            return builder;
        }
        
        if (cls.equals(SurfaceMetric.class))
        {
            SurfaceMetricBuilder builder = (SurfaceMetricBuilder)SurfaceMetric.DEFAULT_INSTANCE.createBuilder();
            builder.copyOnWrite();
            SurfaceMetric instance = (SurfaceMetric)builder.instance;
            if (info == null)
                throw null;
            
            instance.info = info;
            instance.bitField |= 1;
            return builder;
        }
        
        if (cls.equals(PowerMetric.class))
        {
            PowerMetricBuilder builder = (PowerMetricBuilder)PowerMetric.DEFAULT_INSTANCE.createBuilder();
            builder.copyOnWrite();
            PowerMetric instance = (PowerMetric)builder.instance;
            if (info == null)
                throw null;
            
            instance.info = info;
            instance.bitField |= 1;
            return builder;
        }
        
        if (cls.equals(StageMetric.class))
        {
            StageMetricBuilder builder = (StageMetricBuilder)StageMetric.DEFAULT_INSTANCE.createBuilder();
            builder.copyOnWrite();
            StageMetric instance = (StageMetric)builder.instance;
            if (info == null)
                throw null;
            
            instance.info = info;
            instance.bitField |= 1;
            return builder;
        }
        
        if (cls.equals(NetworkStatsMetric.class))
        {
            NetworkStatsMetricBuilder networkStatsMetric = (NetworkStatsMetricBuilder)NetworkStatsMetric.DEFAULT_INSTANCE.createBuilder();
            networkStatsMetric.copyOnWrite();
            NetworkStatsMetric instance = (NetworkStatsMetric)networkStatsMetric.instance;
            if (info == null)
                throw null;
            
            instance.info = info;
            instance.bitField |= 1;
            return networkStatsMetric;
        }
        
        // Unlike the other branches, this one does not attach info and never checks it for null,
        // so idle events carry no EventInfo.
        if (cls.equals(IdleMetric.class))
        {
            return (IdleMetricBuilder)IdleMetric.DEFAULT_INSTANCE.createBuilder();
        }

        return null;
    }

    /**
     * Check and insert run under the map lock, so every caller asking for the same class receives
     * the same MetricState instance.
     */
    public MetricState getState(Class type)
    {
        Map map = statesByType;
        synchronized (map)
        {
            if (!statesByType.containsKey(type))
            {
                MetricState state = new MetricState();
                statesByType.put(type, state);
            }

            return (MetricState)statesByType.get(type);
        }
    }

    /**
     * Reconciles the scheduled task with the state's settings, but only once start has run. A
     * positive period on a periodic state starts a task unless one already exists. A period of
     * zero or less cancels any existing task.
     */
    private void scheduleReporting(final Class type, MetricState state)
    {
        if (enabled)
        {
            // The null check on future stops repeated calls from stacking up several tasks for one
            // type.
            if (state.periodMillis > 0x0L && state.periodic)
            {
                if (state.future == null)
                {
                    // First run comes after one full period, and each later run waits periodMillis
                    // after the previous one finishes; for example, 5000 gives runs roughly every
                    // five seconds plus the time each run takes.
                    state.future = scheduler.scheduleWithFixedDelay(() -> notifyAndSend(type), state.periodMillis, state.periodMillis, TimeUnit.MILLISECONDS);
                }
            }

            if (state.periodMillis <= 0x0L && state.future != null)
            {
                // Passing false lets a run already in progress finish instead of interrupting it.
                state.future.cancel(false);
                state.future = null;
            }
        }
    }

    /**
     * Clears only the session and device fields; enabled, the per-type states and their scheduled
     * tasks are left as they are.
     */
    public void reset()
    {
        sessionId = null;
        screenState = 1;
        networkType = 1;
        cellularEnabled = false;
        wifiOnly = false;
        debugEnabled = false;
        powerState = 1;
    }

    /**
     * Snapshots the logger's public fields and the clock into a new EventInfo, setting one
     * presence bit per field. It also moves the state's lastTime forward, so each call changes the
     * state it is given.
     */
    public EventInfo buildEventInfo(MetricState state)
    {
        if (state == null)
            throw null;

        // Read before any field is set, so timestampMillis and the new lastTime hold the same
        // instant; this needs start to have stored a clock.
        long now = clock.now().toEpochMilli();
        MessageBuilder builder = EventInfo.DEFAULT_INSTANCE.createBuilder();
        // A null or empty sessionId leaves the field and its bit 1 unset.
        if (!TextUtils.isEmpty(sessionId))
        {
            String sessionId = this.sessionId;
            builder.copyOnWrite();
            EventInfo eventInfo = (EventInfo)builder.instance;
            sessionId.getClass();
            eventInfo.bitField |= 1;
            eventInfo.sessionId = sessionId;
        }

        // Enum-like fields are stored as value minus one; zero is not a valid value.
        int networkType = this.networkType;
        builder.copyOnWrite();
        EventInfo eventInfo = (EventInfo)builder.instance;
        int networkTypeValue = networkType - 1;

        // For example, networkType 3 is stored as 2 and networkType 1 as 0; networkType 0 reaches
        // throw null and aborts the whole event. screenState and powerState follow the same rule
        // below.
        if (networkType == 0)
            throw null;

        eventInfo.networkType = networkTypeValue;
        eventInfo.bitField |= 128;
        builder.copyOnWrite();
        eventInfo = (EventInfo)builder.instance;
        eventInfo.bitField |= 64;
        // active is always written as true, under bit 64.
        eventInfo.active = true;
        boolean cellularEnabled = this.cellularEnabled;
        builder.copyOnWrite();
        eventInfo = (EventInfo)builder.instance;
        eventInfo.bitField |= 16;
        eventInfo.cellularEnabled = cellularEnabled;
        boolean wifiOnly = this.wifiOnly;
        builder.copyOnWrite();
        eventInfo = (EventInfo)builder.instance;
        eventInfo.bitField |= 32;
        eventInfo.wifiOnly = wifiOnly;
        int screenState = this.screenState;
        builder.copyOnWrite();
        eventInfo = (EventInfo)builder.instance;
        int screenStateValue = screenState - 1;

        if (screenState == 0)
            throw null;

        eventInfo.screenState = screenStateValue;
        eventInfo.bitField |= 1024;
        // The previous report time is read before it is overwritten at the end of the method.
        long lastTime = state.lastTime;
        builder.copyOnWrite();
        eventInfo = (EventInfo)builder.instance;
        eventInfo.bitField |= 4;
        eventInfo.lastReportTime = lastTime;
        builder.copyOnWrite();
        eventInfo = (EventInfo)builder.instance;
        eventInfo.bitField |= 8;
        eventInfo.timestampMillis = now;
        boolean debugEnabled = this.debugEnabled;
        builder.copyOnWrite();
        eventInfo = (EventInfo)builder.instance;
        eventInfo.bitField |= 2048;
        eventInfo.debugEnabled = debugEnabled;
        int powerState = this.powerState;
        builder.copyOnWrite();
        eventInfo = (EventInfo)builder.instance;
        int powerStateValue = powerState - 1;

        if (powerState == 0)
            throw null;

        eventInfo.powerState = powerStateValue;
        eventInfo.bitField |= 4096;
        // Worked example: if the last call for this type was at 1000 and now is 1500, the event
        // carries lastReportTime 1000 and timestampMillis 1500, and lastTime becomes 1500 for the
        // next call.
        state.lastTime = now;
        return (EventInfo)builder.build();
    }

    /**
     * Only the first call has any effect, because enabled short-circuits later calls. All three
     * arguments must be non-null.
     */
    public void start(ScheduledExecutorService scheduler, EventSink eventSink, Clock clock)
    {
        if (enabled)
        {
            return;
        }

        enabled = true;

        // enabled is already true at this point, so a null argument throws NullPointerException
        // after the logger has been marked as started.
        if (scheduler == null)
            throw null;

        this.scheduler = scheduler;

        if (eventSink == null)
            throw null;

        this.eventSink = eventSink;

        if (clock == null)
            throw null;

        this.clock = clock;
        // Schedules states that were configured by startPeriodicReport before start;
        // scheduleReporting did nothing for them then because enabled was false.
        synchronized (statesByType)
        {
            Iterator iterator = statesByType.entrySet().iterator();

            while (iterator.hasNext())
            {
                Map.Entry entry = (Map.Entry)iterator.next();
                scheduleReporting((Class)entry.getKey(), (MetricState)entry.getValue());
            }
        }
    }

    /**
     * Creates the state for type if needed. The listener is keyed by listenerType, so adding a
     * second listener under the same listenerType replaces the first.
     */
    public void addListener(Class type, Class listenerType, MetricListener listener)
    {
        Map map = statesByType;
        MetricState metricState = getState(type);
        synchronized (map)
        {
            metricState.listeners.put(listenerType, listener);
        }
    }

    /**
     * Takes a metric builder, not a built metric; wrapEvent does the build and the wrapping.
     */
    public void sendEvent(Object event)
    {
        if (!enabled)
            return;

        MetricsEvent metricsEvent = wrapEvent(event);

        // An object of an unrecognized type is dropped silently.
        if (metricsEvent != null)
        {
            event.toString();
            eventSink.send(metricsEvent);
        }
    }

    /**
     * Run by the scheduled task and also callable directly; does nothing unless the logger is
     * enabled and the type is still marked periodic.
     */
    public void notifyAndSend(Class type)
    {
        if (!enabled)
            return;

        MetricState metricState = getState(type);

        // Checked at run time, so a task that fires just after stopPeriodicReport exits here.
        if (!metricState.periodic)
            return;

        // Calling buildEventInfo here moves this type's lastTime forward before any listener runs.
        Object builder = newEventBuilder(type, buildEventInfo(metricState));
        Iterator iterator;

        // Listeners are invoked while the map lock is held, so a listener that calls getState or
        // addListener from another thread will wait until all listeners have returned.
        synchronized (statesByType)
        {
            iterator = metricState.listeners.entrySet().iterator();

            while (iterator.hasNext())
            {
                Map.Entry entry = (Map.Entry)iterator.next();
                MetricListener listener = (MetricListener)entry.getValue();

                if (listener != null)
                    listener.onMetric(builder);
            }
        }

        builder.toString();
        // For IdleMetric this builder has no info attached; the other types carry the EventInfo
        // built above.
        MetricsEvent metricsEvent = wrapEvent(builder);
        eventSink.send(metricsEvent);
    }

    /**
     * Only records the settings until start has run; after that it schedules a task right away.
     * Calling it again while a task exists changes periodMillis but does not reschedule, and a
     * period of zero or less cancels the task while leaving periodic true.
     */
    public void startPeriodicReport(Class type, long periodMillis)
    {
        MetricState metricState = getState(type);
        metricState.periodic = true;
        metricState.periodMillis = periodMillis;
        scheduleReporting(type, metricState);
    }

    /**
     * Works whether or not start has run, and both stops future runs and cancels the pending task.
     */
    public void stopPeriodicReport(Class type)
    {
        MetricState metricState = getState(type);
        metricState.periodic = false;

        if (metricState.future != null)
        {
            metricState.future.cancel(false);
            metricState.future = null;
        }

    }

    /**
     * Sends one StageMetric event, gated on the StageMetric state being periodic and on the logger
     * being enabled.
     */
    public void logStage(int stage)
    {
        MetricState metricState = getState(StageMetric.class);

        // The periodic flag doubles as an on-switch for one-off events, so stage events are sent
        // only after startPeriodicReport(StageMetric.class, ...).
        if (!metricState.periodic)
            return;

        if (!enabled)
        {
            return;
        }
        EventInfo eventInfo = buildEventInfo(metricState);
        StageMetricBuilder stageMetricBuilder = (StageMetricBuilder)newEventBuilder(StageMetric.class, eventInfo);
        
        if (stageMetricBuilder == null)
        {
            AppLog.error("Could not create stage metric");
        }
        else
        {
        	stageMetricBuilder.copyOnWrite();
        	StageMetric instance = (StageMetric)stageMetricBuilder.instance;
        	// Stored as value minus one, like the EventInfo fields: stage 4 is stored as 3, under
        	// presence bit 2.
        	stage -= 1;
        	instance.stage = stage;
        	instance.bitField |= 2;
        	sendEvent(stageMetricBuilder);
        }
    }

    /**
     * Records the stage pair and, when available, the battery level. Like the other log methods,
     * it is gated on this type's periodic flag and on enabled.
     */
    public void logPerformanceMetric(int fromStage, int toStage, PerformanceData performanceData)
    {
        MetricState metricState = getState(PerformanceMetric.class);
        if (!metricState.periodic)
            return;

        if (!enabled)
        {
            return;
        }

        EventInfo eventInfo = buildEventInfo(metricState);
        PerformanceMetricBuilder builder = (PerformanceMetricBuilder)newEventBuilder(PerformanceMetric.class, eventInfo);
        builder.copyOnWrite();
        PerformanceMetric instance = (PerformanceMetric)builder.instance;
        // fromStage 2 and toStage 5 are stored as 1 and 4, with presence bits 2 and 4.
        fromStage -= 1;
        instance.fromStage = fromStage;
        instance.bitField |= 2;
        builder.copyOnWrite();
        instance = (PerformanceMetric)builder.instance;
        toStage -= 1;
        instance.toStage = toStage;
        instance.bitField |= 4;

        // Battery level and its bit 8 are set only when both performanceData and its batteryInfo
        // are non-null.
        if (performanceData != null)
        {
            BatteryInfo batteryInfo = performanceData.batteryInfo;
            if (batteryInfo != null)
            {
                builder.copyOnWrite();
                instance = (PerformanceMetric)builder.instance;
                instance.bitField |= 8;
                int level = batteryInfo.level;
                instance.batteryLevel = level;
            }
        }

        sendEvent(builder);
    }

    /**
     * Uses SurfaceMetric's state, stores surfaceEvent minus one and sets bit 4.
     */
    public void logSurfaceEvent(int surfaceEvent)
    {
        MetricState metricState = getState(SurfaceMetric.class);

        if (!metricState.periodic)
            return;

        if (!enabled)
            {
                return;
            }

        EventInfo eventInfo = buildEventInfo(metricState);
        SurfaceMetricBuilder builder = (SurfaceMetricBuilder)newEventBuilder(SurfaceMetric.class, eventInfo);

        if (builder != null)
        {
        	builder.copyOnWrite();
        	SurfaceMetric instance = (SurfaceMetric)builder.instance;
            surfaceEvent -= 1;
            instance.surfaceEvent = surfaceEvent;
            instance.bitField |= 4;
            sendEvent(builder);
        }
    }

    /**
     * Shares SurfaceMetric's state with logSurfaceEvent, so the two are switched on together and a
     * call to either moves the same lastTime forward. renderEvent is stored minus one under bit
     * 32.
     */
    public void logRenderEvent(int renderEvent)
    {
        MetricState metricState = getState(SurfaceMetric.class);

        if (!metricState.periodic)
            return;

        if (!enabled)
        {
            return;
        }

        EventInfo eventInfo = buildEventInfo(metricState);
        SurfaceMetricBuilder builder = (SurfaceMetricBuilder)newEventBuilder(SurfaceMetric.class, eventInfo);

        if (builder != null)
        {
        	builder.copyOnWrite();
        	SurfaceMetric instance = (SurfaceMetric)builder.instance;
            renderEvent -= 1;
            instance.renderEvent = renderEvent;
            instance.bitField |= 32;
            sendEvent(builder);
        }
    }

    /**
     * Sends one NetworkStatsMetric event carrying whichever of the two stats objects are non-null.
     */
    public void logNetworkStats(NetworkStats uplinkMetric, NetworkStats downlinkMetric)
    {
        MetricState metricState = getState(NetworkStatsMetric.class);
        if (!metricState.periodic)
            return;

        if (!enabled)
        {
            return;
        }

        EventInfo eventInfo = buildEventInfo(metricState);
        NetworkStatsMetricBuilder builder = (NetworkStatsMetricBuilder)newEventBuilder(NetworkStatsMetric.class, eventInfo);
        if (builder != null)
        {
            // Each direction is optional: uplink sets bit 2 and downlink sets bit 4, and a null
            // argument leaves its field and bit unset.
            if (uplinkMetric != null)
            {
                builder.copyOnWrite();
                NetworkStatsMetric instance = (NetworkStatsMetric)builder.instance;
                instance.uplinkStats = uplinkMetric;
                instance.bitField |= 2;
            }
            if (downlinkMetric != null)
            {
                builder.copyOnWrite();
                NetworkStatsMetric instance = (NetworkStatsMetric)builder.instance;
                instance.downlinkStats = downlinkMetric;
                instance.bitField |= 4;
            }
        }

        // Reached whether or not the builder was created; a null builder falls through wrapEvent
        // to null, and sendEvent then sends nothing.
        sendEvent(builder);
    }

}
