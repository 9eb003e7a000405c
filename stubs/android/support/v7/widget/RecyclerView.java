// Stand-in for the support library's android.support.v7.widget.RecyclerView (com.android.support:recyclerview-v7):
// the code reads its layout manager from a field m, which the served class does not have, and the support AARs'
// resources clash with androidx's in one aapt run. Holds the layout manager only.
package android.support.v7.widget;

public class RecyclerView {
    public unnamed.ListLayoutManager m;
}
