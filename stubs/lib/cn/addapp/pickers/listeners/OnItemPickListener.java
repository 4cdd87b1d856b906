// Stand-in for android-pickers (served only on JitPack, not here): the members the app calls.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
