// Stand-in for the support library's android.support.v7.widget.RecyclerView (com.android.support:recyclerview-v7):
// the support AARs' resources clash with androidx's in one aapt run. Holds the layout manager only, in the field the
// code reads.
package android.support.v7.widget;

public class RecyclerView {
    public unnamed.ListLayoutManager mLayout;
}
