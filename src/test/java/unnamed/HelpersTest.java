/*
 * Exercises Helpers under Robolectric, building each instance around one collaborator, such as an
 * account store, a data store, a sequencer, a cache or a config provider, and checking what its
 * methods return. Results that arrive later are read through futures, and DirectExecutor or a gate
 * future controls when work may run. Tests share the Robolectric Application and the account ann,
 * which accounts() registers with the shadowed AccountManager before Helpers reads the device
 * accounts. Each test builds its own Helpers and fixtures.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.libraries.notifications.platform.registration.AccountRepresentation;
import com.google.android.libraries.youtube.account.identity.AccountIdentity;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * JUnit creates a fresh temporary directory for each test and deletes it afterwards; only the
     * recursive-delete test uses it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The one device account most tests register and look up; its com.google type is the one
     * getAccountsByType filters on below.
     */
    private final Account ann = new Account("ann@example.com", "com.google");

    /**
     * Registers ann with the Robolectric shadow of the application's AccountManager and returns
     * that manager, so both an AccountStore built on it and a ContextHolder over the same
     * application see her.
     */
    private AccountManager accounts() {
        AccountManager manager = AccountManager.get(app);
        shadowOf(manager).addAccount(ann);
        return manager;
    }

    @Test
    public void buildIncognitoMessageKeysTheIdentityUnderTheIncognitoSource() {
        // The incognito message takes the identity's name as its account key and the fixed
        // incognito source; the bit field is expected to hold both the 1 and 256 bits.
        IdentityMessage message = (IdentityMessage) Helpers.buildIncognitoMessage(new AccountIdentity("ann@example.com"));
        assertEquals("ann@example.com", message.accountKey);
        assertEquals("youtube-incognito", message.dataSource);
        assertEquals(1 | 256, message.bitField);
        // The shared default instance keeps an empty key, so building the message does not write
        // into it.
        assertEquals("", IdentityMessage.DEFAULT_INSTANCE.accountKey);
    }

    @Test
    public void findAndResolveAccountGiveTheDeviceAccountOfAnAccountIdentity() {
        // Lookup is by account name: ann's identity yields her device account from both methods,
        // and a name with no device account yields null.
        Helpers helpers = new Helpers(new AccountStore(accounts()));
        assertEquals(ann, helpers.findAccount(new AccountIdentity("ann@example.com")));
        assertEquals(ann, helpers.resolveAccount(new AccountIdentity("ann@example.com")));
        assertNull(helpers.findAccount(new AccountIdentity("bob@example.com")));
        // An identity given as a lambda rather than an AccountIdentity resolves to null even
        // though it carries ann's name.
        assertNull(helpers.resolveAccount(() -> "ann@example.com"));
    }

    @Test
    public void accountQueriesOfAContextHolderHelperReadTheDevice() throws Exception {
        accounts();
        // A second account of another type, so the type query below has something to filter out.
        shadowOf(AccountManager.get(app)).addAccount(new Account("work", "com.example"));
        Helpers helpers = new Helpers(new ContextHolder(app));
        // getAccounts returns both registered accounts; getAccountsByType keeps only the
        // com.google one.
        assertEquals(2, helpers.getAccounts().length);
        assertArrayEquals(new Account[] {ann}, helpers.getAccountsByType(new String[] {"com.google"}));
        // Capabilities can reach the network, so the main thread is refused.
        assertThrows(IllegalStateException.class, () -> helpers.hasCapabilities(ann, new String[] {"x"}));
        // Run on a worker thread, the call returns CAPABLE for the registered ann and
        // ACCOUNT_NOT_FOUND for an account never added.
        Future<Integer> found = Executors.newSingleThreadExecutor().submit(() -> helpers.hasCapabilities(ann, new String[] {"x"}));
        assertEquals(Integer.valueOf(HasCapabilitiesCall.CAPABLE), found.get());
        Future<Integer> missing = Executors.newSingleThreadExecutor().submit(() -> helpers.hasCapabilities(new Account("bob", "com.google"), new String[] {"x"}));
        assertEquals(Integer.valueOf(HasCapabilitiesCall.ACCOUNT_NOT_FOUND), missing.get());
    }

    @Test
    public void getAccountRepresentationResolvesTheNotificationExtra() {
        List<AccountRepresentation> asked = new ArrayList<>();
        ResolvedAccount resolved = new ResolvedAccount() { };
        // The resolver records every representation it is asked about and throws LookupException
        // for the name missing, so the test can count calls and see how failures surface.
        Helpers helpers = new Helpers((LazyProvider) () -> (AccountResolver) representation -> {
            asked.add(representation);
            if (representation.name.equals("missing")) {
                throw new LookupException("no such account");
            }
            return resolved;
        });
        String extra = "com.google.android.libraries.notifications.ACCOUNT_REPRESENTATION";

        // The extra "com.google:ann" is split into a representation named ann, and a successful
        // lookup holds the resolver's result in its account field.
        LookupSuccess found = (LookupSuccess) helpers.getAccountRepresentation(new Intent().putExtra(extra, "com.google:ann"));
        assertSame(resolved, found.account.get());
        assertEquals("ann", asked.get(0).name);
        // A LookupException from the resolver turns into a LookupFailure rather than propagating.
        assertTrue(helpers.getAccountRepresentation(new Intent().putExtra(extra, "com.google:missing")) instanceof LookupFailure);
        // A missing or unreadable extra is an absent account, and the resolver is not asked.
        assertFalse(((LookupSuccess) helpers.getAccountRepresentation(new Intent())).account.isPresent());
        assertFalse(((LookupSuccess) helpers.getAccountRepresentation(new Intent().putExtra(extra, "garbled"))).account.isPresent());
        // Only the ann and missing extras reached the resolver; the absent and garbled ones
        // stopped before it.
        assertEquals(2, asked.size());
    }

    @Test
    public void aWarmableStoreIsWarmedByReadingItsMessage() throws Exception {
        com.google.protobuf.StringValue value = com.google.protobuf.StringValue.of("stored");
        // The holder wraps a DataStore whose message is the stored StringValue; both warming and
        // getMessage hand back that same instance.
        DataStoreHolder holder = new DataStoreHolder(new DataStore(value));
        assertSame(value, Helpers.createWarmableStore(holder).warm().get());
        assertSame(value, new Helpers(holder).getMessage());
        // A holder around anything other than a data store, here a String, is rejected when the
        // warmable store is created.
        assertThrows(IllegalArgumentException.class, () -> Helpers.createWarmableStore(new DataStoreHolder("plain")));
    }

    @Test
    public void updatesAndMutationsRunOnTheStoreOneAfterAnother() throws Exception {
        // Each update reads the value the previous one wrote: 1 becomes 2 (+1), 5 (+3), 10 (*2),
        // 20 (*2), then 21 after the failed step.
        DataStore store = new DataStore(1);
        Helpers helpers = new Helpers(new DataStoreClient(store));
        StoreMutation twice = current -> (Integer) current * 2;

        // applyUpdate takes a synchronous function and applyAsyncUpdate one returning a future;
        // both resolve to the new stored value.
        assertEquals(2, helpers.applyUpdate(current -> (Integer) current + 1).get());
        assertEquals(5, helpers.applyAsyncUpdate(current -> Futures.immediateFuture((Integer) current + 3)).get());
        // applyMutation returns a handle whose asFuture gives the result, while applyAsyncMutation
        // returns the future directly.
        assertEquals(10, helpers.applyMutation(twice).asFuture().get());
        assertEquals(20, helpers.applyAsyncMutation(twice).get());
        // A failed update leaves the value for the next one.
        ListenableFuture failed = helpers.applyUpdate(current -> {
            throw new IllegalStateException("refused");
        });
        // The thrown exception surfaces from the update's future as an ExecutionException.
        assertThrows(ExecutionException.class, failed::get);
        assertEquals(21, helpers.applyUpdate(current -> (Integer) current + 1).get());
        // The store itself holds 21, so the values written through the futures reached the
        // underlying store.
        assertEquals(21, store.currentValue());
    }

    @Test
    public void toFutureMapsATaskAndOnlyATaskExceptionToNull() throws Exception {
        // A task already completed with a result gives a future with that result.
        Task done = new Task();
        done.setResult("value");
        assertEquals("value", Helpers.toFuture(done).get());

        Task pending = new Task();
        // fetchByName looks the task up through the TaskSource and follows it, so the future stays
        // pending until the task settles.
        ListenableFuture future = new Helpers((TaskSource) name -> pending).fetchByName("name");
        assertFalse(future.isDone());
        pending.setException(new TaskException("no result"));
        // A TaskException completes the future with null instead of failing it.
        assertNull(future.get());

        Task failed = new Task();
        failed.setException(new IllegalStateException("broken"));
        // Any other exception fails the future, with the original exception as the cause.
        ExecutionException error = assertThrows(ExecutionException.class, () -> Helpers.toFuture(failed).get());
        assertTrue(error.getCause() instanceof IllegalStateException);

        Task canceled = new Task();
        canceled.setCanceled();
        // A canceled task gives a canceled future.
        assertTrue(Helpers.toFuture(canceled).isCancelled());
    }

    @Test
    public void sequencersRunSubmittedWorkInTurn() throws Exception {
        List<String> order = new ArrayList<>();
        // The first Helpers owns a TaskSequencer and is driven through submitFunction and
        // submitCallable; the no-argument one is driven through the submitFunctionTo and
        // submitCallableTo variants, and both are expected to run work in turn.
        for (Helpers helpers : new Helpers[] {new Helpers(new TaskSequencer()), new Helpers()}) {
            order.clear();
            SettableFuture gate = SettableFuture.create();
            boolean own = helpers.delegate instanceof TaskSequencer;
            // The first job records itself and returns the gate, which stays pending, so that job
            // stays unfinished until the gate is set.
            AsyncWork first = () -> {
                order.add("first");
                return gate;
            };
            // DirectExecutor runs work on the calling thread, so every change to order happens
            // synchronously and the checks below need no waiting.
            ListenableFuture one = own ? helpers.submitFunction(first, DirectExecutor.INSTANCE) : helpers.submitFunctionTo(first, DirectExecutor.INSTANCE);
            ListenableFuture two = own ? helpers.submitCallable(() -> order.add("second"), DirectExecutor.INSTANCE)
                    : helpers.submitCallableTo(() -> order.add("second"), DirectExecutor.INSTANCE);
            // While the gate is unset, the second callable has not run.
            assertEquals(List.of("first"), order);
            // Setting the gate finishes the first job with open, which releases the second; it
            // then records itself and yields the true returned by List.add.
            gate.set("open");
            assertEquals("open", one.get());
            assertEquals(true, two.get());
            assertEquals(List.of("first", "second"), order);
        }
    }

    @Test
    public void listenersAndObserversHearEveryNotification() {
        List<Object> heard = new ArrayList<>();
        // The byte-array constructor gives a Helpers holding response listeners; both added
        // listeners receive the same payload, one recording it and one recording a marker.
        Helpers responses = new Helpers(new byte[0]);
        responses.addListener(heard::add);
        responses.addListener(payload -> heard.add("second"));
        ResponsePayload payload = new ResponsePayload() { };
        responses.notifyListeners(payload);
        assertEquals(2, heard.size());
        assertTrue(heard.contains(payload));

        heard.clear();
        // The short-array constructor gives a Helpers holding state observers: notifyAllListeners
        // calls onCleared, notifyAllListenersWith passes the change to onStateChanged, and a
        // removed observer hears nothing more.
        Helpers observers = new Helpers(new short[0]);
        StateObserver observer = new StateObserver() {
            @Override
            public void onCleared() {
                heard.add("cleared");
            }

            @Override
            public void onStateChanged(StateChange change) {
                heard.add(change);
            }
        };
        observers.addCallback(observer);
        StateChange change = new StateChange() { };
        observers.notifyAllListeners();
        observers.notifyAllListenersWith(change);
        observers.removeCallback(observer);
        observers.notifyAllListeners();
        // Only the two notifications sent while the observer was registered were heard, in order.
        assertEquals(List.of("cleared", change), heard);
    }

    @Test
    public void theCacheFallsBackToTheKeysDefaultOnlyWhenItsBitIsSet() {
        // Keys carry optional defaults: with none, nothing is cached; with the bit set and a
        // value, that value is returned; with the bit set and no value, the shared CachedValue
        // default is returned and counts as present.
        Helpers cache = new Helpers(new char[0], new byte[0]);
        CacheDefaults withValue = new CacheDefaults();
        withValue.bitField = 1;
        withValue.value = new CachedValue();
        CacheDefaults withoutValue = new CacheDefaults();
        withoutValue.bitField = 1;
        CacheKey plain = new CacheKey(null);
        CacheKey defaulted = new CacheKey(withValue);
        CacheKey empty = new CacheKey(withoutValue);

        assertNull(cache.getCachedValue(plain));
        assertFalse(cache.hasCachedValue(plain));
        assertSame(withValue.value, cache.getCachedValue(defaulted));
        assertSame(CachedValue.DEFAULT_INSTANCE, cache.getCachedValue(empty));
        assertTrue(cache.hasCachedValue(empty));
        CachedValue stored = new CachedValue();
        // A stored value takes over for the key that had no defaults.
        cache.putCachedValue(plain, stored);
        assertSame(stored, cache.getCachedValue(plain));
        assertTrue(cache.hasCachedValue(plain));
    }

    @Test
    public void triggersAreRegisteredByNameAndListedAsASnapshot() {
        // The byte-then-char constructor gives a trigger registry keyed by name.
        Helpers registry = new Helpers(new byte[0], new char[0]);
        Trigger trigger = new Trigger() { };
        String name = "launch";
        registry.putTrigger(name, trigger);
        assertTrue(registry.hasTrigger(name));
        assertSame(trigger, registry.getTrigger(name));
        // The list is taken before removal and still holds the trigger afterwards, so
        // getAllTriggers returns a snapshot, not a live view.
        List all = registry.getAllTriggers();
        assertSame(trigger, registry.removeTrigger(name));
        assertFalse(registry.hasTrigger(name));
        assertEquals(List.of(trigger), all);
        assertTrue(registry.getAllTriggers().isEmpty());
    }

    @Test
    public void sessionQueriesReadTheCurrentSession() {
        ConfigInfo info = new ConfigInfo() { };
        // The holder starts with a state that carries only config info; before a session is set,
        // the flag reads false and the long value null.
        SessionHolder holder = new SessionHolder(new SessionState(info));
        Helpers helpers = new Helpers(holder);
        assertSame(info, helpers.getConfigInfo());
        assertFalse(helpers.getBooleanFlag());
        assertNull(helpers.getLongValue());
        // An active session whose timing reports 1500 makes the flag true and the long value 1500.
        holder.setCurrentSession(new Session() {
            @Override
            public boolean isActive() {
                return true;
            }

            @Override
            public Timing timing() {
                return () -> 1500L;
            }
        });
        assertTrue(helpers.getBooleanFlag());
        assertEquals(Long.valueOf(1500L), helpers.getLongValue());
    }

    /**
     * Builds a request with its category marked present in bit 1 and set to the given number.
     */
    private static AnimationRequest request(int category) {
        AnimationRequest request = new AnimationRequest();
        request.bitField = 1;
        request.category = category;
        return request;
    }

    @Test
    public void animationDecisionsFollowTheConfigByCategoryName() {
        AnimationConfig config = new AnimationConfig();
        // The config maps category names to decision numbers; requests carry category numbers,
        // which the helper turns into names to look up.
        config.decisions = Map.of("ANIMATION_CATEGORY_PAGE_TRANSITION", 2, "ANIMATION_CATEGORY_WATCH_TRANSITION", 1,
                "ANIMATION_CATEGORY_ANIMATED_SUBSCRIBE_BUTTON", 9);
        Helpers helpers = new Helpers(new ConfigProvider(new ConfigSnapshot(config)));
        AtomicInteger runs = new AtomicInteger();

        // An enabled category runs the action: maybeAnimate returns 2 and the counter reaches 1.
        assertEquals(AnimationDecision.ENABLED, helpers.getAnimationDecision(request(1)));
        assertEquals(2, helpers.maybeAnimate(request(1), runs::incrementAndGet));
        assertEquals(1, runs.get());
        // A disabled category skips the action and maybeAnimate returns 1; selectAnimation then
        // gives 0, while an enabled one gives the spec's 42.
        assertEquals(AnimationDecision.DISABLED, helpers.getAnimationDecision(request(3)));
        assertEquals(1, helpers.maybeAnimate(request(3), runs::incrementAndGet));
        assertEquals(0, helpers.selectAnimation(request(3), new AnimationSpec(42)));
        assertEquals(42, helpers.selectAnimation(request(1), new AnimationSpec(42)));
        // Category 7 maps to the subscribe button, whose number is unknown; an unknown category is
        // read as category 0, which the config leaves out.
        assertEquals(AnimationDecision.UNRECOGNIZED, helpers.getAnimationDecision(request(7)));
        // A category number with no name at all reads as unspecified.
        assertEquals(AnimationDecision.UNSPECIFIED, helpers.getAnimationDecision(request(99)));
        // An unrecognized decision also skips the action, so the counter stays at 1.
        assertEquals(1, helpers.maybeAnimate(request(7), runs::incrementAndGet));
        assertEquals(1, runs.get());
        // No category, or a category the config leaves out, is unspecified, which animates.
        assertEquals(AnimationDecision.UNSPECIFIED, helpers.getAnimationDecision(new AnimationRequest()));
        assertEquals(AnimationDecision.UNSPECIFIED, helpers.getAnimationDecision(request(4)));
        // An unspecified decision runs the action and returns 2, like an enabled one.
        assertEquals(2, helpers.maybeAnimate(request(4), runs::incrementAndGet));
    }

    @Test
    public void computeViewVisibilityGivesTheVisibleShareInDp() {
        // The activity is fully set up, given window focus and its main looper drained, so the 100
        // by 100 pixel view is laid out and attached before visibility is measured.
        org.robolectric.android.controller.ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        FrameLayout root = new FrameLayout(activity);
        View view = new View(activity);
        root.addView(view, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(root);
        controller.windowFocusChanged(true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Helpers reads display metrics through the provider and its cache to express the measured
        // areas in dp.
        Helpers helpers = new Helpers(new DisplayMetricsProvider(new DisplayMetricsCache()));

        VisibilityRequest request = new VisibilityRequest();
        // With a default request the whole view is visible, its share of the display is positive,
        // and the target rectangle equals the view's.
        VisibilityResult result = helpers.computeViewVisibility(request, view);
        assertEquals(1.0d, result.targetFraction, 0.0001d);
        assertTrue(result.displayFraction > 0d);
        assertEquals(result.view, result.target);

        // With insets (0, 0, 10, 10) the target becomes a 10 by 10 rectangle at the view's
        // top-left corner rather than the whole view.
        request.insets = new Rect(0, 0, 10, 10);
        assertEquals(new Rect(result.view.left, result.view.top, result.view.left + 10, result.view.top + 10),
                helpers.computeViewVisibility(request, view).target);

        request.insets = null;
        // Hiding the parent makes the view invisible, so the target share drops to 0.
        root.setVisibility(View.INVISIBLE);
        assertEquals(0d, helpers.computeViewVisibility(request, view).targetFraction, 0d);
        root.setVisibility(View.VISIBLE);
        // A suppressed request also reports a 0 share but still measures the view's rectangle.
        request.suppressed = true;
        VisibilityResult suppressed = helpers.computeViewVisibility(request, view);
        assertEquals(0d, suppressed.targetFraction, 0d);
        assertEquals(result.view, suppressed.view);

        // A view never added to a window gives no view rectangle.
        VisibilityResult detached = helpers.computeViewVisibility(request, new View(activity));
        assertNull(detached.view);
    }

    @Test
    public void getRandomBucketFutureSamplesOneLongInAHundred() throws Exception {
        // The overridden nextLong drives the sampling: -200 is a multiple of 100, so an outcome is
        // produced, with sampled false and bit 1 set.
        Helpers hit = new Helpers(new Random() {
            @Override
            public long nextLong() {
                return -200;
            }
        });
        SampleOutcome outcome = (SampleOutcome) ((Maybe) hit.getRandomBucketFuture(AbsentMaybe.INSTANCE).get()).get();
        assertFalse(outcome.sampled);
        assertEquals(1, outcome.bitField);

        // -150 is not a multiple of 100, so nothing is produced and the Maybe is absent.
        Helpers miss = new Helpers(new Random() {
            @Override
            public long nextLong() {
                return -150;
            }
        });
        assertFalse(((Maybe) miss.getRandomBucketFuture(AbsentMaybe.INSTANCE).get()).isPresent());

        SettableFuture pending = SettableFuture.create();
        // When the input holds a pending sample, the result follows that sample's future and
        // yields what is set on it, even with the Random that does not sample.
        ListenableFuture mapped = miss.getRandomBucketFuture(Maybe.of((PendingSample) () -> pending));
        pending.set(outcome);
        assertSame(outcome, ((Maybe) mapped.get()).get());
    }

    @Test
    public void aScopedReporterReportsWithItsContext() {
        List<Object> contexts = new ArrayList<>();
        // The fake reporter records the context of a plain report and the error of an exception
        // report.
        ErrorReporter reporter = new ErrorReporter() {
            @Override
            public void report(ErrorDetail detail, ReportContext context, String message, Object[] args) {
                contexts.add(context);
            }

            @Override
            public void reportException(ErrorCategory category, ReportContext context, Throwable error, String message, Object[] args) {
                contexts.add(error);
            }
        };
        ReportContext context = new ReportContext() { };
        // The scoped reporter forwards report calls with the context it was created with.
        new Helpers(reporter).createScopedReporter(new ReportSource() { }, context).report(ErrorDetail.DEFAULT_INSTANCE, "m", new Object[0]);
        assertEquals(List.of(context), contexts);
    }

    @Test
    public void getServiceCreatesTheServiceOnce() {
        AtomicInteger created = new AtomicInteger();
        // The factory counts how often it is invoked.
        Helpers helpers = new Helpers((ServiceFactory) () -> {
            created.incrementAndGet();
            return new ManagedService() { };
        });
        // Repeated getService calls return the same instance and invoke the factory once.
        assertSame(helpers.getService(), helpers.getService());
        assertEquals(1, created.get());
    }

    @Test
    public void deleteRecursivelyRemovesATree() throws Exception {
        // A tree with a subdirectory and files at two levels, so deletion has to empty directories
        // before removing them.
        File root = folder.newFolder("tree");
        File sub = new File(root, "sub");
        assertTrue(sub.mkdir());
        Files.write(new File(sub, "a.txt").toPath(), new byte[] {1});
        Files.write(new File(root, "b.txt").toPath(), new byte[] {2});
        new Helpers(new Object()).deleteRecursively(root);
        assertFalse(root.exists());
    }

    @Test
    public void theSmallConvertersAndPredicates() {
        // The check works on negative numbers: -200 passes and -150 does not, the same values the
        // sampling test feeds in.
        assertTrue(Helpers.isMultipleOfHundred(-200));
        assertFalse(Helpers.isMultipleOfHundred(-150));
        IntersectionSpec spec = new IntersectionSpec() {
            @Override
            public float value() {
                return 0.5f;
            }

            @Override
            public int mode() {
                return 3;
            }
        };
        // Mode 3 gives criteria that are not entering, and the threshold is copied from the spec's
        // value.
        assertFalse(Helpers.toIntersectionCriteria(spec).entering);
        assertEquals(0.5f, Helpers.toIntersectionCriteria(spec).threshold, 0f);
        // hasAnySource is true when only the secondary source is present; hasAnyTemplateSource is
        // false when neither is.
        assertTrue(Helpers.hasAnySource(new SourceSpec() {
            @Override
            public boolean hasPrimary() {
                return false;
            }

            @Override
            public boolean hasSecondary() {
                return true;
            }
        }));
        assertFalse(Helpers.hasAnyTemplateSource(new TemplateSource() {
            @Override
            public boolean hasPrimary() {
                return false;
            }

            @Override
            public boolean hasSecondary() {
                return false;
            }
        }));
    }
}
