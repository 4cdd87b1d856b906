// Stand-in for BaseRecyclerViewAdapterHelper 2.x (served here only as 3.x/4.x, another API):
// the members the app calls, written from its call sites.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
