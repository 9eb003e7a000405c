// Stand-in for the support library's android.support.v7.widget.LinearLayoutManager: the code scrolls it with
// ac(position, offset), a member the served class does not have. Keeps the position and offset it was given.
package android.support.v7.widget;

public class LinearLayoutManager {
    public int scrollPosition = -1;
    public int scrollOffset;

    public void ac(int position, int offset) {
        this.scrollPosition = position;
        this.scrollOffset = offset;
    }
}
