// Stand-in for org.solovyev.android.views.llm.LinearLayoutManager: the served library is built for
// the old support RecyclerView. AndroidX's own LinearLayoutManager already sizes a wrap_content
// list to its rows, which is what the app uses this class for.
package org.solovyev.android.views.llm;

import android.content.Context;

public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
