// Stand-in for the Groupie list library's OnItemClickListener: told of a click on a row.
package com.xwray.groupie;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(Item<?> item, View view);
}
