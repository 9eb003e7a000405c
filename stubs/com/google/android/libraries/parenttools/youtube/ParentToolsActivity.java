// Stand-in for the SDK activity com.google.android.libraries.parenttools.youtube.ParentToolsActivity, which no
// registry serves: an Activity whose d(int, String) keeps the state and message it is given.
package com.google.android.libraries.parenttools.youtube;

import android.app.Activity;

public class ParentToolsActivity extends Activity {
    public int state;
    public String stateMessage;

    public void d(int state, String message) {
        this.state = state;
        this.stateMessage = message;
    }
}
