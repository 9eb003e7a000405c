/*
 * Runs three separate parts end to end under Robolectric and prints what each produced, with no
 * assertions. It binds an inflated layout, builds a pipeline event's generate JSON, and tracks a
 * login through the analytics manager. The printout of that manager's recorded event names, super
 * properties and flush count shows what the login reporter sent.
 */
package example;

import android.content.Context;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import analytics.Analytics;
import app.analytics.reporting.LoginReporter;
import app.analytics.reporting.MixpanelManager;
import app.livestream.PipelineEvent;
import app.livestream.PipelineEventType;
import app.livestream.PipelineEvents;
import garteto.subscription.ItemBinding;
import garteto.subscription.R;
import tracking.Settings;

/**
 * The README's example: an app binds a layout, makes a pipeline event and reports a login, under Robolectric.
 * Run it with: mvn -B -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();

        // Inflated with no parent; bind throws if a required view is missing, as ItemBindingTest
        // shows.
        ItemBinding item = ItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.item, null));
        item.label.setText("Gold");
        System.out.println("bound item: label=" + item.label.getText() + ", icon=" + item.icon.getClass().getSimpleName());

        PipelineEvent event = PipelineEvents.createEvent(PipelineEventType.UpdateVideoParameters,
                PipelineEvents.NODE_VIDEO_ADAPTER | PipelineEvents.NODE_EFFECT);
        System.out.println("pipeline event: " + event.buildGenerateJson(PipelineEvents.NODE_CAPTURE));

        MixpanelManager mixpanel = new MixpanelManager(context, "42", "me@example.com",
                new Settings(Arrays.asList("login"), true));
        // The analytics argument is an empty anonymous implementation, so the printed results come
        // only from the manager.
        new LoginReporter(mixpanel, new Analytics() { }).trackLogin();
        System.out.println("analytics received: " + mixpanel.getMixpanel().eventNames
                + ", super properties " + mixpanel.getMixpanel().superProperties
                + ", flushes " + mixpanel.getMixpanel().flushes);
    }
}
