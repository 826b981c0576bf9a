// Stand-in for cn.addapp.pickers' OnItemPickListener: reports the item a SinglePicker's 确定 confirms.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
