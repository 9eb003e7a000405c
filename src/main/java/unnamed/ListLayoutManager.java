package unnamed;

import android.support.v7.widget.LinearLayoutManager;

/** The layout manager of the captions list. */
public class ListLayoutManager extends LinearLayoutManager {
}
