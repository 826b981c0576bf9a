// Stand-in for com.jude.rollviewpager's OnItemClickListener: a tap on a RollPagerView page (real position).
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
