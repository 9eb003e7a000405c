// Stand-in for the support library's android.support.v7.widget.LinearLayoutManager (com.android.support:recyclerview-v7,
// whose resources clash with androidx's in one aapt run): keeps the position and offset it was scrolled to.
package android.support.v7.widget;

public class LinearLayoutManager {
    public int scrollPosition = -1;
    public int scrollOffset;

    public void scrollToPositionWithOffset(int position, int offset) {
        this.scrollPosition = position;
        this.scrollOffset = offset;
    }
}
